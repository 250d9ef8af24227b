/*
 * Returns the "status" string from a reply after BaseError.check has rejected a "sucesso": false
 * reply. A missing key throws JSONException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;

public final class StatusJsonParser {

    public static String parseStatus(JSONObject reply) throws JSONException, BaseError {
        return BaseError.check(reply).getString("status");
    }
}
