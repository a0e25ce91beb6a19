/*
 * Links a BottomSheetAdapter.ViewHolder to its row's views: the constructor looks both views up
 * once in the row and stores them in the holder's fields, and unbind clears them so the holder no
 * longer holds the views.
 */
package com.rt.RT360.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rt.RT360.R;

/**
 * Binds the holder's image and title views by id. findRequiredViewAsType throws if either view is
 * missing or has another type.
 */
public class BottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.ViewHolder target;

  @UiThread
  public BottomSheetAdapter$ViewHolder_ViewBinding(BottomSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_card_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_card_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
