/*
 * Shows the home screen: a list of mixed Live, Video, Category and Tag items on a RecyclerView
 * laid out by CircleLayoutManager, with a title, a collection icon and a background tied to the
 * current item. The item list arrives as a serializable ArrayList in the arguments. onCreate
 * injects the MainPresenter and gives it this view, the activity callback, that list and this
 * fragment as the click listener. onCreateView binds the views and starts the presenter, which
 * hands back an adapter through showMainList. Live and Video clicks open the player, while Tag and
 * Category clicks call findVideo.
 */
package com.rt.RT360.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.other.listeners.MainListOnClickListener;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.other.manager.CenterScrollListener;
import com.rt.RT360.other.manager.CircleLayoutManager;
import com.rt.RT360.presenter.BasePresenter;
import com.rt.RT360.presenter.MainPresenter;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.adapters.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainFragment extends BaseFragment implements MainView, MainListOnClickListener {

    @BindView(R.id.main_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.main_text_view)
    TextView textView;
    @BindView(R.id.main_collection_image)
    ImageView collectionImage;
    @BindView(R.id.fragment_main_parent)
    FrameLayout parent;
    @BindView(R.id.main_fragment_background)
    ImageView background;

    /**
     * Collection of RecyclerView items.
     */
    MainFragmentAdapter adapter;
    /**
     * Callback for Activities to process events from Fragment.
     */
    private ActivityCallback activityCallback;
    /**
     * Unbinder for ButterKnife.
     */
    private Unbinder unbinder;

    /**
     * Argument key for the item list; newInstance writes it and getMainList reads it.
     */
    public static final String BUNDLE_DATA = "dataBundle";

    @Inject
    MainPresenter presenter;
    CenterScrollListener centerScrollListener;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Copies the items into an ArrayList so the bundle holds a Serializable list. A null list
     * stores nothing, and getMainList then returns null.
     */
    public static MainFragment newInstance(List<Object> data) {
        MainFragment mainFragment = new MainFragment();
        Bundle args = new Bundle();
        if (data != null) {
            args.putSerializable(BUNDLE_DATA, new ArrayList<>(data));
        }
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
    private List<Object> getMainList() {
        return (List<Object>) getArguments().getSerializable(BUNDLE_DATA);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The activity must implement ActivityCallback; it is used for item clicks and for the
            // bottom sheet height in showMainList.
            activityCallback = (ActivityCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement activityCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter call below. this is passed twice: once as the
        // MainView and once as the MainListOnClickListener.
        App.getmNetComponent().inject(this);
        presenter.onCreate(this, activityCallback, getMainList(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because showMainList, which the presenter may call, uses recyclerView
        // and textView.
        presenter.onCreateView(savedInstanceState);
        // Screen tracking is skipped when no context is available.
        if (getContext() != null) {
            AnalyticsManager analyticsManager = new AnalyticsManager(getContext());
            analyticsManager.setScreenName(getActivity(), "Home");
        }
        return view;
    }

    @Override
    public void showMainList(MainFragmentAdapter adapter) {
        int angle;
        // A detached fragment skips the resource lookup and uses a fixed angle of 17. Otherwise
        // the angle comes from the circle_layout_manager_angle resource, and together with the
        // activity's bottom sheet height it configures CircleLayoutManager.
        if (isDetached()) {
            angle = 17;
        } else {
            angle = getResources().getInteger(R.integer.circle_layout_manager_angle);
        }
        this.adapter = adapter;
        CircleLayoutManager layoutManager = new CircleLayoutManager(getContext(), true, angle, activityCallback.getBottomSheetHight());
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener is given the title, collection image and background views so it can
        // work on them as the list scrolls.
        centerScrollListener = new CenterScrollListener(textView, collectionImage, background, getContext());
        recyclerView.addOnScrollListener(centerScrollListener);
        recyclerView.setAdapter(adapter);
        // Only position 0 is named here, after setAdapter, because getCurrentName reads the
        // adapter back from the RecyclerView.
        textView.setText(getCurrentName(recyclerView, 0));
        // The background timer starts only when the first item of the arguments list (not of the
        // adapter) is a Video, and it uses that video's image URL.
        if (getMainList().get(0) instanceof Video) {
            centerScrollListener.startBackgroundTimer(true, ((Video) getMainList().get(0)).getImageUrl());
        }
    }

    /**
     * Returns name of the item at the given position and shows the collection image for collections.
     *
     * @param recyclerView current RecyclerView.
     * @param position     position of the item.
     * @return name of the item.
     */
    private String getCurrentName(RecyclerView recyclerView, int position) {
        // Relies on setAdapter having been called. For example, a Category at position 0 makes the
        // collection image visible and returns its name, while a Live item hides the image and
        // returns an empty string.
        MainFragmentAdapter mainAdapter = (MainFragmentAdapter) recyclerView.getAdapter();
        Object item = mainAdapter.getItem(position);
        if (item instanceof Live) {
            collectionImage.setVisibility(View.GONE);
            return "";
        }
        if (item instanceof Video) {
            collectionImage.setVisibility(View.GONE);
            return ((Video) item).getName();
        }
        if (item instanceof Category) {
            collectionImage.setVisibility(View.VISIBLE);
            return ((Category) item).getName();
        }
        if (item instanceof Tag) {
            collectionImage.setVisibility(View.VISIBLE);
            return ((Tag) item).getName();
        }
        // Any other item type leaves the image visibility unchanged and returns an empty name.
        return "";
    }

    @Override
    public void onClick(Object object, View imageView, View titleView) {
        // Live and Video items open the player with the clicked image view. Tag and Category items
        // call findVideo with their id, and the flag is true only for Category.
        if (object instanceof Live) {
            activityCallback.startVideoPlayerFragment(object, imageView, textView);
        } else if (object instanceof Video) {
            activityCallback.startVideoPlayerFragment(object, imageView, textView);
        } else if (object instanceof Tag) {
            activityCallback.findVideo(((Tag) object).getId(), false);
        } else if (object instanceof Category) {
            activityCallback.findVideo(((Category) object).getId(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the unbinder throws if it runs
        // twice, which this once-per-view callback avoids.
        unbinder.unbind();
    }
}
