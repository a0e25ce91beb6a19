/*
 * Assigns MainActivity's six view fields from a view tree and clears them again;
 * ButterKnife.bind(this) in MainActivity.onCreate finds this class by its name. The one-argument
 * constructor searches the activity window's decor view, and the other searches any given root.
 * Each lookup is required and throws an exception naming the field when the id is missing or its
 * view has the wrong type. unbind can succeed only once, because it drops the stored target before
 * clearing the fields.
 */
package com.rt.RT360.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rt.RT360.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which works only because they are non-private in MainActivity
    // and in the same package.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_content, "field 'bottomSheet'", FrameLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.drawer_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.bottomSheet = null;
    target.rightIcon = null;
    target.tabLayout = null;
  }
}
