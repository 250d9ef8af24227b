/*
 * Checks under Robolectric that the manifest-declared DefaultApplication sets itself up in
 * onCreate: it builds its component and injects its own fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

    @Test
    public void bootsFromTheManifestAndInjectsItself() {
        // The runner has already created the app from the manifest and run onCreate.
        DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();

        // Two calls returning the same object show that the component is built once and cached,
        // not rebuilt on each call.
        assertSame(app.getComponent(), app.getComponent());
        assertNotNull(app.calligraphyConfig);
        // The injected config must be the one CalligraphyConfig.get() returns, so the app
        // installed the injected instance rather than a second one.
        assertSame(app.calligraphyConfig, CalligraphyConfig.get());
    }
}
