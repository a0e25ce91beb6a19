/*
 * Binds MediaVrPlayer's fields to views by id and attaches its three click handlers when the
 * player calls ButterKnife.bind. Each required view is looked up, cast and stored in the player's
 * package-visible fields, and the clickable views get debounced listeners that call the player's
 * methods. unbind clears the fields and listeners and can run only once.
 */
package com.rt.RT360.other.widgets.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.R;
import com.rt.RT360.other.widgets.PlayPauseView;

public class MediaVrPlayer_ViewBinding implements Unbinder {
  private MediaVrPlayer target;

  /**
   * These keep the views that have listeners, so unbind can detach them.
   */
  private View playPauseButtonView;

  private View myVrButtonView;

  private View backButtonView;

  @UiThread
  public MediaVrPlayer_ViewBinding(MediaVrPlayer target) {
    // The player itself is the root view searched for every id.
    this(target, target);
  }

  @UiThread
  public MediaVrPlayer_ViewBinding(final MediaVrPlayer target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that is raised if the id is missing or the view
    // has another type.
    target.vrVideoView = Utils.findRequiredViewAsType(source, R.id.video_vr_player, "field 'vrVideoView'", VrVideoView.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.video_control_layout, "field 'controlLayout'", FrameLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MySeekBar.class);
    target.captureText = Utils.findRequiredViewAsType(source, R.id.capture_text, "field 'captureText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_play_pause_button, "field 'playPauseButton' and method 'onPauseClick'");
    target.playPauseButton = Utils.castView(view, R.id.video_play_pause_button, "field 'playPauseButton'", PlayPauseView.class);
    playPauseButtonView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onPauseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPauseClick(clicked);
      }
    });
    target.imageVrButton = Utils.findRequiredViewAsType(source, R.id.vr_mode_button, "field 'imageVrButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.myVrButton, "field 'myVrButton' and method 'onVrButtonClick'");
    target.myVrButton = Utils.castView(view, R.id.myVrButton, "field 'myVrButton'", ImageButton.class);
    myVrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVrButtonClick(clicked);
      }
    });
    // The back button is used only for its click handler, so no field is stored for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackArrowClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackArrowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaVrPlayer target = this.target;
    // Nulling target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrVideoView = null;
    target.controlLayout = null;
    target.seekBar = null;
    target.captureText = null;
    target.playPauseButton = null;
    target.imageVrButton = null;
    target.myVrButton = null;

    // Removing the listeners drops the anonymous classes' references to the player.
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
    myVrButtonView.setOnClickListener(null);
    myVrButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
