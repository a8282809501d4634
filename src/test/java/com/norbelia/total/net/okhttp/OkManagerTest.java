/*
 * Checks the callbacks of OkManager against a MockWebServer that is started and shut down for
 * every test. Each test queues replies and calls one OkManager method, with `result::set` as the
 * success callback and `onError` recording "code:body". Callbacks are delivered on the main
 * looper, so `awaitMain` pumps that looper until a result has landed or ten seconds have passed.
 */
package com.norbelia.total.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OkManagerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds whatever the first callback delivers; each test reads it to see which path ran.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    /**
     * E.g. code 404 with body "missing" is stored as "404:missing".
     */
    private final OkManager.CallBackError onError = (code, body) -> result.set(code + ":" + body);

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds; the callbacks arrive there. */
    static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep lets the network thread post its callback, and idle then runs it on the
            // main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the deadline the condition is checked once more, so a timeout fails with this
        // message.
        assertTrue("callback reached the main thread", done.getAsBoolean());
    }

    @Test
    public void successfulJsonReplyReachesTheJsonCallbackParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"clean\",\"size\":3}"));
        // The body is parsed before the callback, so a JSONObject arrives rather than text.
        OkManager.INSTANCE.asyncGetJsonObjectByUrl(server.url("/a").toString(), result::set, onError);
        awaitMain(() -> result.get() != null);
        JSONObject json = (JSONObject) result.get();
        assertEquals("clean", json.getString("name"));
        assertEquals(3, json.getInt("size"));
    }

    @Test
    public void nonSuccessReplyReachesTheErrorCallbackWithCodeAndBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        OkManager.INSTANCE.sendJsonStringByPost(server.url("/b").toString(), "{}", result::set, onError);
        awaitMain(() -> result.get() != null);
        assertEquals("404:missing", result.get());
        // takeRequest confirms that sendJsonStringByPost used POST even though the reply failed.
        assertEquals("POST", server.takeRequest().getMethod());
    }

    @Test
    public void redirectGivesItsLocationWithoutFollowingIt() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "https://example.org/city").setBody("moved"));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "https://example.org/town"));
        // The 302 is not followed: its Location comes back and only one request reaches the
        // server.
        OkManager.INSTANCE.getLocation(server.url("/c").toString(), result::set);
        awaitMain(() -> result.get() != null);
        assertEquals("https://example.org/city", result.get());
        assertEquals(1, server.getRequestCount());
        OkManager.INSTANCE.getLocation(server.url("/c").toString(), result::set);
        awaitMain(() -> "https://example.org/town".equals(result.get()));
        // Sequence numbers count requests on one connection; 0 then 1 means the second call reused
        // the connection of the first.
        assertEquals(0, server.takeRequest().getSequenceNumber());
        assertEquals("the first reply gave its connection back", 1, server.takeRequest().getSequenceNumber());
    }

    @Test
    public void refusedConnectionGoesToNetWordFaild() throws Exception {
        // The URL is taken before shutdown so that it points at a port that now refuses
        // connections.
        String url = server.url("/d").toString();
        server.shutdown();
        OkManager.INSTANCE.asyncGetStringByUrl(url, result::set, onError);
        awaitMain(() -> ShadowLog.getLogsForTag("OkManager").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.startsWith("netWordFaild")));
        // A refused connection only logs an error; neither callback runs, so the result stays
        // null.
        assertEquals(null, result.get());
    }
}
