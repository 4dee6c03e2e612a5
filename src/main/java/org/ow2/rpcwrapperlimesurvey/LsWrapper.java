/*
 * Declares a component contract for a client that makes remote calls over HTTP through Unirest.
 * The named operations return results as a Map of String to Object, while the lower-level call
 * overloads return the HTTP response with an LsResponseBody.
 */
package org.ow2.rpcwrapperlimesurvey;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Map;

import kong.unirest.HttpResponse;
import kong.unirest.UnirestException;

import org.ow2.rpcwrapperlimesurvey.internal.LsResponseBody;
import org.xwiki.component.annotation.Role;

/**
 * The XWiki Role annotation makes this interface a component role, so implementations are obtained
 * through the component manager.
 */
@Role
public interface LsWrapper
{
    void setEndpoint( String endpoint );

    Map<String, Object> login( String username, String password, String authPlugin );

    void logout();

    Map<String, Object> addSurvey( int surveyID, String surveyTitle, String surveyLanguage, String format );

    Map<String, Object> importSurvey( byte[] data, String type, String parameterName, int value );

    Map<String, Object> transferSurveyOwner( int surveyID, int userID );

    Map<String, Object> setSurveyProperties( int surveyID, String properties );

    Map<String, Object> getSurveyProperties( int surveyID, String[] properties );

    Map<String, Object> setLanguageProperties( int surveyID, String language, String properties );

    Map<String, Object> getLanguageProperties( int surveyID, String[] args, String language );

    Map<String, Object> getUserIdByUsername( String username );

    Map<String, Object> createUser( String userName, String password, String fullName, String mailAdress );

    Map<String, Object> listSurveys( String sessionKey );

    /**
     * This is the only call overload that returns a Map. It takes a method name and session key
     * but no parameter array.
     */
    Map<String, Object> call( String method, String sessionKey ) throws UnirestException;

    /**
     * Parameters go in as a Jackson ArrayNode, an ordered JSON array. Callers must handle the
     * declared UnirestException.
     */
    HttpResponse<LsResponseBody> call( String method, ArrayNode params ) throws UnirestException;

    HttpResponse<LsResponseBody> call( String method, String sessionKey, ArrayNode params ) throws UnirestException;

}
