/*
 * Shows a preview of one video or live stream and, when play is tapped, hosts the VR player
 * fragment in vr_container. The item comes from an intent extra; for a deep-link URI it is instead
 * fetched through model and mapped to a Video, and the preview is built only when it arrives. An
 * optional promo plays first in its own fragment, and startAfterPromo, a VideoActivityCallback
 * method, removes it and starts the player. Shared state is isLive, which picks between video and
 * live, the optional promo, and vrFragment, which stays null until the player is started.
 */
package com.rt.RT360.view;

import android.animation.Animator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.model.Model;
import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.other.widgets.LoadingView;
import com.rt.RT360.other.widgets.MaterialPlayPauseButton;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.presenter.mappers.VideoMapper;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.fragments.VrFragment;
import com.rt.RT360.view.fragments.VrPromoFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VideoPlayerActivity extends AppCompatActivity implements VideoActivityCallback, LoadingView.OnRetryListener {

    /**
     * Extra key for the item to play: a Video, or anything else, which is taken as a Live.
     */
    public static final String BUNDLE_VIDEO_OBJECT = "videoObject";
    /**
     * Optional extra key for a PromoDTO; when present, the promo plays before the video.
     */
    public static final String BUNDLE_PROMO = "bundlePromo";

    @Inject
    Picasso picasso;
    @Inject
    public Model model;
    /**
     * Holds the deep-link fetch so that onStop can unsubscribe it.
     */
    @Inject
    public CompositeSubscription compositeSubscription;
    @Inject
    public VideoMapper mapper;

    @BindView(R.id.video_loading_view)
    LoadingView loadingView;
    @BindView(R.id.video_preview_image)
    ImageView previewImage;
    @BindView(R.id.video_preview_play_pause_button)
    MaterialPlayPauseButton playPauseButton;
    @BindView(R.id.video_preview_title)
    TextView textViewTitle;
    @BindView(R.id.video_preview_description)
    TextView textViewDiscription;
    @BindView(R.id.vr_container)
    FrameLayout vrContainer;
    @BindView(R.id.video_preview_text)
    LinearLayout videoPreviewText;
    @BindView(R.id.video_top_panel)
    RelativeLayout topPanelLayout;

    /**
     * Alias of this, used from anonymous callbacks and from helpers that need the activity.
     */
    Activity activity;
    /**
     * Set by startPromo, or lazily by startVrFragment; startAfterPromo and onRetryClicked use it
     * as startPromo left it.
     */
    FragmentManager fragmentManager;

    private AnalyticsManager analyticsManager;

    /**
     * Null until the player is started; onRetryClicked and the lifecycle forwards test it to tell
     * whether the player exists.
     */
    private VrFragment vrFragment;
    VrPromoFragment vrPromoFragment;

    private PendingIntent intent;

    private Video video;
    private Live live;
    /**
     * Chooses which of video and live the preview, the player arguments and the analytics read.
     */
    private boolean isLive;
    private PromoDTO promo;

    private DisplayMetrics mMetrics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;

        super.onCreate(savedInstanceState);
        // Injection comes before any use of picasso, model, mapper or compositeSubscription; the
        // deep-link branch below calls model right away.
        App.getmNetComponent().inject(this);

        setContentView(R.layout.activity_video_player);

        // Binding needs the views that setContentView has just inflated.
        ButterKnife.bind(this);

        analyticsManager = new AnalyticsManager(this);

        // A data URI means the activity was opened from a link: the extras are not read, isLive
        // stays false, and the preview is built only once the video arrives.
        if (getIntent().getData() != null) {
            startVrFragmentFromDeepLink();
        } else {
            // Anything that is not a Video takes the live branch.
            if (getIntent().getSerializableExtra(BUNDLE_VIDEO_OBJECT) instanceof Video) {
                video = (Video) getIntent().getSerializableExtra(BUNDLE_VIDEO_OBJECT);
                isLive = false;
            } else {
                live = (Live) getIntent().getSerializableExtra(BUNDLE_VIDEO_OBJECT);
                isLive = true;
            }

            if (getIntent().getSerializableExtra(BUNDLE_PROMO) != null) {
                promo = (PromoDTO) getIntent().getSerializableExtra(BUNDLE_PROMO);
            }

            prepareActivity();
        }
    }

    private void prepareActivity() {
        // Runs either straight from onCreate or from the deep-link onNext, so video is already set
        // whenever the item is not live.
        analyticsManager.setScreenName(activity, "Video");

        mMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

        loadPreview();

        // The icon animates over 300 ms and is drawn in white over the preview.
        playPauseButton.setAnimDuration(300);
        playPauseButton.setColor(Color.WHITE);
    }

    private void startVrFragmentFromDeepLink() {
        // The URI host and last path segment are passed as the two lookup keys. Errors are only
        // logged, so the preview stays empty. The subscription is cleared in onStop.
        Subscription subscription = model.getVideoById(getIntent().getData().getHost(), getIntent().getData().getLastPathSegment()).map(mapper).subscribe(new Subscriber<Video>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("happy", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(Video video) {
                VideoPlayerActivity.this.video = video;
                prepareActivity();
            }
        });
        compositeSubscription.add(subscription);
    }

    private void startVrFragment() {
        Bundle bundle = new Bundle();

        // A new fragment is made each time; replace below drops whatever sits in vr_container,
        // including the promo.
        vrFragment = new VrFragment();

        if (isLive) {
            // Live gets a fixed caption and the stream URL; a video gets its name and its video
            // URL.
            bundle.putString(VrFragment.BUNDLE_VIDEO_CAPTURE, "Live");
            bundle.putString(VrFragment.BUNDLE_VIDEO_URL, live.getStreamUrl());
            bundle.putBoolean(VrFragment.BUNDLE_IS_LIVE, true);
        } else {
            bundle.putString(VrFragment.BUNDLE_VIDEO_CAPTURE, video.getName());
            bundle.putString(VrFragment.BUNDLE_VIDEO_URL, video.getVideoUrl());
            bundle.putBoolean(VrFragment.BUNDLE_IS_LIVE, false);
        }

        vrFragment.setArguments(bundle);

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, though that saved state will not include it.
        fragmentManager.beginTransaction()
                .replace(R.id.vr_container, vrFragment, "VRfragment").commitAllowingStateLoss();

    }

    private void startPromo() {
        vrPromoFragment = new VrPromoFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(VrPromoFragment.BUNDLE_PROMO, promo);
        vrPromoFragment.setArguments(bundle);

        fragmentManager = getSupportFragmentManager();
        // Added rather than replaced, under the same tag as the player; startAfterPromo and
        // onRetryClicked later remove vrPromoFragment through the fragmentManager stored here.
        fragmentManager.beginTransaction()
                .add(R.id.vr_container, vrPromoFragment, "VRfragment").commitAllowingStateLoss();
    }

    private void loadPreview() {
        // Live has no image URL, so it shows a bundled placeholder with an empty title and starts
        // the enter transition at once; a video waits for Picasso's callback instead.
        if (isLive) {
            textViewTitle.setText("");
            previewImage.setImageResource(R.drawable.placeholder_live);
            ActivityCompat.startPostponedEnterTransition(activity);
        } else {
            textViewTitle.setText(video.getName());
            textViewDiscription.setText(video.getDescription());
            loadPreviewImage(video.getImageUrl());
        }
    }

    private void loadPreviewImage(final String uri) {
        // The first attempt decodes at the real screen size: on a 1080 by 1920 screen the image is
        // center-cropped to 1080 by 1920, whatever the view's size.
        Point p = VisualManage.getRealScreenSize(this);
        try {
            picasso.load(uri)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .resize(p.x, p.y)
                    .error(R.drawable.placeholder)
                    .into(previewImage, new Callback() {
                        // Both outcomes release the enter transition and fade the description and
                        // top panel to opaque over 1000 ms, so the screen is not held back by the
                        // image.
                        @Override
                        public void onSuccess() {
                            ActivityCompat.startPostponedEnterTransition(activity);
                            textViewDiscription.animate().alphaBy(0).alpha(1f).setDuration(1000).start();
                            topPanelLayout.animate().alphaBy(0).alpha(1f).setDuration(1000).start();
                        }

                        @Override
                        public void onError() {
                            ActivityCompat.startPostponedEnterTransition(activity);
                            textViewDiscription.animate().alphaBy(0).alpha(1f).setDuration(1000).start();
                            topPanelLayout.animate().alphaBy(0).alpha(1f).setDuration(1000).start();
                            // On failure, a second attempt sized to the view itself follows.
                            loadMediumPreviewImage(uri);
                        }
                    });
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError raised while the request is set up is only logged, and the view
            // keeps whatever it showed.
            Log.d("error", String.valueOf(e.getMessage()));
        }
    }

    private void loadMediumPreviewImage(final String uri) {
        // fit() sizes the image to the view's measured bounds instead of the screen; no callback
        // follows, so a second failure just leaves the error placeholder.
        picasso.load(uri)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(previewImage);
    }

    @OnClick(R.id.video_back_image_button)
    public void onBackImageButtonClick(View view) {
        super.onBackPressed();
    }

    /**
     * Fades the preview controls out over 200 ms and shows loading. The promo takes priority, and
     * the main fragment and its analytics then start only from startAfterPromo. Until a link's
     * video has arrived there is nothing to play, and the tap is ignored.
     */
    @OnClick(R.id.video_preview_play_pause_button)
    public void onPlayPauseClick(View view) {
        if (!isLive && video == null) return;
        // The icon flips to pause before the preview controls fade.
        playPauseButton.setToPause();
        playPauseButton.animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        videoPreviewText.animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        topPanelLayout.animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        loadingView.loadingStart();

        if (promo != null) {
            startPromo();
        } else {
            // Both branches start the same player and differ only in the analytics event: live is
            // labelled with the current time, a video with its id.
            if (isLive) {
                startVrFragment();
                sendLiveAnalytics();
            } else {
                startVrFragment();
                sendMovieAnalytics(video.getId());
            }
        }
    }

    @Override
    public void startVideo() {
        // The preview image fades over 200 ms; only when the fade ends are the preview widgets
        // removed from layout and vr_container shown, which also undoes the hiding done in
        // startAfterPromo.
        previewImage.animate().alphaBy(1f).alpha(0f).setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        previewImage.setVisibility(View.GONE);
                        playPauseButton.setVisibility(View.GONE);
                        videoPreviewText.setVisibility(View.GONE);
                        topPanelLayout.setVisibility(View.GONE);
                        vrContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
        // Loading is dismissed at once, without waiting for the fade.
        loadingView.loadingComplete();

    }

    /**
     * Retry goes to onRetryClicked, which loads again what failed: the promo while vrFragment is
     * not set yet, else the video.
     */
    @Override
    public void errorLoad() {
        loadingView.loadingError();
        loadingView.setOnRetryListener(this);
    }

    @Override
    public Window getWindowFromActivity() {
        // Gives the player fragment access to this activity's window.
        return getWindow();
    }

    @Override
    public void backArrowClick() {
        super.onBackPressed();
    }

    @Override
    public void videoComplited() {
        // The end of playback closes the screen.
        finish();
    }

    @Override
    public void sendStereoModeAnalytics() {
        if (isLive) {
            // Live has no id, so the label is the current local time in yyyy/MM/dd_HH:mm:ss form.
            SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd_HH:mm:ss");
            String format = s.format(new Date());

            analyticsManager.sendEvent("Cardboard", "Live", format);
        } else {
            analyticsManager.sendEvent("Cardboard", "Videos", video.getId());
        }
    }

    @Override
    public void setPromo() {
        // Writes an empty string under the saved_watch_promo key, in a private preferences file of
        // the same name; apply() saves in the background.
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.saved_watch_promo), Context.MODE_PRIVATE).edit();
        editor.putString(getString(R.string.saved_watch_promo), "");
        editor.apply();
    }

    @Override
    public void startAfterPromo() {
        // The container stays hidden from here until startVideo shows it again.
        vrContainer.setVisibility(View.GONE);
        // Relies on fragmentManager and vrPromoFragment as set by startPromo, so this only holds
        // after a promo was started.
        fragmentManager.beginTransaction().remove(vrPromoFragment).commitAllowingStateLoss();
        loadingView.loadingStart();
        if (isLive) {
            startVrFragment();
            sendLiveAnalytics();
        } else {
            startVrFragment();
            sendMovieAnalytics(video.getId());
        }
    }

    /**
     * The play-live event is labelled with the current local time, in the same pattern as the
     * stereo-mode event.
     */
    private void sendLiveAnalytics() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd_HH:mm:ss");
        String format = s.format(new Date());

        analyticsManager.sendEvent("Videos", "Play live", format);
    }

    private void sendMovieAnalytics(String eventLabel) {
        // The play-video event is labelled with the video id.
        analyticsManager.sendEvent("Videos", "Play video", eventLabel);
    }

    @Override
    public void onRetryClicked() {
        if (vrFragment != null) {
            vrFragment.playVideo();
        } else {
            // The old promo is removed before a fresh one is added, so the retry does not stack a
            // second promo on the first.
            fragmentManager.beginTransaction().remove(vrPromoFragment).commitAllowingStateLoss();
            startPromo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the player once it exists; before play, vrFragment is null and
        // this is skipped.
        if (vrFragment != null) vrFragment.onPause();
    }

    @Override
    protected void onStop() {
        // clear() unsubscribes pending work but keeps the composite usable. A deep-link fetch not
        // delivered before stop is dropped, and onRestart requests it again.
        compositeSubscription.clear();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches only for a link whose video never arrived; a video already fetched is kept
        // across the stop.
        if (getIntent().getData() != null && video == null) startVrFragmentFromDeepLink();
    }

    @Override
    public void onDestroy() {
        if (vrFragment != null) vrFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same forwarding as onPause, for resume.
        if (vrFragment != null) vrFragment.onResume();
    }
}
