/*
 * Hands out DaggerAppComponent's builder, which is where callers start assembling an AppComponent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

public final class AppComponentBuilder {

    public static DaggerAppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }
}
