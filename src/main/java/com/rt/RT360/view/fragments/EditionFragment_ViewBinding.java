/*
 * Wires six language buttons in EditionFragment's layout to its onClick method. Each button is
 * looked up by id as a required view, so a missing one fails at bind time. Each button is kept in
 * its own field so unbind can remove its listener and drop the reference; the fragment gets no
 * view fields. unbind clears target first and throws if called again.
 */
package com.rt.RT360.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rt.RT360.R;

public class EditionFragment_ViewBinding implements Unbinder {
  private EditionFragment target;

  private View englishView;

  private View spanishView;

  private View arabicView;

  private View frenchView;

  private View russianView;

  private View deutschView;

  @UiThread
  public EditionFragment_ViewBinding(final EditionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the message names the method the view was meant
    // for.
    view = Utils.findRequiredView(source, R.id.english, "method 'onClick'");
    englishView = view;
    // The debouncing listener passes the clicked view to onClick, which reads that view's tag; all
    // six buttons share this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spanish, "method 'onClick'");
    spanishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arabic, "method 'onClick'");
    arabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.french, "method 'onClick'");
    frenchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.russian, "method 'onClick'");
    russianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deutsch, "method 'onClick'");
    deutschView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy of target is kept here, because no fragment fields need nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so the buttons no longer hold callbacks
    // into the fragment.
    englishView.setOnClickListener(null);
    englishView = null;
    spanishView.setOnClickListener(null);
    spanishView = null;
    arabicView.setOnClickListener(null);
    arabicView = null;
    frenchView.setOnClickListener(null);
    frenchView = null;
    russianView.setOnClickListener(null);
    russianView = null;
    deutschView.setOnClickListener(null);
    deutschView = null;
  }
}
