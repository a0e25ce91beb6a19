/*
 * Binds VrPromoFragment's VrVideoView field to the view with the promo_vr_player id, and clears it
 * on unbind.
 */
package com.rt.RT360.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.R;

public class VrPromoFragment_ViewBinding implements Unbinder {
  private VrPromoFragment target;

  @UiThread
  public VrPromoFragment_ViewBinding(VrPromoFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description when the view is absent or is not a VrVideoView.
    target.vrVideoView = Utils.findRequiredViewAsType(source, R.id.promo_vr_player, "field 'vrVideoView'", VrVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrPromoFragment target = this.target;
    // Unbinding twice is an error; the target is released before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrVideoView = null;
  }
}
