/*
 * Binds VrFragment's one view field, the MediaVrPlayer, to the view with the media_vr_player id,
 * and clears it on unbind.
 */
package com.rt.RT360.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.player.MediaVrPlayer;

public class VrFragment_ViewBinding implements Unbinder {
  private VrFragment target;

  @UiThread
  public VrFragment_ViewBinding(VrFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the view is missing or is not a MediaVrPlayer.
    target.mediaVrPlayer = Utils.findRequiredViewAsType(source, R.id.media_vr_player, "field 'mediaVrPlayer'", MediaVrPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrFragment target = this.target;
    // A second unbind is an error; the target reference is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaVrPlayer = null;
  }
}
