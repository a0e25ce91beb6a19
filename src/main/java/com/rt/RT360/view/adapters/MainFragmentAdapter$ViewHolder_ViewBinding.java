/*
 * Finds the 360 image view of a main list card by id and stores it in the ViewHolder. unbind
 * clears that field and may run only once; a second call throws IllegalStateException.
 */
package com.rt.RT360.view.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;
import com.rt.RT360.other.widgets.Image360new;

public class MainFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainFragmentAdapter.ViewHolder target;

  @UiThread
  public MainFragmentAdapter$ViewHolder_ViewBinding(MainFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_main_image, "field 'imageView'", Image360new.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
