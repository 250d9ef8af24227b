/*
 * Unwraps a single-event reply. BaseError.check first rejects a failed reply, and then the
 * "evento" object goes through the same per-item reader that the list parser uses.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public final class EventDetailParser {

    public static Event parseEvent(JSONObject reply) throws JSONException, BaseError {
        return EventJsonParser.parseEvent(BaseError.check(reply).getJSONObject("evento"));
    }
}
