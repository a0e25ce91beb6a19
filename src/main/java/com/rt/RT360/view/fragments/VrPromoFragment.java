/*
 * Plays the promo video from the PromoDTO in the arguments in a VrVideoView, and reports its
 * progress to the host VideoPlayerActivity. The view stays hidden until the video loads. The first
 * load success shows it, keeps the screen on, hides the system panels, sends a Start analytics
 * event and polls playback every 100 ms. Once playback passes its halfway point, the poll sends
 * End and calls setPromo. On completion the panels and screen timeout are restored and
 * startAfterPromo hands back to the host. The handler, created on first load, also marks that
 * playback has begun, and onPause and onResume check it.
 */
package com.rt.RT360.view.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.R;
import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.view.VideoActivityCallback;
import com.rt.RT360.view.VideoPlayerActivity;

import java.io.IOException;

public class VrPromoFragment extends Fragment {

    public static final String BUNDLE_PROMO = "bundlePromo";

    private VideoActivityCallback activityCallback;
    private ActivityEventListener eventListener;
    /**
     * Stays null until the first onLoadSuccess, so onLoadSuccess and onResume test it to tell
     * whether the promo has started.
     */
    private Handler mHandler;
    /**
     * Flipped on each tap of the video; togglePause uses it to alternate between showing and
     * hiding the system panels.
     */
    private boolean isPaused = false;
    /**
     * Set once the halfway point is reported, so onResume does not restart the polling and End is
     * not sent again.
     */
    private boolean isWatched = false;
    private VrVideoView.Options videoOptions = new VrVideoView.Options();

    PromoDTO promoDTO;

    @BindView(R.id.promo_vr_player)
    VrVideoView vrVideoView;

    View decorView;

    VisualManage visualManage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_vr_promo, container, false);
        ButterKnife.bind(this, fragmentView);
        // The host is cast to VideoPlayerActivity, which serves as the VideoActivityCallback.
        activityCallback = (VideoPlayerActivity)getActivity();
        eventListener = new ActivityEventListener();
        promoDTO = (PromoDTO)getArguments().getSerializable(BUNDLE_PROMO);
        vrVideoView.setEventListener(eventListener);
        vrVideoView.setInfoButtonEnabled(false);
        vrVideoView.setFullscreenButtonEnabled(false);
        vrVideoView.setTouchTrackingEnabled(true);
        vrVideoView.setStereoModeButtonEnabled(false);
        // Stays hidden until onLoadSuccess makes it visible.
        vrVideoView.setVisibility(View.GONE);
        visualManage = new VisualManage();
        decorView = activityCallback.getWindowFromActivity().getDecorView();
        try {
            // Loads the full-HD URL. An IOException here, like a load error reported later to
            // onLoadError, shows the activity's error view.
            vrVideoView.loadVideo(Uri.parse(promoDTO.getVideo().getFullhd()), videoOptions);
        } catch (IOException e) {
            e.printStackTrace();
            activityCallback.errorLoad();
        }
        return fragmentView;
    }

    private class ActivityEventListener extends VrVideoEventListener{
        @Override public void onCompletion() {
            // When the promo finishes, the screen may sleep again and the panels return before
            // startAfterPromo passes control to the host.
            activityCallback.getWindowFromActivity().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            visualManage.showPanels(decorView);
            activityCallback.startAfterPromo();
        }
        @Override public void onLoadError(String errorMessage) { activityCallback.errorLoad(); }
        @Override public void onClick() {togglePause();}
        @Override
        public void onLoadSuccess() {
            // Only the first load success starts the promo; any later one finds the handler
            // already set.
            if(mHandler==null) {
                vrVideoView.setVisibility(View.VISIBLE);
                activityCallback.startVideo();
                activityCallback.getWindowFromActivity().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                visualManage.hidePanels(decorView);
                mHandler = new Handler();
                mHandler.postDelayed(mHalfTimeTask, 100);
                sendAnalytic("Start");
            }
        }
    }

    // Polls playback until the promo is past its half, then reports it as watched.
    private Runnable mHalfTimeTask = new Runnable() {
        @Override
        public void run() {
            long duration = vrVideoView.getDuration();
            long currentPosition = vrVideoView.getCurrentPosition();
            // With a 30000 ms duration, End fires on the first tick after position 15000 ms; until
            // then the task re-posts itself for another check 100 ms later.
            if (currentPosition > (duration/2)) {
                sendAnalytic("End");
                activityCallback.setPromo();
                isWatched = true;
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 100);
            }
        }
    };
    private void togglePause() {
        if (isPaused) {
            visualManage.hidePanels(decorView);
        } else {
            visualManage.showPanels(decorView);
        }
        isPaused = !isPaused;
    }

    private void sendAnalytic(String event){
        // The label joins name and id, so a promo named Intro with id 7 gives Intro , 7 under the
        // Ad category.
        final String label = promoDTO.getName() + " , " + promoDTO.getId();
        AnalyticsManager analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendEvent("Ad",event,label);
    }

    @Override
    public void onPause() {
        // Polling stops while paused; the handler is still null if the video never loaded.
        if (mHandler != null) {
            mHandler.removeCallbacks(mHalfTimeTask);
        }
        vrVideoView.pauseRendering();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The promo and, until it is marked watched, the half-time polling go on where they
        // stopped.
        vrVideoView.resumeRendering();
        if (mHandler != null) {
            // Playback restarts only if the promo had begun.
            vrVideoView.playVideo();
            if (!isWatched) mHandler.postDelayed(mHalfTimeTask, 100);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the VR view when the fragment is destroyed.
        vrVideoView.shutdown();
        super.onDestroy();
    }
}
