/*
 * Calls a presenter makes on the bottom sheet: take the adapter, attach or detach the list, and
 * show progress or errors.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.view.adapters.BottomSheetAdapter;

public interface BottomSheetView {
    void initBottomMainAdapter(BottomSheetAdapter adapter);

    void initBottomSearchAdapter(BottomSheetAdapter adapter, String screenName);

    void showList();
    void cleanAdapter();

    void showProgressDialog();

    void progressShow();

    void progressStop();

    void showError();
}
