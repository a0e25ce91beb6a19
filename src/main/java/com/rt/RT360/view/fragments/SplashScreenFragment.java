/*
 * Shows a spinning image while the presenter loads startup data, and swaps in an error panel with
 * a retry button when loading fails. The host activity must implement ActivityCallback: onAttach
 * stores it, and onCreate injects the presenter and hands it both the callback and this fragment
 * as its view. onCreateView binds the views and asks the presenter to start loading. The
 * presenter's errorShow and showLoading calls stop or restart one shared rotation, and a retry
 * click hides the error panel and loads again.
 */
package com.rt.RT360.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.presenter.BasePresenter;
import com.rt.RT360.presenter.SplashScreenPresenter;
import com.rt.RT360.view.ActivityCallback;

import javax.inject.Inject;

public class SplashScreenFragment extends BaseFragment implements SplashScreenView, View.OnClickListener {

    @Inject
    SplashScreenPresenter presenter;

    private ActivityCallback activityCallback;

    @BindView(R.id.ic_0)
    ImageView ic_0;

    @BindView(R.id.error)
    LinearLayout linearLayoutError;

    @BindView(R.id.retry)
    Button retryButton;

    /**
     * One rotation shared by every start call: a full turn about the image's centre, at 0.5 of its
     * own width and height on each axis.
     */
    private Animation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The callback is kept because onCreate passes it to the presenter; a host without the
            // interface fails here at attach time, with a message naming the activity.
            activityCallback = (ActivityCallback) activity;
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must implement activityCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before presenter.onCreate, or the presenter field would still be
        // null.
        App.getmNetComponent().inject(this);
        presenter.onCreate(activityCallback, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        ButterKnife.bind(this, fragmentView);
        // Sizes the root to the usable screen width and height from VisualManage, as a FrameLayout
        // child.
        fragmentView.setLayoutParams(new FrameLayout.LayoutParams(VisualManage.getAppUsableScreenSize(getContext()).x, VisualManage.getAppUsableScreenSize(getContext()).y));
        retryButton.setOnClickListener(this);
        // Each repeat is one 1000 ms linear turn, so the image spins at a steady rate for up to
        // 9999 further turns.
        anim.setRepeatCount(9999);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        // The views are bound before loading starts, so presenter callbacks can reach them.
        presenter.startData();
        ic_0.startAnimation(anim);

        return fragmentView;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void errorShow() {
        ic_0.clearAnimation();
        linearLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        ic_0.startAnimation(anim);
    }

    @Override
    public void onClick(View view) {
        // Retry reverses errorShow: it hides the panel and restarts the spinner, then reloads.
        linearLayoutError.setVisibility(View.GONE);
        ic_0.startAnimation(anim);
        presenter.startData();
    }
}
