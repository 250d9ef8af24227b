/*
 * Builds the JSON bodies for event calls, each starting from the token plus the id and adding
 * fields for the specific call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestModel;

public final class EventRequestFactory {

    public static JSONObject buildEventRequest(String token, EventRequestModel model) throws JSONException {
        // Reuses the id body, so an add or edit carries token, id, titulo and data.
        return buildEventIdRequest(token, model.getId())
                .put("titulo", model.getTitle())
                .put("data", model.getDate());
    }

    /**
     * put with a null id drops the key, so a model for an event the server has not stored yet
     * produces a body without "id".
     */
    public static JSONObject buildEventIdRequest(String token, String id) throws JSONException {
        return new JSONObject().put("token", token).put("id", id);
    }

    /**
     * Example: ("t", "5", "sim") gives {"token":"t","id":"5","resposta":"sim"}.
     */
    public static JSONObject buildStatusUpdateRequest(String token, String id, String answer) throws JSONException {
        return buildEventIdRequest(token, id).put("resposta", answer);
    }
}
