/*
 * Drives VideoPlayerActivity through each stage: the preview it opens with, the VR player that
 * play starts, the controls, panels and seek bar, the promo that plays before a video, load errors
 * with retry, and links that load a video by edition and id. A player is started either directly
 * with a Video or Live in the videoObject extra, or by tapping the main carousel, which is the
 * path that attaches the saved promo. play, shown and videoPlaysAfterThePromo wait on view
 * visibility rather than fixed times. Tests that stop the shared server bring it back in a finally
 * block.
 */
package com.rt.RT360;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.vr.sdk.widgets.common.VrWidgetView;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.other.widgets.LoadingView;
import com.rt.RT360.other.widgets.player.MySeekBar;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.VideoPlayerActivity;
import com.rt.RT360.view.fragments.VrFragment;
import com.rt.RT360.view.fragments.VrPromoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppHost {

    /**
     * Same id and name as the first English carousel item, so a player can be built for it without
     * the main screen.
     */
    private static final Video ICE = new Video("1001", "Arctic ice walk", "A walk across the sea ice at dawn.",
            "http://localhost:8360/img/1001.png", "http://localhost:8360/img/1001-m.png",
            "http://localhost:8360/media/1001-hd.mp4");

    private static VideoPlayerActivity player(Serializable item) {
        return started(new Intent(app(), VideoPlayerActivity.class).putExtra("videoObject", item)).get();
    }

    private static ActivityController<VideoPlayerActivity> started(Intent intent) {
        // setup runs create through resume and visible, so the returned activity is laid out.
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    /** Taps the carousel item at the position and returns the player the app started. */
    private static VideoPlayerActivity tap(MainActivity main, int position) {
        RecyclerView carousel = main.findViewById(R.id.main_recycler);
        carousel.findViewHolderForAdapterPosition(position).itemView.performClick();
        // next returns the activity the tap started; the carousel must already have a holder at
        // that position.
        return next(VideoPlayerActivity.class);
    }

    /** Presses play and waits until the VR widget reports the load and the preview faded out. */
    private static VrVideoView play(VideoPlayerActivity p, int widgetId) {
        p.findViewById(R.id.video_preview_play_pause_button).performClick();
        return shown(p, widgetId);
    }

    /** Waits until the VR widget reports the load, then lets the preview fade out. */
    private static VrVideoView shown(VideoPlayerActivity p, int widgetId) {
        // The widget may not be in the hierarchy yet, so it is checked for null before its
        // visibility.
        waitFor(() -> p.findViewById(widgetId) != null && p.findViewById(widgetId).getVisibility() == View.VISIBLE);
        // The 300 ms idle gives the preview's fade-out time to finish.
        idleFor(300);
        return p.findViewById(widgetId);
    }

    /** Waits until the promo has given way to the video. */
    private static void videoPlaysAfterThePromo(VideoPlayerActivity p) {
        waitFor(() -> playing(p) instanceof VrFragment
                && p.findViewById(R.id.video_vr_player).getVisibility() == View.VISIBLE);
        // The promo player is gone from the hierarchy, not just hidden.
        assertNull(p.findViewById(R.id.promo_vr_player));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment playing(VideoPlayerActivity p) {
        return p.getSupportFragmentManager().findFragmentById(R.id.vr_container);
    }

    @Test
    public void previewShowsTheVideoOrTheLivePlaceholderAndBackLeaves() {
        // Spanish position 3 is the volcano video, so the preview shows its Spanish title and
        // description.
        VideoPlayerActivity p = tap(mainScreen("es"), 3);
        assertEquals("Volcán activo", text(p, R.id.video_preview_title));
        assertEquals("Junto al cráter de un volcán.", text(p, R.id.video_preview_description));
        ImageView image = p.findViewById(R.id.video_preview_image);
        // Picasso wraps what it loaded from the server; the placeholder is set as it is.
        waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        // The back button finishes the player.
        p.findViewById(R.id.video_back_image_button).performClick();
        assertTrue(p.isFinishing());

        // A Live has no title, so the preview text is empty and the live placeholder is shown.
        VideoPlayerActivity live = player(new Live(true, "http://localhost:8360/media/en-live-hd.m3u8", "en-live"));
        assertEquals("", text(live, R.id.video_preview_title));
        ImageView liveImage = live.findViewById(R.id.video_preview_image);
        // getCreatedFromResId proves the drawable came straight from the placeholder resource
        // rather than from a download.
        assertEquals(R.drawable.placeholder_live, shadowOf(liveImage.getDrawable()).getCreatedFromResId());
        // A live stream plays its stream address with the seek bar hidden.
        play(live, R.id.video_vr_player);
        assertEquals("Live", text(live, R.id.capture_text));
        assertEquals(View.INVISIBLE, live.findViewById(R.id.seek_bar).getVisibility());
    }

    @Test
    public void playShowsTheVrPlayerWithWorkingControlsAndTheEndClosesIt() {
        VideoPlayerActivity p = player(ICE);
        VrVideoView widget = play(p, R.id.video_vr_player);
        assertTrue(playing(p) instanceof VrFragment);
        assertEquals(View.GONE, p.findViewById(R.id.video_preview_image).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.vr_container).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.video_loading_view).getVisibility());
        assertEquals("Arctic ice walk", text(p, R.id.capture_text));

        // Five seconds of play before pausing make the paused position non-zero.
        idleFor(5000);
        p.findViewById(R.id.video_play_pause_button).performClick();
        long paused = widget.getCurrentPosition();
        idleFor(2000);
        // The position is unchanged after two idle seconds, so pause took effect.
        assertEquals(paused, widget.getCurrentPosition());
        // The duration shows as 0:30. The current time is the paused seconds in two digits, so
        // 5000 ms gives 0:05.
        assertEquals("0:30", text(p, R.id.duration_time));
        assertEquals(String.format("0:%02d", paused / 1000), text(p, R.id.current_time));

        MySeekBar bar = p.findViewById(R.id.seek_bar);
        SeekBar seekBar = p.findViewById(R.id.seekBar);
        // Start and stop tracking wrap the change like a user drag. Progress 50 maps to half of
        // the 30 s duration, which gives 15 000 ms.
        bar.onStartTrackingTouch(seekBar);
        seekBar.setProgress(50);
        bar.onStopTrackingTouch(seekBar);
        assertEquals(15_000, widget.getCurrentPosition());
        // The idle lets the periodic update show 0:15.
        idleFor(200);
        assertEquals("0:15", text(p, R.id.current_time));

        p.findViewById(R.id.video_play_pause_button).performClick();
        idleFor(1000);
        // Play resumed, so one second later the position has passed 16 s.
        assertTrue(widget.getCurrentPosition() >= 16_000);

        // Stereo: a tap on the widget now pauses instead of toggling the panels.
        p.findViewById(R.id.myVrButton).performClick();
        assertEquals(VrWidgetView.DisplayMode.FULLSCREEN_STEREO, widget.getDisplayMode());
        // Entering stereo logs a Cardboard analytics event with the content id, read back from
        // Robolectric's log capture.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("logEvent Cardboard") && l.msg.contains("content=1001")));
        widget.performClick();
        paused = widget.getCurrentPosition();
        idleFor(1000);
        assertEquals(paused, widget.getCurrentPosition());
        // The second tap resumes playback, so the video can reach its end below.
        widget.performClick();

        assertFalse(p.isFinishing());
        // Idling the full duration runs the video to its end, which finishes the activity.
        idleFor(VrVideoView.DURATION_MS);
        assertTrue(p.isFinishing());
    }

    @Test
    public void leavingThePlayerStopsItsSeekBar() {
        ActivityController<VideoPlayerActivity> c = started(new Intent(app(), VideoPlayerActivity.class).putExtra("videoObject", ICE));
        VrVideoView widget = play(c.get(), R.id.video_vr_player);
        TextView time = c.get().findViewById(R.id.current_time);
        // Pausing, stopping and destroying the player must stop the seek bar's updates.
        c.pause().stop().destroy();
        String left = time.getText().toString();
        // A seek after destroy moves the widget. An unchanged label shows that nothing still
        // refreshes the time.
        widget.seekTo(20_000);
        idleFor(200);
        assertEquals(left, time.getText().toString());
    }

    @Test
    public void panelsHideAfterFourSecondsAndATapShowsThem() throws InterruptedException {
        // Other tests' 4 s timers may still sleep on AsyncTask's serial executor: don't queue behind them.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        VideoPlayerActivity p = player(ICE);
        VrVideoView widget = play(p, R.id.video_vr_player);
        View panel = p.findViewById(R.id.top_player_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The hide runs on a real 4 s timer off the looper, so the loop sleeps real time as well
        // as idling, and it gives up after 8 s.
        long deadline = System.currentTimeMillis() + 8_000;
        while (panel.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
            idleFor(50);
            Thread.sleep(50);
        }
        assertEquals(View.GONE, panel.getVisibility());
        // Outside stereo, a tap on the widget brings the panels back.
        widget.performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Presses play with the server down: the error view shows; then, with the server up, Retry. */
    private void failThenRetry(VideoPlayerActivity p) throws Exception {
        LoadingView loading = p.findViewById(R.id.video_loading_view);
        // Child 1 of the loading view is its error group, and child 1 of that group is the button,
        // as the "Retry" text check confirms.
        ViewGroup error = (ViewGroup) loading.getChildAt(1);
        server.stop();
        try {
            p.findViewById(R.id.video_preview_play_pause_button).performClick();
            waitFor(() -> error.getVisibility() == View.VISIBLE);
        } finally {
            // The server is back before Retry is pressed, so the retried load can succeed.
            startServer();
        }
        assertEquals(View.VISIBLE, loading.getVisibility());
        Button retry = (Button) error.getChildAt(1);
        assertEquals("Retry", retry.getText().toString());
        retry.performClick();
    }

    @Test
    public void aLoadErrorShowsTheErrorViewWhoseRetryPlaysAgain() throws Exception {
        VideoPlayerActivity p = player(ICE);
        failThenRetry(p);
        waitFor(() -> p.findViewById(R.id.video_vr_player).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.findViewById(R.id.video_loading_view).getVisibility());
    }

    @Test
    public void aPromoLoadErrorsRetryPlaysThePromoAndThenTheVideo() throws Exception {
        // Tapping English position 0 attaches the saved promo, so the failed load and its retry
        // are the promo's.
        VideoPlayerActivity p = tap(mainScreen("en"), 0);
        failThenRetry(p);
        shown(p, R.id.promo_vr_player);
        assertTrue(playing(p) instanceof VrPromoFragment);
        // Letting the promo run its full length hands over to the video.
        idleFor(VrVideoView.DURATION_MS);
        videoPlaysAfterThePromo(p);
    }

    @Test
    public void aSavedPromoPlaysFirstIsMarkedWatchedPastItsHalfAndThenTheVideoPlays() {
        MainActivity main = mainScreen("en");
        assertFalse(main.getPromo().isEmpty());
        VideoPlayerActivity p = tap(main, 0);
        VrVideoView promo = play(p, R.id.promo_vr_player);
        assertTrue(playing(p) instanceof VrPromoFragment);
        // Idles to 300 ms before the promo's halfway point. For example, with 30 000 ms total and
        // 1 000 ms played, that is 15 000 - 1 000 - 300 = 13 700 ms, and the promo is not yet
        // marked watched.
        idleFor(VrVideoView.DURATION_MS / 2 - promo.getCurrentPosition() - 300);
        assertFalse(main.getPromo().isEmpty());
        // 500 ms more crosses the half, which clears the main screen's saved promo.
        idleFor(500);
        assertEquals("", main.getPromo());
        idleFor(VrVideoView.DURATION_MS / 2);
        videoPlaysAfterThePromo(p);
        // With the promo cleared, the next tap sends no bundlePromo.
        assertNull(tap(main, 0).getIntent().getSerializableExtra("bundlePromo"));
    }

    @Test
    public void aPromoLeftBeforeItsHalfWaitsAndIsMarkedWatchedAfterTheReturn() {
        MainActivity main = mainScreen("en");
        ((RecyclerView) main.findViewById(R.id.main_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<VideoPlayerActivity> c = started(shadowOf(app()).getNextStartedActivity());
        VrVideoView promo = play(c.get(), R.id.promo_vr_player);
        // Stopping the player before the half pauses the promo, so its position holds and it stays
        // unwatched.
        c.pause().stop();
        long left = promo.getCurrentPosition();
        idleFor(VrVideoView.DURATION_MS);
        assertEquals(left, promo.getCurrentPosition());
        assertFalse(main.getPromo().isEmpty());
        // After the return, half the duration more passes the halfway point, so the promo is
        // marked watched while still playing.
        c.restart().start().resume();
        idleFor(VrVideoView.DURATION_MS / 2);
        assertEquals("", main.getPromo());
        assertTrue(playing(c.get()) instanceof VrPromoFragment);
    }

    @Test
    public void aLinkLoadsItsVideoFromTheServerByEditionAndId() throws Exception {
        // The link's path carries the edition and the video id.
        Intent intent = new Intent(app(), VideoPlayerActivity.class).setData(Uri.parse("rt360://en/video/1002"));
        server.stop();
        try {
            // Play before the link's video has arrived starts nothing.
            VideoPlayerActivity early = started(intent).get();
            early.findViewById(R.id.video_preview_play_pause_button).performClick();
            assertNull(playing(early));
        } finally {
            startServer();
        }
        // A new player started with the server up loads video 1002 from the link and shows its
        // English title and description.
        VideoPlayerActivity p = started(intent).get();
        waitFor(() -> text(p, R.id.video_preview_title).equals("City rooftops"));
        assertEquals("The skyline seen from the highest roofs.", text(p, R.id.video_preview_description));
    }
}
