/*
 * Application class that runs at process start and prepares the app before any activity runs. It
 * builds the dependency graph and injects its own fields. It then sets up crash reporting, fonts,
 * preference defaults, the Realm database and Firebase. The component is built lazily and kept for
 * the life of the process, so callers of getComponent share one graph. onCreate must inject before
 * initCalligraphy, because the font config only exists after injection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import javax.inject.Inject;

import br.com.eem.babytomschool.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponentBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.ApplicationModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration.DatabaseMigration;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DefaultApplication extends MultiDexApplication {

	/**
	 * Built on the first getComponent call and returned unchanged afterwards.
	 */
	private AppComponent component;

	/**
	 * Null until getComponent().inject(this) runs in onCreate.
	 */
	@Inject
	CalligraphyConfig calligraphyConfig;

	private void initCalligraphy() {
		CalligraphyConfig.initDefault(calligraphyConfig);
	}

	public AppComponent getComponent() {
		if (component == null) {
			ApplicationModule applicationModule = new ApplicationModule(this);
			component = AppComponentBuilder
					.builder()
					.applicationModule(applicationModule)
					.build();

		}
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Must come before initCalligraphy, which passes the injected calligraphyConfig on to
		// CalligraphyConfig.
		getComponent().inject(this);

		Fabric.with(this, new com.crashlytics.android.Crashlytics());

		initCalligraphy();

		// With readAgain false, defaults from R.xml.preferences are applied only once, so values
		// already stored are left alone.
		PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);

        registerActivityLifecycleCallbacks(new EmptyActivityCallbacks());

		// Realm.init has to run before the configuration is built and made the default.
		Realm.init(getApplicationContext());

		// When schemaVersion is raised, Realm runs DatabaseMigration on an existing file that has
		// an older version.
		RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("br.com.eem.babytomschooldatabase.realm")
                .schemaVersion(19)
                .migration(new DatabaseMigration())
                .build();

		Realm.setDefaultConfiguration(realmConfig);

		com.google.firebase.FirebaseApp.initializeApp(getApplicationContext());

		// setWebContentsDebuggingEnabled exists only from KitKat, and the flag test limits it to
		// debuggable builds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
				WebView.setWebContentsDebuggingEnabled(true);
			}
		}
	}

	/**
	 * Every callback body is empty, so registering this has no effect on any activity.
	 */
	private class EmptyActivityCallbacks implements ActivityLifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityStopped(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	}
}
