/*
 * Links a DrawerTagsAdapter.ViewHolder to its title view: the constructor finds the view in the
 * row and stores it in the holder, and unbind sets it back to null.
 */
package com.rt.RT360.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;

/**
 * Binds the holder's title view by id. findRequiredViewAsType throws if the view is missing or
 * has another type.
 */
public class DrawerTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerTagsAdapter.ViewHolder target;

  @UiThread
  public DrawerTagsAdapter$ViewHolder_ViewBinding(DrawerTagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.drawer_tag_card_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerTagsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
