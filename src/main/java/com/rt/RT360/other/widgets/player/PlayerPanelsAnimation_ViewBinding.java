/*
 * Binds and releases the three player-panel views of a PlayerPanelsAnimation. The constructor
 * looks up each view by id under the given root and assigns it to the target's fields. unbind
 * clears those fields and the target reference, and a second call to unbind throws.
 */
package com.rt.RT360.other.widgets.player;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.PlayPauseView;

public class PlayerPanelsAnimation_ViewBinding implements Unbinder {
  private PlayerPanelsAnimation target;

  @UiThread
  public PlayerPanelsAnimation_ViewBinding(PlayerPanelsAnimation target, View view) {
    this.target = target;

    target.topPanel = Utils.findRequiredViewAsType(view, R.id.top_player_panel, "field 'topPanel'", LinearLayout.class);
    target.bottomPanel = Utils.findRequiredViewAsType(view, R.id.bottom_player_panel, "field 'bottomPanel'", LinearLayout.class);
    target.pausePlayButton = Utils.findRequiredViewAsType(view, R.id.video_play_pause_button, "field 'pausePlayButton'", PlayPauseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPanelsAnimation target = this.target;
    // The target reference is cleared before its fields, so any later unbind call sees the
    // bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPanel = null;
    target.bottomPanel = null;
    target.pausePlayButton = null;
  }
}
