package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

/**
 * A callback for the failure of an asynchronous request, passed beside a Volley success listener
 * by the service interfaces.
 */
public interface ExceptionListener {

    void onExceptionResponse(Exception exception);
}
