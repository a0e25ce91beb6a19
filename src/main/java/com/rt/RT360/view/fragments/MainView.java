/*
 * Lets the main presenter hand MainFragment a ready adapter to display.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.view.adapters.MainFragmentAdapter;

public interface MainView {

    void showMainList(MainFragmentAdapter adapter);

}
