/*
 * Runs one local HTTP backend for the whole JVM, routes the app to it, and exposes admin calls
 * that change its answers. start can be called any number of times. The port is kept in a system
 * property, so a later call, even from another Robolectric sandbox with its own copy of this
 * class, reuses the same server and only sets the properties again. The admin helpers call start,
 * POST JSON to /admin/<path> on that port and parse the JSON reply. markPaid and setPayStatus
 * count code 0 as success.
 */
package testsupport;

import backend.BackendServer;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in backend once per JVM on 127.0.0.1 and points the app at it: the backend
 * base URL (daohang.api.base) and the HTTP proxy for the fixed outside URLs. Robolectric loads
 * this class once per sandbox, so the port is kept in a system property and the test-only calls
 * go over HTTP.
 */
public final class Backend {
    /**
     * A system property is shared by every sandbox in the JVM, unlike a static field here.
     */
    public static final String PORT_PROPERTY = "daohang.backend.port";

    private Backend() {
    }

    /** Starts the server if needed, sets the properties; returns the port. */
    public static synchronized int start() {
        // Port 0 lets the OS choose a free port. synchronized stops two threads from starting two
        // servers through the same copy of this class.
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null) {
            try {
                port = String.valueOf(BackendServer.start("127.0.0.1", 0).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(PORT_PROPERTY, port);
        }
        // These are set on every call, not only the first. The proxy properties send the app's
        // plain HTTP requests for outside URLs to this same server.
        System.setProperty("daohang.api.base", "http://127.0.0.1:" + port + "/api/");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        // Runs on every start, so a poster left stuck by an earlier test is freed before this test
        // posts events.
        unstickEventBus();
        return Integer.parseInt(port);
    }

    /**
     * EventBus's main-thread poster stays "active" for good when Robolectric drops its pending
     * message at the end of a test (a background post that came too late); then no MAIN event is
     * delivered in later tests. Sends the message again when it is missing.
     */
    private static void unstickEventBus() {
        try {
            // Reaches EventBus's private poster and its handlerActive flag by reflection. A
            // message is sent only when the flag is set and no message 0 is queued, so a pending
            // message is never doubled. A missing field surfaces as IllegalStateException.
            Field field = EventBus.class.getDeclaredField("mainThreadPoster");
            field.setAccessible(true);
            Handler poster = (Handler) field.get(EventBus.getDefault());
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                poster.sendMessage(poster.obtainMessage());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment provider reports the order paid; false if unknown or no longer pending. */
    public static boolean markPaid(String orderNo) {
        JsonObject body = new JsonObject();
        body.addProperty("orderNo", orderNo);
        return admin("markPaid", body).get("code").getAsInt() == 0;
    }

    /** The payment provider reports the order in another state (REFUNDED, CLOSED). */
    public static boolean setPayStatus(String orderNo, String payStatus) {
        JsonObject body = new JsonObject();
        body.addProperty("orderNo", orderNo);
        body.addProperty("payStatus", payStatus);
        return admin("payStatus", body).get("code").getAsInt() == 0;
    }

    /** Sets a config the backend sends (null removes it). */
    public static void setConfig(String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("key", key);
        // Gson stores a null value as JSON null, which the backend treats as removing the key.
        body.addProperty("value", value);
        admin("config", body);
    }

    /** While down, the bus city list answers a status without data. */
    public static void setBusCityListDown(boolean down) {
        JsonObject body = new JsonObject();
        body.addProperty("down", down);
        admin("busCityListDown", body);
    }

    private static JsonObject admin(String path, JsonObject body) {
        try {
            URL url = new URL("http://127.0.0.1:" + start() + "/admin/" + path);
            // Proxy.NO_PROXY bypasses the http.proxy properties that start sets, so admin requests
            // go straight to the server.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, and the exception is rethrown as
            // UncheckedIOException. setConfig and setBusCityListDown ignore the parsed reply.
            try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
