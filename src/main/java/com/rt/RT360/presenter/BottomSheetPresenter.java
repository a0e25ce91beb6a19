/*
 * Drives a bottom-sheet list of videos in one of two modes: every video, or the videos for one
 * category or tag. The host first calls onCreateMain or onCreateSearch to pick the mode and attach
 * the view and callback, and then calls onCreateView. onCreateView either shows a full list it
 * already holds or has restored, or loads one through the model and a mapper. Each loaded list is
 * wrapped in a BottomSheetAdapter whose clicks come back to this presenter. onSaveInstanceState
 * stores the current list for the next onCreateView.
 */
package com.rt.RT360.presenter;

import android.os.Bundle;
import android.view.View;

import com.rt.RT360.other.listeners.MainListOnClickListener;
import com.rt.RT360.presenter.mappers.AllVideoListMapper;
import com.rt.RT360.presenter.mappers.VideoListMapper;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.adapters.BottomSheetAdapter;
import com.rt.RT360.view.fragments.BottomSheetView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class BottomSheetPresenter extends BasePresenter implements MainListOnClickListener {

    private BottomSheetView view;
    private ActivityCallback activityCallback;
    private List<Video> allList;
    private List<Video> searchList;
    /**
     * Holds the category name or tag to search for and is set only by onCreateSearch. Together
     * with allList it picks the branch taken in onCreateView.
     */
    private String cateroryOrTag;
    private boolean isCategory;

    @Inject
    VideoListMapper videoListMapper;
    @Inject
    AllVideoListMapper allVideoListMapper;

    @Inject
    public BottomSheetPresenter() {
    }

    public void onCreateMain(BottomSheetView view, ActivityCallback activityCallback, List<Video> allList) {
        this.view = view;
        this.activityCallback = activityCallback;
        this.allList = allList;
    }

    public void onCreateSearch(BottomSheetView view, ActivityCallback activityCallback, String cateroryOrTag, boolean isCategory) {
        this.view = view;
        this.activityCallback = activityCallback;
        this.cateroryOrTag = cateroryOrTag;
        this.isCategory = isCategory;
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("allList") != null) {
                allList = (List<Video>) savedInstanceState.getSerializable("allList");
            } else {
                searchList = (List<Video>) savedInstanceState.getSerializable("searchList");
            }
        }
        // With neither a full list nor a search term, the full list is loaded. A full list, passed
        // in or restored, is shown at once. Otherwise the search term is loaded as a category or a
        // tag according to isCategory. Example: after onCreateSearch(view, cb, "news", false) with
        // no saved state, loadVideoByTag("news") runs.
        if (allList == null && cateroryOrTag == null) {
            loadData();
            view.progressShow();
        } else if (allList != null)
            initMainAdapter();
        else {
            if (isCategory) {
                loadVideoByCategory(cateroryOrTag);
                view.progressShow();
            } else {
                loadVideoByTag(cateroryOrTag);
                view.progressShow();
            }
        }
    }

    private void initMainAdapter() {
        BottomSheetAdapter adapter = new BottomSheetAdapter(allList, this);
        // When no view is attached, the adapter is built but not shown.
        if (view != null)
            view.initBottomMainAdapter(adapter);
    }

    private void initSearchAdapter(String screenName) {
        BottomSheetAdapter adapter = new BottomSheetAdapter(searchList, this);
        if (view != null) {
            view.initBottomSearchAdapter(adapter, screenName);
            // Search results also make the list visible, a step the main-mode path does not take.
            view.showList();
        }
    }

    private void loadData() {
        addSubscription(model.getAllVideos().
                map(allVideoListMapper).
                subscribe(new Subscriber<List<Video>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator stops and an error is shown, and
                        // allList keeps its previous value.
                        view.progressStop();
                        view.showError();
                    }

                    @Override
                    public void onNext(List<Video> videos) {
                        allList = videos;
                        initMainAdapter();
                        view.progressStop();
                    }

                }));
    }

    private void loadVideoByCategory(String category) {
        addSubscription(model.getVideoByCategory(category).
                map(videoListMapper).
                subscribe(new Subscriber<List<Video>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.progressStop();
                        view.showError();
                    }

                    @Override
                    public void onNext(List<Video> videos) {
                        // A null list is ignored, so neither the adapter nor the progress state
                        // changes.
                        if (videos != null) {
                            searchList = videos;
                            initSearchAdapter("List by category");
                            view.progressStop();
                        }
                    }

                }));
    }

    private void loadVideoByTag(String tag) {
        addSubscription(model.getVideoByTag(tag).
                map(videoListMapper).
                subscribe(new Subscriber<List<Video>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.progressStop();
                        view.showError();
                    }

                    @Override
                    public void onNext(List<Video> videos) {
                        if (videos != null) {
                            searchList = videos;
                            initSearchAdapter("List by tag");
                            view.progressStop();
                        }
                    }

                }));
    }

    public void onSaveInstanceState(Bundle outState) {
        // Only one list is saved, and the full list takes priority. It is copied into an ArrayList
        // so the bundle holds a Serializable value. An empty list still counts, because only null
        // means missing.
        if (!isMainListEmpty())
            outState.putSerializable("allList", new ArrayList<>(allList));
        else if (!isSearchListEmpty())
            outState.putSerializable("searchList", new ArrayList<>(searchList));
    }

    private boolean isMainListEmpty() {
        return allList == null;
    }

    private boolean isSearchListEmpty() {
        return searchList == null;
    }

    /**
     * Only Video items react. The progress dialog is shown before the activity takes over.
     */
    @Override
    public void onClick(Object item, View imageView, View titleView) {
        if (item instanceof Video) {
            this.view.showProgressDialog();
            activityCallback.startVideoPlayerFragment(item, imageView, titleView);
        }
    }

}
