/*
 * A Host is created per test in try-with-resources, so close always stops its server.
 * servingAudioExample must come after construction because it reads the bound port. The static
 * helpers act on the Robolectric main looper, which stays paused until idle runs it. Results that
 * download tasks post to it therefore appear only after waitFor or press.
 */
package com.pelralin.kiranchhetri.customkorean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the tests need of the world around the app: an HTTP server on 127.0.0.1 that serves a few
 * KB for each path (500 for a path with "fail" in it), the network switched off, the wait for a
 * download task, and the dialog on top.
 */
final class Host implements AutoCloseable {

    private final HttpServer server;

    Host() throws IOException {
        // Port 0 lets the system pick a free port, and url reads it back, so servers never clash
        // over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.contains("fail")) {
                // A length of -1 sends no body, so the download sees a 500 with nothing to save.
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] body = body(path);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response; without it the client would keep waiting for
            // more bytes.
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static byte[] body(String path) {
        // Gives predictable bytes for any path. For example, "/book2.pdf" plus a newline is 11
        // bytes per copy, 3300 in all, so tests can compare a saved file with body(path).
        return (path + "\n").repeat(300).getBytes(StandardCharsets.UTF_8);
    }

    /** Sends the readers' fixed https://audio.example/... track URLs to this server. */
    Host servingAudioExample() {
        // Set on every call because the handler reads the port at connect time, so it follows the
        // newest server, even one already stopped.
        System.setProperty("audio.example.port", String.valueOf(server.getAddress().getPort()));
        // The JVM accepts a URL stream handler factory only once and throws an Error on a second
        // call. A system property therefore records that one is installed, across all test classes
        // in the JVM.
        if (System.getProperty("audio.example.redirected") == null) {
            System.setProperty("audio.example.redirected", "yes");
            // Returning null for other protocols keeps the JVM's default handlers. Only https is
            // taken over, and any https host other than the redirected one fails with IOException.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!"audio.example".equals(u.getHost())) {
                        throw new IOException("no network here: " + u);
                    }
                    return new URL("http", "127.0.0.1", Integer.getInteger("audio.example.port"), u.getFile())
                            .openConnection();
                }
            });
        }
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both radios report DISCONNECTED, so no network counts as connected.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** A device with Wi-Fi up and no mobile radio at all. */
    static void wifiOnly() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A null entry leaves no mobile network info at all, rather than a disconnected one.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the download task has shown its result. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about ten seconds, running posted tasks each round.
        // The final assert fails the test if done never became true.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(AlertDialog dialog) {
        return shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    static void press(AlertDialog dialog, int button) {
        // Idling afterwards lets work posted by the click, such as a new dialog, run before the
        // test reads it.
        dialog.getButton(button).performClick();
        idle();
    }
}
