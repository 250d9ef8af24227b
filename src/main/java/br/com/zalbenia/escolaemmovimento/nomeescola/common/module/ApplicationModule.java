/*
 * Supplies Dagger with bindings drawn from the single DefaultApplication passed to the
 * constructor: the application itself as the Context, and its Resources.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;

import dagger.Module;
import dagger.Provides;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@Module
public class ApplicationModule {

    /**
     * Serves both the Context binding and the Resources lookup.
     */
    private final DefaultApplication application;

    public ApplicationModule(DefaultApplication application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    Resources provideResources() {
        return application.getResources();
    }

    /**
     * No scope annotation is shown, so each injection of CalligraphyConfig builds a fresh one with
     * the Builder's default settings.
     */
    @Provides
    CalligraphyConfig provideCalligraphyConfig() {
        return new CalligraphyConfig.Builder().build();
    }
}
