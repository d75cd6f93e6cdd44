/*
 * Exercises the AppUtils static hooks under Robolectric, with the stub ad middle layer standing in
 * for the network. Each test makes the calls the game would make and then checks the observable
 * effect: the captured context, callback values, log lines read back through lastMessage, HTTP
 * results from a local server, and shadow view state.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Gives null when nothing was logged under the tag, otherwise the newest message, so each
     * assertion sees the latest call's output.
     */
    private static String lastMessage(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void launchingTheMainActivityInitialisesTheContext() {
        // setup() drives onCreate, which is where AppUtils.init stores the application context.
        Robolectric.buildActivity(ImplBasePluginMainActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication(), AppUtils.getApplicationContext());
    }

    @Test
    public void rewardedVideoCallsBackOnceInsideThreeSeconds() {
        List<Boolean> rewards = new ArrayList<>();
        AppUtils.showRewardedVideo(rewards::add);
        // The stub reports true immediately, so a list of exactly one true shows that the second
        // call, made right after the first, gave no callback.
        AppUtils.showRewardedVideo(rewards::add);
        assertEquals(List.of(true), rewards);
    }

    @Test
    public void interstitialRequestReachesTheAdLayer() {
        AppUtils.showInterisitial();
        assertTrue(lastMessage("middleClass").contains("interstitial"));
    }

    @Test
    public void logHelpersJoinWithDashesUnderTheirTags() {
        AppUtils.Log("ad", "ok");
        // The String overload logs under AppUtils_unity and joins its parts with one dash.
        assertEquals("ad-ok", lastMessage("AppUtils_unity"));
        AppUtils.Log("a", 1);
        // The int overload logs under AppUtils and leaves a trailing dash, e.g. "a" and 1 give
        // "a-1-".
        assertEquals("a-1-", lastMessage("AppUtils"));
    }

    @Test
    public void providersOfAMissingPackageAreAnEmptyList() {
        assertTrue(AppUtils.getContentProviderList(RuntimeEnvironment.getApplication(), "no.such.package").isEmpty());
    }

    @Test
    public void aPathThatCannotBeOpenedGivesNoStream() {
        // The parent directory does not exist, so the file cannot be opened and null is returned
        // rather than an exception.
        assertNull(AppUtils.getFiltOutPushStream(new File("/no/such/dir/out.bin")));
    }

    @Test
    public void urlHooksReadTheServerAndGiveNullOnFailure() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes();
            // Only /ok answers 200; every other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpURLConnection ok = (HttpURLConnection) new URL(base + "/ok").openConnection();
            try (InputStream stream = AppUtils.urlConnectionGetInputStream(ok)) {
                assertEquals("hello", new String(stream.readAllBytes()));
            }
            HttpURLConnection missing = (HttpURLConnection) new URL(base + "/missing").openConnection();
            assertEquals(404, AppUtils.httpUrlConnectionGetResponseCode(missing));
            // HttpURLConnection throws on reading a 404 body, and the hook turns that failure into
            // null.
            assertNull(AppUtils.urlConnectionGetInputStream(missing));
            AppUtils.httpUrlConnectionDisconnect(missing);
        } finally {
            // Stops the server in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void viewHooksReachTheViews() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AppUtils.webviewLoadUrl(webView, "https://example.com/");
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());

        VideoView videoView = new VideoView(RuntimeEnvironment.getApplication());
        AppUtils.VideoViewStop(videoView);
        assertEquals(ShadowVideoView.STOP, shadowOf(videoView).getCurrentVideoState());
    }
}
