/*
 * Hosts a MediaVrPlayer for a video whose capture, URL and live flag come from the fragment
 * arguments under the three BUNDLE_ keys. The player is set up and started only when a URL is
 * present. The lifecycle methods pass pause, resume and destroy on to the player only once it
 * reports itself initialised, and playVideo lets the host start playback again.
 */
package com.rt.RT360.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.player.MediaVrPlayer;
import com.rt.RT360.view.VideoPlayerActivity;

public class VrFragment extends Fragment {

    /**
     * Argument keys; the caller puts these values in the Bundle given to setArguments before the
     * view is created.
     */
    public static final String BUNDLE_VIDEO_CAPTURE = "capture";
    public static final String BUNDLE_VIDEO_URL = "videoUrl";
    public static final String BUNDLE_IS_LIVE = "isLive";

    @BindView(R.id.media_vr_player)
    MediaVrPlayer mediaVrPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_vr, container, false);
        ButterKnife.bind(this, fragmentView);
        if(getArguments().getString(BUNDLE_VIDEO_URL) != null){
            // The host activity is cast here, so it must be a VideoPlayerActivity.
            mediaVrPlayer.init(getArguments().getString(BUNDLE_VIDEO_CAPTURE), getArguments().getString(BUNDLE_VIDEO_URL), (VideoPlayerActivity) getActivity());
            mediaVrPlayer.setOptions(getArguments().getBoolean(BUNDLE_IS_LIVE));
            mediaVrPlayer.play();
        }
        return fragmentView;
    }

    public void playVideo(){
        mediaVrPlayer.play();
    }

    public void onPause(){
        super.onPause();
        if(mediaVrPlayer.getIsInit())
        mediaVrPlayer.onPause();
    }

    /**
     * The player is torn down before the fragment's own teardown runs.
     */
    public void onDestroy(){
        if(mediaVrPlayer.getIsInit())
            mediaVrPlayer.onDestroy();
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        if(mediaVrPlayer.getIsInit())
            mediaVrPlayer.onResume();
    }
}
