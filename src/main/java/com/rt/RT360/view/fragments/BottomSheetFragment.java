/*
 * Bottom sheet that shows a list of videos in one of two modes, chosen by its arguments. With a
 * video list it runs the presenter's main mode; without one it runs search mode with a search id
 * and a category flag. The presenter supplies the adapter and drives progress, error and list
 * display through the BottomSheetView methods. The open button uses recyclerView.getAdapter() as
 * the sheet's state. A null adapter means closed, so a click asks the activity to open; otherwise
 * it asks the activity to close. bottomSheetOpen and bottomSheetClose rotate and move the arrow,
 * and closing slides the list down and detaches its adapter.
 */
package com.rt.RT360.view.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.other.listeners.BottomSheetOpenCloseListener;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.presenter.BottomSheetPresenter;
import com.rt.RT360.presenter.Presenter;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.adapters.BottomSheetAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class BottomSheetFragment extends BaseFragment implements BottomSheetView, BottomSheetOpenCloseListener {
    /**
     * Argument keys. The presence of BUNDLE_LIST_All decides the mode in onCreate.
     */
    public static final String BUNDLE_LIST_All = "allList";
    public static final String BUNDLE_IS_CATEGORY = "tagOrCategory";
    public static final String BUNDLE_SEARCH_ID = "searchList";
    private ActivityCallback activityCallback;
    @BindView(R.id.bottom_sheet_recycler)
    RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    @Inject
    BottomSheetPresenter bottomSheetPresenter;
    @BindView(R.id.bottom_sheet_open)
    ImageButton imageButton;
    private float arrowYTranslate;
    @BindView(R.id.bottom_sheet_progress_bar)
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    @BindView(R.id.error_bottom_sheet)
    LinearLayout errorLinearLayout;
    /**
     * Set by the presenter through reSearch(). onCreateView then shows the arrow already in its
     * open pose.
     */
    private boolean reSearch = false;

    @Override
    protected Presenter getPresenter() {
        return bottomSheetPresenter;
    }

    /**
     * The list is copied into an ArrayList so it can be stored as a Serializable. A null list
     * stores nothing, which makes onCreate take the search path with a null search id.
     */
    public static BottomSheetFragment newMainInstance(List<Video> list) {

        BottomSheetFragment fragment = new BottomSheetFragment();

        Bundle args = new Bundle();
        if (list != null)
            args.putSerializable(BUNDLE_LIST_All, new ArrayList<>(list));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no list, which makes onCreate pick search mode. isCategory is passed to the
     * presenter unchanged.
     */
    public static BottomSheetFragment newSearchInstance(String searchId, boolean isCategory) {
        BottomSheetFragment fragment = new BottomSheetFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_SEARCH_ID, searchId);
        args.putBoolean(BUNDLE_IS_CATEGORY, isCategory);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unchecked cast of the stored ArrayList. Returns null when the fragment was made by
     * newSearchInstance.
     */
    private List<Video> getAllList() {

        return (List<Video>) getArguments().getSerializable(BUNDLE_LIST_All);
    }

    private boolean isCategory() {
        return getArguments().getBoolean(BUNDLE_IS_CATEGORY);
    }

    private String getSearchId() {
        return getArguments().getString(BUNDLE_SEARCH_ID);
    }


    /**
     * Fails fast if the host activity does not implement ActivityCallback, since the presenter and
     * click handlers call it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the activityCallback interface. If not, it throws an exception.
        try {
            activityCallback = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement activityCallback");
        }

    }

    /**
     * Injection has to run before the presenter is used. onAttach has already set
     * activityCallback, which the presenter receives here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getmNetComponent().inject(this);
        if (getAllList() != null) {
            bottomSheetPresenter.onCreateMain(this, activityCallback, getAllList());
        } else {
            bottomSheetPresenter.onCreateSearch(this, activityCallback, getSearchId(), isCategory());
        }
        // The arrow's open-state Y offset, in whatever units the integer resource holds, shared by
        // every arrow animation.
        arrowYTranslate = getResources().getInteger(R.integer.bottom_sheet_arrow_Ytranslate);
    }

    /**
     * Bound to both the visible arrow and an invisible touch area. Opening also calls showList at
     * once so the list appears.
     */
    @OnClick({R.id.bottom_sheet_open, R.id.bottom_sheet_open_invisible})
    public void onButtomSheetOpenClick(View v) {

        if (recyclerView.getAdapter() == null) {
            activityCallback.openBottomSheet();
            showList();
        } else {
            activityCallback.closeBottomSheet();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Lets the presenter restore or load its data. savedInstanceState is null on first
        // creation.
        bottomSheetPresenter.onCreateView(savedInstanceState);

        if (reSearch) {
            // A duration of 1 ms snaps the arrow to the rotated, shifted pose that bottomSheetOpen
            // animates over 600 ms.
            imageButton.animate().rotationXBy(0f).rotationX(180f).setDuration(1).start();
            imageButton.animate().translationYBy(0).translationY(arrowYTranslate).setDuration(1).start();
        }

        return view;
    }

    /**
     * Only stores the adapter; it is attached later by showList.
     */
    @Override
    public void initBottomMainAdapter(BottomSheetAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void initBottomSearchAdapter(BottomSheetAdapter adapter, String screenName) {
        this.adapter = adapter;

        //sending screen to the Analytics manager
        if (getActivity() != null) {
            AnalyticsManager manager = new AnalyticsManager(getContext());
            manager.setScreenName(getActivity(), screenName);
        }
    }

    @Override
    public void showList() {
        // Does nothing until an adapter has been supplied or while one is already attached. Each
        // new attach wraps the stored adapter in slide-in and scale-in animation adapters.
        if (adapter != null && recyclerView.getAdapter() == null) {
            recyclerView.setVisibility(View.VISIBLE);
            SlideInBottomAnimationAdapter listSlideAdapter = new SlideInBottomAnimationAdapter(adapter);
            recyclerView.setAdapter(new ScaleInAnimationAdapter(listSlideAdapter));

        }
    }

    @Override
    public void cleanAdapter() {
        recyclerView.setAdapter(null);
    }

    @Override
    public void showProgressDialog() {
        // A new indeterminate dialog is made on each call and replaces the earlier reference.
        // onStart cancels the current one if it is still showing.
        progressDialog = new ProgressDialog(this.getContext(),
                R.style.AppTheme_Dark_Dialog);

        progressDialog.setIndeterminate(true);

        progressDialog.show();
    }

    @Override
    public void progressShow() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void progressStop() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorLinearLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.retry_bottom_sheet)
    public void onRetryClick(View view) {
        errorLinearLayout.setVisibility(View.GONE);
        // Passing null makes the presenter treat the retry as a first load rather than a restore.
        bottomSheetPresenter.onCreateView(null);
    }

    @Override
    public void bottomSheetClose() {
        // In search mode it also asks the activity to start a bottom sheet with a null argument.
        // Main mode skips this.
        if (getSearchId() != null) {
            activityCallback.startBottomSheetFragment(null);
        }

        // Slides the list 400 px down over 500 ms while the arrow turns back and returns to 0 over
        // 600 ms.
        recyclerView.animate().translationYBy(0f).translationY(400f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                imageButton.animate().rotationXBy(180f).rotationX(0f).setDuration(600).start();
                imageButton.animate().translationYBy(arrowYTranslate).translationY(0).setDuration(600).start();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                recyclerView.setVisibility(View.INVISIBLE);
                recyclerView.setTranslationY(0);
                // Detaching the adapter marks the sheet as closed for onButtomSheetOpenClick and
                // lets showList attach it again.
                recyclerView.setAdapter(null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    @Override
    public void bottomSheetOpen() {

        // imageButton is null before onCreateView binds the views or after they are unbound, so
        // the arrow animation is skipped then.
        if (imageButton != null) {
            imageButton.animate().rotationXBy(0f).rotationX(180f).setDuration(600).start();
            imageButton.animate().translationYBy(0).translationY(arrowYTranslate).setDuration(600).start();
        }
        showList();
    }

    @Override
    public void reSearch() {
        reSearch = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state, which comes back to it in onCreateView.
        bottomSheetPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
