/*
 * Declares the Dagger graph that combines ApplicationModule and AppModule. Its one entry point,
 * inject, fills the injectable fields of the DefaultApplication passed in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.ApplicationModule;

import dagger.Component;

@Component(modules = {ApplicationModule.class, AppModule.class})
public interface AppComponent {

    void inject(DefaultApplication application);
}
