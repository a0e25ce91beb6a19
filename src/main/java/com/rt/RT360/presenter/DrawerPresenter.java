/*
 * Loads either the category list or the tag list for a drawer and hands it to the view. onCreate
 * fixes the view, the callback and which list to show. onCreateView restores any saved lists from
 * the bundle, then always starts a fresh load of the chosen list and shows a progress indicator
 * until the result or error arrives. saveInstanceState writes whichever lists are non-null, so a
 * restored list is saved again even if the new load fails.
 */
package com.rt.RT360.presenter;

import android.os.Bundle;

import com.rt.RT360.presenter.mappers.CategoryListMapper;
import com.rt.RT360.presenter.mappers.TagListMapper;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.fragments.DrawerFragment;
import com.rt.RT360.view.fragments.DrawerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class DrawerPresenter extends BasePresenter {

    private DrawerView view;
    private ActivityCallback activityCallback;
    private List<Category> categoryList;
    private List<Tag> tagList;
    private boolean isCategory;

    @Inject
    CategoryListMapper categoryMapper;
    @Inject
    TagListMapper tagsMapper;

    @Inject
    public DrawerPresenter() {
    }

    public void onCreate(DrawerView view, ActivityCallback activityCallback, boolean isCategory) {
        this.view = view;
        this.activityCallback = activityCallback;
        this.isCategory = isCategory;
    }

    public void onCreateView(Bundle savedInstanceState) {
        // Restored lists are kept only for saving and are not shown here. The load below runs
        // regardless and replaces them on success.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable(DrawerFragment.BUNDLE_LIST_CATEGORIES) != null)
                categoryList = (List<Category>) savedInstanceState.getSerializable(DrawerFragment.BUNDLE_LIST_CATEGORIES);
            if (savedInstanceState.getSerializable(DrawerFragment.BUNDLE_LIST_TAGS) != null)
                tagList = (List<Tag>) savedInstanceState.getSerializable(DrawerFragment.BUNDLE_LIST_TAGS);
        }
        // Example: onCreate(view, cb, true) leads here to loadCategory, and false leads to
        // loadTags.
        if (!isCategory) {
            loadTags();
            view.progressShow();
        } else {
            loadCategory();
            view.progressShow();
        }
    }

    private void loadCategory() {
        addSubscription(model.getCategoryList().
                map(categoryMapper).
                subscribe(new Subscriber<List<Category>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.progressStop();
                        view.errorShow();
                    }

                    @Override
                    public void onNext(List<Category> categories) {
                        // Storing the result lets saveInstanceState preserve it when the view is
                        // recreated.
                        categoryList = categories;
                        view.showCategoryList(categoryList);
                        view.progressStop();
                    }
                }));
    }

    private void loadTags() {
        addSubscription(model.getTagList().
                map(tagsMapper).
                subscribe(new Subscriber<List<Tag>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.progressStop();
                        view.errorShow();
                    }

                    @Override
                    public void onNext(List<Tag> tags) {
                        tagList = tags;
                        view.showTagList(tagList);
                        view.progressStop();
                    }
                }));
    }

    public void saveInstanceState(Bundle outState) {

        // Both lists can be saved in the same bundle. Each is copied into an ArrayList so the
        // bundle holds a Serializable value.
        if (categoryList != null)
            outState.putSerializable(DrawerFragment.BUNDLE_LIST_CATEGORIES, new ArrayList<>(categoryList));

        if (tagList != null)
            outState.putSerializable(DrawerFragment.BUNDLE_LIST_TAGS, new ArrayList<>(tagList));
    }

}
