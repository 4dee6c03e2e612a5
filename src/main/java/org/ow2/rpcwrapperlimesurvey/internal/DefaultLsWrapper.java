/*
 * Sends JSON-RPC requests over HTTP and maps each reply to an LsResponseBody map. Each request is
 * posted to the configured endpoint as a JSON object with the method name, a fixed id of 1 and a
 * positional params array. login stores the returned session key in the instance, and logout sends
 * it back. setEndpoint must run before any call, because every request posts to the endpoint
 * field.
 */
package org.ow2.rpcwrapperlimesurvey.internal;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import kong.unirest.HttpResponse;
import kong.unirest.Unirest;

import org.ow2.rpcwrapperlimesurvey.LsWrapper;
import org.xwiki.component.annotation.Component;

@Component
public class DefaultLsWrapper implements LsWrapper
{
    /**
     * Shared static mapper, used here only to build the request JSON trees.
     */
    static final ObjectMapper MAPPER = new ObjectMapper();

    String endpoint;

    String sessionKey;

    public void setEndpoint( String endpoint )
    {
        this.endpoint = endpoint;
    }

    public LsResponseBody login( String username, String password, String authPlugin )
    {
        // The remote method reads positional parameters, so the order must stay username,
        // password, authPlugin.
        LsResponseBody body = call( "get_session_key", MAPPER.createArrayNode().add( username ).add( password )
            .add( authPlugin ) ).getBody();
        // String.valueOf turns an absent or null "result" into the text "null", which is then
        // stored as the key.
        sessionKey = String.valueOf( body.get( "result" ) );
        return body;
    }

    public void logout()
    {
        call( "release_session_key", sessionKey );
    }

    public LsResponseBody addSurvey( int surveyID, String surveyTitle, String surveyLanguage, String format )
    {
        return null;
    }

    public LsResponseBody importSurvey( byte[] data, String type, String parameterName, int value )
    {
        return null;
    }

    public LsResponseBody transferSurveyOwner( int surveyID, int userID )
    {
        return null;
    }

    public LsResponseBody setSurveyProperties( int surveyID, String properties )
    {
        return null;
    }

    public LsResponseBody getSurveyProperties( int surveyID, String[] properties )
    {
        return null;
    }

    public LsResponseBody setLanguageProperties( int surveyID, String language, String properties )
    {
        return null;
    }

    public LsResponseBody getLanguageProperties( int surveyID, String[] args, String language )
    {
        return null;
    }

    public LsResponseBody getUserIdByUsername( String username )
    {
        return null;
    }

    public LsResponseBody createUser( String userName, String password, String fullName, String mailAdress )
    {
        return null;
    }

    /**
     * Uses the key passed in, not the one stored by login.
     */
    public LsResponseBody listSurveys( String sessionKey )
    {
        return call( "list_surveys", sessionKey );
    }

    public LsResponseBody call( String method, String sessionKey )
    {
        return call( method, sessionKey, MAPPER.createArrayNode() ).getBody();
    }

    public HttpResponse<LsResponseBody> call( String method, ArrayNode params )
    {
        // A one-key list call posts, for example,
        // {"method":"list_surveys","id":1,"params":["key"]}.
        return Unirest.post( endpoint ).contentType( "application/json" ).body( MAPPER.createObjectNode()
            .put( "method", method ).put( "id", 1 ).set( "params", params ).toString() )
            .asObject( LsResponseBody.class );
    }

    public HttpResponse<LsResponseBody> call( String method, String sessionKey, ArrayNode params )
    {
        // This changes the caller's array in place, so [a,b] becomes [key,a,b].
        params.insert( 0, sessionKey );
        return call( method, params );
    }
}
