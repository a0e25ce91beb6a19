// Stand-in for the Google VR SDK's 360 video widget (a native video renderer that cannot be had
// here). It plays nothing: loadVideo checks on a background thread that the address answers, and
// the playback is a timeline of DURATION_MS that runs on SystemClock.uptimeMillis() while playing.
// Every event reaches the listener on the main thread.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VrVideoView extends VrWidgetView {

    /** Every video the stand-in plays lasts this long. */
    public static final long DURATION_MS = 30_000;
    private static final int TIMEOUT_MS = 5_000;

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;

        public int inputFormat = FORMAT_DEFAULT;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener eventListener = new VrVideoEventListener();
    private boolean loaded = false;
    private boolean playing = false;
    /** The position when playback last started, stopped or moved. */
    private long positionMs = 0;
    /** uptimeMillis when positionMs was last set while playing. */
    private long playStartedAt = 0;
    /** Counts loads, so only the answer of the latest one is reported. */
    private int loadCount = 0;

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            playing = false;
            positionMs = DURATION_MS;
            eventListener.onCompletion();
        }
    };

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrVideoEventListener eventListener) {
        this.eventListener = eventListener != null ? eventListener : new VrVideoEventListener();
    }

    /**
     * Stops what was playing and checks the address on a background thread. An answer of 2xx
     * reports onLoadSuccess and starts playing from 0, anything else onLoadError.
     */
    public void loadVideo(final Uri uri, Options options) throws IOException {
        if (uri == null) {
            throw new IOException("No video address");
        }
        // The options argument is never read, so an HLS input is handled like the default; the SDK
        // uses inputFormat to choose how to read the stream.
        pauseVideo();
        loaded = false;
        positionMs = 0;
        final int load = ++loadCount;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String error = check(uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (load != loadCount || isShutDown()) {
                            return;
                        }
                        if (error == null) {
                            loaded = true;
                            playVideo();
                            eventListener.onLoadSuccess();
                        } else {
                            eventListener.onLoadError(error);
                        }
                    }
                });
            }
        }, "VrVideoView load").start();
    }

    /**
     * Returns null when the address answers a GET with 2xx, else the reason it does not.
     */
    private static String check(Uri uri) {
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return "Unsupported video address: " + uri;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            // Only the status code counts here and the body is never decoded, so any 2xx answer
            // loads. The SDK instead reports an error for content it cannot play.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300 ? null : "HTTP " + code + " for " + uri;
        } catch (IOException | RuntimeException e) {
            return "Cannot load " + uri + ": " + e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Does nothing before a load succeeds or while playing. At the end it starts again from 0.
     */
    public void playVideo() {
        if (!loaded || playing || isShutDown()) {
            return;
        }
        if (positionMs >= DURATION_MS) {
            positionMs = 0;
        }
        playing = true;
        // This stub produces no frames, so onNewFrame is never called, unlike the SDK, which calls
        // it for each new frame.
        playStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pauseVideo() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        mainHandler.removeCallbacks(completionTask);
    }

    /**
     * The position is kept within 0..DURATION_MS.
     */
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(DURATION_MS, positionMs));
        if (playing) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return Math.min(DURATION_MS, positionMs + SystemClock.uptimeMillis() - playStartedAt);
    }

    /**
     * 0 until a load succeeds.
     */
    public long getDuration() {
        // This stub gives 30 s for every loaded address, whatever it holds; the SDK reports the
        // length of the decoded video.
        return loaded ? DURATION_MS : 0;
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completionTask);
        mainHandler.postDelayed(completionTask, DURATION_MS - positionMs);
    }

    /**
     * Without rendering there is no playback, so the video pauses too. resumeRendering does not
     * restart it; playVideo does.
     */
    @Override
    public void pauseRendering() {
        super.pauseRendering();
        pauseVideo();
    }

    @Override
    public void shutdown() {
        pauseVideo();
        super.shutdown();
    }

    @Override
    protected void onDisplayModeChanged(int newDisplayMode) {
        eventListener.onDisplayModeChanged(newDisplayMode);
    }

    @Override
    protected void onWidgetClick() {
        eventListener.onClick();
    }
}
