package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import org.json.JSONObject;

import br.com.eem.babytomschool.R;

/**
 * A failure that the app can show: messageId is the string resource with the text for the user.
 */
public class BaseError extends Exception {

    private final String code;
    private final int messageId;

    public BaseError(String code, String detail, int messageId) {
        super(detail);
        this.code = code;
        this.messageId = messageId;
    }

    /**
     * Hands the server's reply back, or throws when it reports failure with "sucesso": false.
     */
    public static JSONObject check(JSONObject reply) throws BaseError {
        if (!reply.optBoolean("sucesso", true)) {
            throw new BaseError(reply.optString("codigo"), reply.optString("mensagem"), R.string.error_request);
        }
        return reply;
    }

    public String getCode() {
        return code;
    }

    public int getMessageId() {
        return messageId;
    }
}
