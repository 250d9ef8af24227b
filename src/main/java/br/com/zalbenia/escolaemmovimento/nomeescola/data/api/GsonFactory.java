/*
 * Gives a plain Gson with default settings, with no custom adapters or naming policy.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api;

import com.google.gson.Gson;

public final class GsonFactory {

    public static Gson create() {
        return new Gson();
    }
}
