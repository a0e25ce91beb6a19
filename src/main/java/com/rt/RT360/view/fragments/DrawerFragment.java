/*
 * Shows a drawer list of either categories or tags in one RecyclerView, chosen by a boolean stored
 * in the fragment's arguments. The hosting activity must implement ActivityCallback, which
 * onAttach stores. onCreate injects the DrawerPresenter and hands it this view, the callback and
 * the flag. onCreateView then asks the presenter to load, passing any saved state, and the
 * presenter reports back through the DrawerView methods. Each list method builds an adapter whose
 * item clicks call findVideo, and keeps it in a field so it can be detached on pause and put back
 * on resume.
 */
package com.rt.RT360.view.fragments;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.other.listeners.OnFindAdapterSelectedListener;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.presenter.DrawerPresenter;
import com.rt.RT360.presenter.Presenter;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.adapters.DrawerCategoryAdapter;
import com.rt.RT360.view.adapters.DrawerTagsAdapter;

import java.util.List;

import javax.inject.Inject;

public class DrawerFragment extends BaseFragment implements DrawerView {

    @BindView(R.id.drawer_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.error_drawer)
    LinearLayout errorLinearLayout;

    VisualManage visualManage;

    ActivityCallback activityCallback;

    DrawerCategoryAdapter adapterCategory;
    DrawerTagsAdapter adapterTag;

    @Inject
    DrawerPresenter drawerPresenter;

    public static final String BUNDLE_LIST_CATEGORIES = "categoryList";
    public static final String BUNDLE_LIST_TAGS = "tags";
    public static final String BUNDLE_IS_CATEGORY = "newInstance";

    @Override
    protected Presenter getPresenter() {
        return drawerPresenter;
    }

    /**
     * The flag goes into the arguments rather than a field because the framework restores
     * arguments when it recreates a fragment through its no-argument constructor.
     */
    public static DrawerFragment newInstance(boolean isCategory) {
        DrawerFragment myFragment = new DrawerFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_IS_CATEGORY, isCategory);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Reads the flag written by newInstance; a fragment built any other way has no arguments, so
     * it should only be created through newInstance.
     */
    private boolean isCategory() {
        return getArguments().getBoolean(BUNDLE_IS_CATEGORY);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The cast is the only check that the host implements ActivityCallback. A failure is
            // rethrown with the host's description, so a wrong host fails at attach time instead
            // of on the first click.
            activityCallback = (ActivityCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement activityCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the next line, which uses the injected presenter;
        // activityCallback was already set in onAttach.
        App.getmNetComponent().inject(this);
        drawerPresenter.onCreate(this, activityCallback, isCategory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs after binding and setting the layout manager, because the presenter may call back
        // into methods that use the bound views.
        drawerPresenter.onCreateView(savedInstanceState);
        visualManage = new VisualManage();
        // A non-zero y from getNavigationBarSize becomes the list's bottom padding; zero leaves
        // the layout's padding as it is.
        Point realSize = VisualManage.getNavigationBarSize(getContext());
        if (realSize.y != 0) {
            recyclerView.setPadding(0, 0, 0, realSize.y);
        }
        return view;
    }

    @Override
    public void showCategoryList(List<Category> categories) {
        // Category clicks pass true and tag clicks pass false to findVideo, so the activity can
        // tell the two kinds of id apart.
        OnFindAdapterSelectedListener adapterSelectedListener = id -> activityCallback.findVideo(id, true);
        adapterCategory = new DrawerCategoryAdapter(categories, adapterSelectedListener);
        recyclerView.setAdapter(adapterCategory);
    }

    @Override
    public void showTagList(List<Tag> tags) {
        OnFindAdapterSelectedListener adapterSelectedListener = id -> activityCallback.findVideo(id, false);
        adapterTag = new DrawerTagsAdapter(tags, adapterSelectedListener, getContext());
        recyclerView.setAdapter(adapterTag);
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
    public void errorShow() {
        errorLinearLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.retry_drawer)
    public void onRetryClick(View view) {
        // Hides the error panel and reruns loading with a null bundle, so the presenter starts as
        // on a first creation instead of restoring state.
        errorLinearLayout.setVisibility(View.GONE);
        drawerPresenter.onCreateView(null);
    }

    @Override
    public void onResume() {
        // Reattaches whichever adapter was built before onPause cleared it; if both exist, the tag
        // adapter wins because it is set last.
        if (adapterCategory != null) {
            recyclerView.setAdapter(adapterCategory);
        }
        if (adapterTag != null) {
            recyclerView.setAdapter(adapterTag);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Detaches the adapter while paused; onResume restores it from adapterCategory or
        // adapterTag.
        recyclerView.setAdapter(null);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle, which onCreateView passes back to it
        // when the fragment is recreated.
        drawerPresenter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
