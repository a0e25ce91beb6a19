/*
 * Shows the main list of mixed items. onCreate stores the view, the callback, an initial list and
 * the click listener. onCreateView either builds the adapter from a list it already has or loads
 * one through the model and mapper. Clicks on the adapter go to the listener supplied by the
 * caller, not to this presenter.
 */
package com.rt.RT360.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.RT360.other.listeners.MainListOnClickListener;
import com.rt.RT360.presenter.mappers.MainListMapper;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.adapters.MainFragmentAdapter;
import com.rt.RT360.view.fragments.MainView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class MainPresenter extends BasePresenter {

    private MainView view;
    private ActivityCallback activityCallback;
    private List<Object> mainList;

    MainListOnClickListener mainListOnClickListener;

    @Inject
    MainListMapper mapper;

    @Inject
    public MainPresenter() {
    }

    public void onCreate(MainView view, ActivityCallback activityCallback, List<Object> mainList, MainListOnClickListener mainListOnClickListener) {
        this.view = view;
        this.activityCallback = activityCallback;
        this.mainList = mainList;
        this.mainListOnClickListener = mainListOnClickListener;
    }

    public void onCreateView(Bundle savedInstanceSave) {
        if (savedInstanceSave != null) {
            // When a bundle is present, its "allList" entry replaces the list passed to onCreate.
            // If that entry is absent, the list becomes null, which then triggers a fresh load.
            mainList = (List<Object>) savedInstanceSave.getSerializable("allList");
        }
        if (mainList == null) {
            loadData();
        } else initAdapter();
    }

    private void initAdapter() {
        MainFragmentAdapter mainAdapter = new MainFragmentAdapter(mainList, mainListOnClickListener);
        if (view != null)
            view.showMainList(mainAdapter);
    }

    private void loadData() {
        addSubscription(model.getMainList().
                map(mapper).
                subscribe(new Subscriber<List<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view is left unchanged.
                        Log.d("happy", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<Object> objects) {
                        mainList = objects;
                        initAdapter();
                    }
                }));
    }

}
