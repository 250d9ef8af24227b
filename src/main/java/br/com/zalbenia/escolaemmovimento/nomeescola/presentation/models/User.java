/*
 * An immutable pair of an id and a token. The id forms the per-user preferences name through
 * ApiClient.getUserKey, for example user_preferences_7.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

public class User {

    private final int id;
    private final String token;

    public User(int id, String token) {
        this.id = id;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
