/*
 * Binds MainFragment's five view fields to their layout views by id, failing at bind time if any
 * view is missing or has the wrong type. unbind sets the fields back to null. There are no click
 * listeners, so unbind only clears fields, and it throws if called a second time.
 */
package com.rt.RT360.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.main_text_view, "field 'textView'", TextView.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.main_collection_image, "field 'collectionImage'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.fragment_main_parent, "field 'parent'", FrameLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.main_fragment_background, "field 'background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field cleared first, so a repeated call sees null and throws
    // instead of clearing twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
    target.collectionImage = null;
    target.parent = null;
    target.background = null;
  }
}
