/*
 * Static helpers that forward Android logging, media, HTTP and WebView calls in one line each, and
 * route interstitial and rewarded-video requests to middleClass.getInstance(). Both rewarded-video
 * calls share one timestamp, mLastClickTime, through isFastClick, so a request made within three
 * seconds of the last accepted one is dropped without any callback. init must run before
 * getApplicationContext returns anything but null. The stream and WebView response hooks hand
 * their input straight back, so callers can route through them without changing behaviour.
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUtils {
    private static final boolean DEBUG = true;
    /**
     * Set only by init, and null until init runs; it holds whatever Context the caller passed.
     */
    private static Context mContext;
    private static final String RTAG = "RFHelper";
    private static final String TAG = "AppUtils";
    public static boolean isCheckPrivacy = false;

    /**
     * Time of the last accepted rewarded-video request; starting at 0 lets the first request
     * through, since the current epoch time is far beyond CLICK_INTERVAL.
     */
    private static long mLastClickTime = 0;
    /**
     * Throttle window in milliseconds, shared by both showRewardedVideo overloads.
     */
    private static final long CLICK_INTERVAL = 3000;

    public AppUtils() {
    }

    /**
     * The one- and two-argument overloads log under the AppUtils_unity tag, while the
     * three-argument and varargs forms use AppUtils; all log at error level.
     */
    public static void Log(String message) {
        Log.e("AppUtils_unity", message);
    }

    /**
     * Joins the two parts with a dash, e.g. ("ad", "ok") logs ad-ok.
     */
    public static void Log(String first, String second) {
        Log.e("AppUtils_unity", first + "-" + second);
    }

    public static void Log(String first, String second, String third) {
        Log.e(TAG, first + "-" + second + "-" + third);
    }

    /**
     * Calls with non-String arguments, or more than three Strings, land here; every item gets a
     * trailing dash, so Log("a", 1) logs a-1-.
     */
    public static void Log(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object item : values) {
            builder.append(item);
            builder.append("-");
        }

        Log.e(TAG, builder.toString());
    }

    public static void MediaPlayerSetSurface(MediaPlayer player, Surface surface) {
        player.setSurface(surface);
    }

    /**
     * Joins items the same way as the varargs Log, but under the RFHelper tag.
     */
    public static void RLog(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object item : values) {
            builder.append(item);
            builder.append("-");
        }

        Log.e(RTAG, builder.toString());
    }

    public static void VideoViewStop(VideoView view) {
        view.stopPlayback();
    }

    /**
     * Logs the class name followed by the two strings, e.g. name-x-y-, with the trailing dash
     * coming from RLog.
     */
    public static void a(Class clazz, String first, String second) {
        RLog(clazz.getName(), first, second);
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    /**
     * Returns an empty list rather than throwing when the package is not installed or declares no
     * providers.
     */
    public static List<ProviderInfo> getContentProviderList(Context context, String packageName) {
        List<ProviderInfo> list = new ArrayList<>();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = packageInfo.providers;
            // providers is null when the package declares none
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    list.add(provider);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getInstallerPackageName() {
        return "";
    }

    /**
     * Returns null when the file cannot be opened for writing, so callers must check the result
     * before use; the stream is not closed here.
     */
    public static FileOutputStream getFiltOutPushStream(File file) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return stream;
    }

    public static String getMainActivity() {
        return "com.pritatec.sdk.ImplBasePluginMainActivity";
    }

    public static PackageInfo getPackageInfo() {
        return null;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        connection.disconnect();
    }

    /**
     * Any IOException from the connection propagates to the caller.
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }



    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Requests an interstitial through middleClass with the flag true; unlike rewarded video, it
     * is not throttled by isFastClick.
     */
    public static void showInterisitial() {
        if (DEBUG) {
            Log("调用展示插屏接口...");
        }

        middleClass.getInstance().InsertAD(true);
    }

    public static void showRewardedVideo() {
        if (DEBUG) {
            Log("调用播放激励视频接口11...");
        }

        // Calls within three seconds of the last accepted request are dropped with no log and no
        // callback.
        if (!isFastClick()) {
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean rewarded) {
                    if (DEBUG) {
                        Log(rewarded ? "激励成功" : "激励失败");
                    }
                }
            });
        }
    }

    /**
     * iRewardCallback must be non-null; it receives the same rewarded flag that is logged, and it
     * is not called when the request is throttled.
     */
    public static void showRewardedVideo(IRewardCallback iRewardCallback) {
        if (DEBUG) {
            Log("调用播放激励视频接口22...");
        }

        if (!isFastClick()) {
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean rewarded) {
                    if (DEBUG) {
                        Log(rewarded ? "激励成功" : "激励失败");
                    }

                    iRewardCallback.callback(rewarded);
                }
            });
        }
    }
    /**
     * Returns true while still inside the window and leaves mLastClickTime unchanged, so only
     * accepted calls restart it. If a call was accepted at 10000 ms, a call at 12500 gives 2500 <
     * 3000 and is rejected. A call at 13000 gives 3000, which is not less, so it is accepted and
     * stored.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Returns the stream unchanged; the two strings and the headers are not read.
     */
    public static InputStream a(String first, String second, InputStream stream, Map<String, List<String>> headers) {
        return stream;
    }

    /**
     * Unlike urlConnectionGetOutputStream, this catches every Throwable, so callers must
     * null-check the result instead of relying on an IOException.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        InputStream stream = null;

        try {
            stream = connection.getInputStream();
        } catch (Throwable e) {
            // failures yield a null stream
        }

        return stream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    /**
     * Both response hooks return the given response unchanged, so routing a WebView through them
     * keeps its behaviour.
     */
    public static WebResourceResponse onWebViewResponse(String first, WebView view, String second, WebResourceResponse response) {
        return response;
    }

    public static WebResourceResponse onWebViewResponseWithHeaders(String first, WebView view, WebResourceRequest request, WebResourceResponse response) {
        return response;
    }

    public static void webviewLoadDataWithBaseURL(WebView view, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void webviewLoadUrl(WebView view, String url) {
        view.loadUrl(url);
    }

    /**
     * Returns false whatever the public isCheckPrivacy field holds; this method does not read that
     * field.
     */
    public static boolean isCheckPrivacy() {
        return false;
    }
}
