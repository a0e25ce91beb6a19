/*
 * Connects DrawerFragment to its inflated layout. The constructor looks up the list, progress bar
 * and error panel by id, stores them in the fragment's fields, and wires the retry view to
 * onRetryClick. unbind reverses this by nulling those fields and removing the click listener, and
 * it may run only once per binding.
 */
package com.rt.RT360.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rt.RT360.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  private View retryDrawerView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // mismatches surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.drawer_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_drawer, "field 'errorLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_drawer, "method 'onRetryClick'");
    // The retry view is kept in a field only so unbind can remove its listener later.
    retryDrawerView = view;
    // The debouncing listener forwards through doClick and drops rapid repeat clicks, so a double
    // tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.errorLinearLayout = null;

    retryDrawerView.setOnClickListener(null);
    retryDrawerView = null;
  }
}
