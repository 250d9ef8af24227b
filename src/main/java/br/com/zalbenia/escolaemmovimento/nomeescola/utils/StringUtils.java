package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

public final class StringUtils {

    /**
     * A string of spaces is not empty here.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
