/*
 * Connects a VideoPlayerActivity to its layout. The constructor finds each required view by id,
 * stores it in the matching activity field and hooks the play/pause and back buttons to
 * onPlayPauseClick and onBackImageButtonClick. unbind reverses all of this by nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.rt.RT360.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.LoadingView;
import com.rt.RT360.other.widgets.MaterialPlayPauseButton;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  private View playPauseView;
  private View backButtonView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target){
    // Searches the window's decor view, so the layout must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted field name goes into the message.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.video_preview_image, "field 'previewImage'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.video_preview_title, "field 'textViewTitle'", TextView.class);
    target.textViewDiscription = Utils.findRequiredViewAsType(source, R.id.video_preview_description, "field 'textViewDiscription'", TextView.class);
    target.topPanelLayout = Utils.findRequiredViewAsType(source, R.id.video_top_panel, "field 'topPanelLayout'", RelativeLayout.class);

    View view;
    // One view serves as both field and click target; it is kept in playPauseView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.video_preview_play_pause_button, "field 'playPauseButton' and method 'onPlayPauseClick'");
    target.playPauseButton = Utils.castView(view, R.id.video_preview_play_pause_button, "field 'playPauseButton'", MaterialPlayPauseButton.class);
    playPauseView = view;
    // A debouncing listener ignores a tap that follows another too closely, so a double tap does
    // not run onPlayPauseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    target.vrContainer = Utils.findRequiredViewAsType(source, R.id.vr_container, "field 'vrContainer'", FrameLayout.class);
    target.videoPreviewText = Utils.findRequiredViewAsType(source, R.id.video_preview_text, "field 'videoPreviewText'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.video_loading_view, "field 'loadingView'", LoadingView.class);

    // The back button has no field; only its view is kept, so that its listener can be detached.
    view = Utils.findRequiredView(source, R.id.video_back_image_button, "method 'onBackImageButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A cleared target marks the binding as already undone, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.textViewTitle = null;
    target.textViewDiscription = null;
    target.topPanelLayout = null;
    target.playPauseButton = null;
    target.vrContainer = null;
    target.videoPreviewText = null;
    target.loadingView = null;

    // Detaching the listeners drops their references to the activity.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
