/*
 * Plays a 360° video in a VR widget and lays a control panel over it: a caption, play/pause, VR
 * buttons and a seek bar. init must run first: it inflates the layout, binds the views and sets up
 * the widget hidden, and play() then loads the URL. When the load succeeds, the nested listener
 * shows the widget, marks it playing, keeps the screen on and starts HideControlDelay, which hides
 * the panels after a pause. The flags isPlay, isInit and isStereo, the task in hc and the panel
 * state in animator are shared by the click handlers, the listener and MySeekBar. The host
 * activity forwards its resume, pause and destroy events to the matching methods here.
 */
package com.rt.RT360.other.widgets.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comscore.analytics.comScore;
import com.google.vr.sdk.widgets.common.VrWidgetView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.R;
import com.rt.RT360.other.widgets.PlayPauseView;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.view.VideoActivityCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MediaVrPlayer extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.video_vr_player)
    VrVideoView vrVideoView;
    @BindView(R.id.video_control_layout)
    FrameLayout controlLayout;

    @BindView(R.id.seek_bar)
    MySeekBar seekBar;
    @BindView(R.id.capture_text)
    TextView captureText;

    @BindView(R.id.video_play_pause_button)
    PlayPauseView playPauseButton;
    @BindView(R.id.vr_mode_button)
    ImageButton imageVrButton;
    @BindView(R.id.myVrButton)
    ImageButton myVrButton;

    /**
     * Its isPanelVisible flag decides whether each tap shows or hides the panels.
     */
    private PlayerPanelsAnimation animator;
    VisualManage visualManage;
    /**
     * Becomes true on the first successful load, so the start-up work in onLoadSuccess runs only
     * once per player.
     */
    private boolean isInit = false;
    View decorView;
    private String capture,url;
    private VrVideoView.Options videoOptions = new VrVideoView.Options();
    private ActivityEventListener eventListener;
    private VideoActivityCallback videoActivityCallback;

    /**
     * Nothing in this class changes it from 0. A non-zero value is passed to
     * MySeekBar.changeStartPosition as a seek-bar progress value, not as milliseconds.
     */
    private int position = 0;
    /**
     * Stays null until the first onLoadSuccess or setHc. An AsyncTask can be executed only once,
     * so restarting the hide timer means putting a new instance here.
     */
    private HideControlDelay hc;
    private boolean isPlay = false;
    /**
     * Set only by onDisplayModeChanged. When true, a tap on the video toggles playback instead of
     * the panels.
     */
    private boolean isStereo = false;

    public MediaVrPlayer(Context context) {
        super(context);
    }

    public MediaVrPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaVrPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(String capture,String url, VideoActivityCallback videoActivityCallback) {
        // The layout has to be inflated before ButterKnife.bind, because binding looks the views
        // up by id and the seek bar and widget calls below need them in place.
        inflate(getContext(), R.layout.media_vr_player, this);
        ButterKnife.bind(this);
        this.url = url;
        this.videoActivityCallback = videoActivityCallback;
        this.capture = capture;
        eventListener = new ActivityEventListener();
        visualManage = new VisualManage();
        vrVideoView.setEventListener(eventListener);
        vrVideoView.setInfoButtonEnabled(false);
        vrVideoView.setFullscreenButtonEnabled(false);
        vrVideoView.setTouchTrackingEnabled(true);
        vrVideoView.setStereoModeButtonEnabled(false);
        // The widget stays hidden until onLoadSuccess makes it visible.
        vrVideoView.setVisibility(View.GONE);

        // The mask keeps only the size bits of screenLayout. The custom VR button is hidden only
        // when those bits say XLARGE.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            myVrButton.setVisibility(GONE);
        }

        // visualManage shows and hides the system UI through this decor view in step with the
        // panels.
        decorView = videoActivityCallback.getWindowFromActivity().getDecorView();
        setControlLayout();
    }

    public void setControlLayout() {
        animator = new PlayerPanelsAnimation(getContext(), controlLayout);
        // initVideoView calls getVrVideoView and starts the seek-bar polling, so the views must
        // already be bound.
        seekBar.initVideoView(this);
        Point navigationBarSize = VisualManage.getNavigationBarSize(getContext());

        // The bottom padding lifts the seek bar above a navigation bar. A height of 0 means there
        // is no bar, and no padding is added.
        if (navigationBarSize.y != 0) {
            seekBar.setPadding(0, 0, 0, navigationBarSize.y);
        }
        setCapture();
    }

    public void setCapture() {
        captureText.setText(capture);

    }

    /**
     * Call this before play, since loadVideo reads videoOptions when the load starts. INVISIBLE
     * hides the seek bar but keeps its space in the layout.
     */
    public void setOptions(boolean isVideo) {
        if (isVideo) {
            videoOptions.inputFormat = VrVideoView.Options.FORMAT_HLS;
            seekBar.setVisibility(View.INVISIBLE);
        }
    }

    public VrVideoView getVrVideoView() {
        return vrVideoView;
    }

    public void play() {
        setUrl();
    }

    /**
     * An IOException is printed and reported through errorLoad, as asynchronous load failures are
     * through onLoadError.
     */
    public void setUrl() {
        try {
            vrVideoView.loadVideo(Uri.parse(url), videoOptions);
        } catch (IOException e) {
            e.printStackTrace();
            videoActivityCallback.errorLoad();
        }
    }

    @Override
    public void onClick(View view) {
        // Unlike the listener's onClick, this toggles only the panels and leaves the system UI
        // alone. It expects hc to have been set already.
        if (animator.isPanelVisible) {
            animator.hidePanels();
            if (hc.getStatus() == AsyncTask.Status.RUNNING) {
                hc.cancel(true);
            }
        } else {
            animator.showPanels();
            // A hide task that is still running is left alone, so showing the panels again does
            // not restart the four-second countdown.
            if (hc.getStatus() == AsyncTask.Status.FINISHED || hc.isCancelled()) {
                hc = new HideControlDelay();
                hc.execute();
            }
        }
    }

    public HideControlDelay getHc() {
        return hc;
    }

    /**
     * The new task is not started. MySeekBar calls execute on it right after this.
     */
    public void setHc() {
        hc = new HideControlDelay();
    }

    /**
     * Each branch changes the widget, the analytics state, the button icon and the keep-screen-on
     * flag together, and then flips isPlay, so all of them stay in step.
     */
    @OnClick(R.id.video_play_pause_button)
    public void onPauseClick(View v) {
        if (isPlay) {
            vrVideoView.pauseVideo();
            comScore.onUxInactive();
            playPauseButton.toggle();
            videoActivityCallback.getWindowFromActivity().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isPlay = false;
        } else {
            vrVideoView.playVideo();
            comScore.onUxActive();
            playPauseButton.toggle();
            videoActivityCallback.getWindowFromActivity().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isPlay = true;
        }
    }

    /**
     * onPause does not clear isPlay, so playback comes back only if it was running before the
     * pause. Rendering always resumes.
     */
    public void onResume() {
        vrVideoView.resumeRendering();
        if (isPlay) {
            vrVideoView.playVideo();
            comScore.onUxActive();
            videoActivityCallback.getWindowFromActivity().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onPause() {
        videoActivityCallback.getWindowFromActivity().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vrVideoView.pauseRendering();
        comScore.onUxInactive();
    }

    public void onDestroy() {
        vrVideoView.pauseRendering();
        comScore.onUxInactive();
        // Shutdown comes last, after rendering is paused and the analytics state is set to
        // inactive.
        vrVideoView.shutdown();
    }

    @OnClick(R.id.myVrButton)
    public void onVrButtonClick(View v) {
        // Clicks the bound imageVrButton in code, then reports stereo-mode analytics.
        imageVrButton.callOnClick();
        videoActivityCallback.sendStereoModeAnalytics();
    }

    @OnClick(R.id.back_button)
    public void onBackArrowClick() {
        videoActivityCallback.backArrowClick();
    }

    public boolean getIsInit() {
        return isInit;
    }

    public class ActivityEventListener extends VrVideoEventListener {

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            // Any mode other than FULLSCREEN_STEREO, fullscreen mono included, clears isStereo.
            if (newDisplayMode == VrWidgetView.DisplayMode.FULLSCREEN_STEREO) {
                isStereo = true;
            } else {
                isStereo = false;
            }
        }

        /**
         * Called by video widget on the UI thread when it's done loading the video.
         */
        @Override
        public void onLoadSuccess() {
            if (!isInit) {
                vrVideoView.setVisibility(VISIBLE);
                videoActivityCallback.startVideo();
                // At this point position is always the initial 0, so no seek is made.
                if (position != 0) {
                    seekBar.changeStartPosition(position);
                }
                isInit = true;
                comScore.onUxActive();
                videoActivityCallback.getWindowFromActivity().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                isPlay = true;
                // The first auto-hide countdown starts when the video is ready, not when the
                // player is set up.
                hc = new HideControlDelay();
                hc.execute();
            }
        }

        /**
         * Called by video widget on the UI thread on any asynchronous error.
         */
        @Override
        public void onLoadError(String errorMessage) {
         videoActivityCallback.errorLoad();
        }

        /**
         * Called by video widget on the UI thread when the current frame of the video changes.
         */
        @Override
        public void onNewFrame() {
        }

        /**
         * Toggles the control panels, or play/pause while in stereo mode.
         */
        @Override
        public void onClick() {
            // Outside stereo mode, a tap toggles both the panels and the system UI and restarts
            // the countdown. In stereo mode the panels stay as they are, and the tap pauses or
            // resumes the video.
            if (!isStereo) {
                if (animator.isPanelVisible) {
                    animator.hidePanels();
                    visualManage.hidePanels(decorView);
                    if (hc.getStatus() == AsyncTask.Status.RUNNING) {
                        hc.cancel(true);
                    }
                } else {
                    animator.showPanels();
                    visualManage.showPanels(decorView);
                    if (hc.getStatus() == AsyncTask.Status.FINISHED || hc.isCancelled()) {
                        hc = new HideControlDelay();
                        hc.execute();
                    }
                }
            } else {
                if (isPlay) {
                    vrVideoView.pauseVideo();
                    comScore.onUxInactive();
                    playPauseButton.toggle();
                    isPlay = false;
                } else {
                    vrVideoView.playVideo();
                    comScore.onUxActive();
                    playPauseButton.toggle();
                    isPlay = true;
                }
            }
        }

        @Override
        public void onCompletion() {
          // The window stops keeping the screen on as soon as playback finishes.
          videoActivityCallback.getWindowFromActivity().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            comScore.onUxInactive();
            videoActivityCallback.videoComplited();
        }
    }

    /**
     * Hides the control panels after a four-second delay.
     */
    public class HideControlDelay extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread after the sleep. AsyncTask skips it for a cancelled task, which is
         * how cancel(true) stops a pending hide.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            animator.hidePanels();
            visualManage.hidePanels(decorView);
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // cancel(true) interrupts this sleep. The exception is printed, null is returned,
                // and onPostExecute does not run.
                TimeUnit.SECONDS.sleep(4);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
