package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.function.BooleanSupplier;

import example.school.api.SchoolApiServer;

final class SchoolApi {

    /**
     * Starts a stand-in server and sends every https request of this JVM to it, same path. The
     * port is read on each request, as the handler outlives the server it was installed for.
     */
    static SchoolApiServer start() throws IOException {
        SchoolApiServer server = new SchoolApiServer();
        System.setProperty("school.api.port", String.valueOf(server.getPort()));
        if (System.getProperty("school.api.redirected") == null) {
            System.setProperty("school.api.redirected", "true");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger("school.api.port"), url.getFile()).openConnection();
                }
            });
        }
        return server;
    }

    /**
     * Runs the main looper, where Volley delivers replies, until the condition holds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no reply within 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the next reply and hands it on, failing on any exception delivered instead.
     */
    static <T> T next(List<T> replies, List<Exception> errors) throws InterruptedException {
        await(() -> !replies.isEmpty() || !errors.isEmpty());
        assertTrue(String.valueOf(errors), errors.isEmpty());
        return replies.remove(0);
    }
}
