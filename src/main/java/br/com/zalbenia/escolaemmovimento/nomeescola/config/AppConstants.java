/*
 * Shared names for the preferences file and its token key, the two broadcast actions, and the
 * Intent extra keys that receivers read.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.config;

public final class AppConstants {

    public static final String USER_PREFERENCES = "user_preferences";
    public static final String TOKEN_KEY = "token";
    /**
     * Matches the "eventos" key that EventJsonMapper writes and EventJsonParser reads.
     */
    public static final String EVENTS_KEY = "eventos";

    public static final String STATUS_CHANGED_ACTION = "br.com.eem.babytomschool.STATUS_CHANGED";
    public static final String ANSWER_CHANGED_ACTION = "br.com.eem.babytomschool.ANSWER_CHANGED";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ANSWER = "resposta";
}
