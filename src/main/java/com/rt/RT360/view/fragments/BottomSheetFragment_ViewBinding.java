/*
 * Binds the fragment's views and click handlers. It looks up the list, arrow button, progress bar
 * and error panel by id and stores them in the fragment's fields. Both the arrow and the invisible
 * touch area call onButtomSheetOpenClick, and the retry view calls onRetryClick. The clickable
 * views are kept so unbind can remove their listeners, null the fragment's fields and throw if it
 * is called a second time.
 */
package com.rt.RT360.view.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rt.RT360.R;

public class BottomSheetFragment_ViewBinding implements Unbinder {
  private BottomSheetFragment target;

  private View openView;

  private View openInvisibleView;

  private View retryView;

  @UiThread
  public BottomSheetFragment_ViewBinding(final BottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_recycler, "field 'recyclerView'", RecyclerView.class);
    // This view serves as both the imageButton field and a click source. It is found once and then
    // cast, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_open, "field 'imageButton' and method 'onButtomSheetOpenClick'");
    target.imageButton = Utils.castView(view, R.id.bottom_sheet_open, "field 'imageButton'", ImageButton.class);
    openView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtomSheetOpenClick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_bottom_sheet, "field 'errorLinearLayout'", LinearLayout.class);
    // The invisible area is only a click target and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_open_invisible, "method 'onButtomSheetOpenClick'");
    openInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtomSheetOpenClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_bottom_sheet, "method 'onRetryClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageButton = null;
    target.progressBar = null;
    target.errorLinearLayout = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // into the fragment.
    openView.setOnClickListener(null);
    openView = null;
    openInvisibleView.setOnClickListener(null);
    openInvisibleView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
