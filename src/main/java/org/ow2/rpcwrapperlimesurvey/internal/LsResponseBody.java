/*
 * Untyped map holding the JSON reply's top-level fields by name.
 */
package org.ow2.rpcwrapperlimesurvey.internal;

import java.util.HashMap;

public class LsResponseBody extends HashMap<String, Object>
{
}
