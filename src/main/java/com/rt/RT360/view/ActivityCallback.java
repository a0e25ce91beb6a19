/*
 * Declares what a host activity offers its fragments and listeners: switching screens,
 * bottom-sheet and drawer control, video search and playback, and promo storage.
 */
package com.rt.RT360.view;

import android.view.View;

import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.presenter.vo.Video;

import java.util.List;

public interface ActivityCallback {
    void initBottomSheet();
    void openBottomSheet();
    void closeBottomSheet();
    /**
     * MainActivity returns the peek height that initBottomSheet recorded, or 0 before that.
     */
    int getBottomSheetHight();
    void startBottomSheetFragment(List<Video> videoList);
    void startMainFragment(List<Object> objectList);
    void startEditionFragment();
    void findVideo(String id, boolean isCategory);
    void startVideoPlayerFragment(Object object, View imageView, View titleView);
    void initDrawer();
    void setPromo(PromoDTO promoDTO);
    String getPromo();
}
