package com.telnoza.sad.video.status;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnoza.sad.video.status.api.Services;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A MockWebServer on this machine that the app's Services point at: the two-item list under
 * sad_video_status.json, a small file as the video /clip.mp4, and 404 for anything else.
 */
public class TestServer extends ExternalResource {
    static final byte[] VIDEO = "a small stand-in for a video file".getBytes();
    final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/sad_video_status.json")) {
                    return new MockResponse().setBody("[{\"title\":\"First\",\"url\":\"" + url("/one.mp4")
                            + "\"},{\"title\":\"Second\",\"url\":\"" + url("/two.mp4") + "\"}]");
                }
                if (request.getPath().equals("/clip.mp4")) {
                    return new MockResponse().setBody(new Buffer().write(VIDEO));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Services.baseUrl = url("/");
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    String url(String path) {
        return server.url(path).toString();
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
