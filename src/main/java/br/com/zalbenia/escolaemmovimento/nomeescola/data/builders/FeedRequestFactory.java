/*
 * Builds the JSON bodies for feed status calls from a token and an entry id.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedRequestFactory {

    /**
     * The id goes in as a JSON number here, unlike EventRequestFactory, where it is a string.
     */
    public static JSONObject buildStatusRequest(String token, int id) throws JSONException {
        return new JSONObject().put("token", token).put("id", id);
    }

    public static JSONObject buildStatusUpdateRequest(String token, int id, String answer) throws JSONException {
        return buildStatusRequest(token, id).put("resposta", answer);
    }
}
