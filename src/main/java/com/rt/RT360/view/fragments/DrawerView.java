/*
 * Calls the drawer presenter can make on its screen: show one of the two lists, toggle progress,
 * or show the error panel.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Tag;

import java.util.List;

public interface DrawerView {

    void showCategoryList(List<Category> categoryList);

    void showTagList(List<Tag> tags);

    void progressShow();

    void progressStop();

    void errorShow();

}
