/*
 * Binds SplashScreenFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView leads here.
 */
package com.rt.RT360.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;

public class SplashScreenFragment_ViewBinding implements Unbinder {
  private SplashScreenFragment target;

  @UiThread
  public SplashScreenFragment_ViewBinding(SplashScreenFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type.
    target.ic_0 = Utils.findRequiredViewAsType(source, R.id.ic_0, "field 'ic_0'", ImageView.class);
    target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.error, "field 'linearLayoutError'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenFragment target = this.target;
    // Unbinding twice is an error. The target is dropped before its fields, so this binding holds
    // no reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_0 = null;
    target.linearLayoutError = null;
    target.retryButton = null;
  }
}
