/*
 * Slides the player's top and bottom control panels in and out, and keeps the play/pause button
 * and a visibility flag in step with them. The constructor binds the three views under the given
 * root through ButterKnife, loads four slide animations and shows the panels straight away.
 * showPanels and hidePanels each start a matching pair of animations on the two panels. Only the
 * top panel's animation carries a listener, so visibility changes and the flag follow that one
 * animation's start or end.
 */
package com.rt.RT360.other.widgets.player;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.PlayPauseView;

public class PlayerPanelsAnimation {

    /**
     * Changes only from the top-panel listeners: it becomes true when the slide-in starts and
     * false when the slide-out ends. Right after a show or hide call it can still hold the old
     * value.
     */
    public boolean isPanelVisible = false;

    /**
     * These fields are not private, so the binding class in this package can assign them.
     */
    @BindView(R.id.top_player_panel) LinearLayout topPanel;
    @BindView(R.id.bottom_player_panel) LinearLayout bottomPanel;
    @BindView(R.id.video_play_pause_button) PlayPauseView pausePlayButton;

    private View view;
    private Context context;
    private Animation slideToBottom, slideFromBottom, slideToTop, slideFromTop;

    public PlayerPanelsAnimation(Context context, View view) {

        this.context = context;
        this.view = view;

        init();

    }

    public void init() {

        // Must run before showPanels, which uses the bound views.
        ButterKnife.bind(this, view);

        slideFromTop = AnimationUtils.loadAnimation(context, R.anim.player_translate_from_top);
        slideToTop = AnimationUtils.loadAnimation(context, R.anim.player_translate_to_top);
        slideFromBottom = AnimationUtils.loadAnimation(context, R.anim.player_translate_from_bottom);
        slideToBottom = AnimationUtils.loadAnimation(context, R.anim.player_translate_to_bottom);

        showPanels();

    }

    public void showPanels(){

        // setAnimationListener replaces any earlier listener, so repeated show calls still leave
        // one listener on this animation.
        slideFromTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                topPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                pausePlayButton.setVisibility(View.VISIBLE);

                isPanelVisible = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The root is made visible before the slide-in starts, because children of a hidden parent
        // are not drawn.
        view.setVisibility(View.VISIBLE);
        topPanel.startAnimation(slideFromTop);
        bottomPanel.startAnimation(slideFromBottom);

    }

    public void hidePanels(){

        slideToTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                isPanelVisible = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        topPanel.startAnimation(slideToTop);
        bottomPanel.startAnimation(slideToBottom);

        // The button disappears at once, while the panels stay until the top slide-out ends.
        pausePlayButton.setVisibility(View.GONE);

    }
}
