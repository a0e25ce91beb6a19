/*
 * Runs the single-activity shell. On a fresh start it shows the edition picker when the saved
 * locale is "none", and the splash otherwise. It then switches to the main screen, which builds
 * the navigation drawer with two tabs and the bottom sheet of videos. Fragments call back through
 * ActivityCallback to swap screens, open or close the sheet, run a search inside it, and launch
 * the player activity with a shared-element transition. The sheet's slide callback and the icon
 * animation listener share the isBottomSheetUp and isBottomSheetDown flags, and the promo URL is
 * kept in SharedPreferences so it persists across launches.
 */
package com.rt.RT360.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.other.listeners.BottomSheetOpenCloseListener;
import com.rt.RT360.other.listeners.IOnBackPressedListener;
import com.rt.RT360.other.listeners.RightIconListener;
import com.rt.RT360.other.widgets.VisualManage;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.fragments.BottomSheetFragment;
import com.rt.RT360.view.fragments.DrawerFragment;
import com.rt.RT360.view.fragments.EditionFragment;
import com.rt.RT360.view.fragments.MainFragment;
import com.rt.RT360.view.fragments.SplashScreenFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Hosts every main-area screen in R.id.content under one tag. The drawer and bottom sheet are
 * built only once the main screen starts, or on the restore of the main screen.
 */
public class MainActivity extends AppCompatActivity implements ActivityCallback, TabLayout.OnTabSelectedListener {

    /**
     * Bound views must be non-private, because MainActivity_ViewBinding assigns these fields
     * directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Every main-area fragment is placed under this tag, so onCreate and the restore can look it
     * up to tell whether a screen exists and which one it is.
     */
    private static String TAG = "TAG";

    /**
     * Tag of the fragment in the bottom sheet container; the restore uses it to reuse a restored
     * sheet fragment.
     */
    private static String BOTTOM_TAG = "Bottom_TAG";

    /**
     * Tag for the drawer content fragment, which is replaced on each tab switch.
     */
    public static final String DRAWER_TAG = "Drawer_TAG";

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.bottom_sheet_content)
    FrameLayout bottomSheet;

    @BindView(R.id.right_icon)
    ImageButton rightIcon;

    @BindView(R.id.drawer_tab_layout)
    TabLayout tabLayout;

    private FragmentManager fragmentManager;

     /**
      * Rebuilt on each initDrawer call; it links the drawer to the toolbar's navigation icon.
      */
     ActionBarDrawerToggle toggle;

    /**
     * Always this activity; it is handed to RightIconListener while the sheet is collapsed.
     */
    private ActivityCallback activityCallback;

    /**
     * The two flags stay opposite to each other and start in the down state. They flip only when
     * onSlide crosses 0.4, and isBottomSheetUp picks the icon when an animation ends.
     */
    boolean isBottomSheetUp = false;
    boolean isBottomSheetDown = true;

      /**
       * Null until initBottomSheet loads it; openBottomSheet checks for that.
       */
      Animation editionIconAnimate;

    /**
     * The current sheet fragment, set whenever a sheet fragment is placed or restored. onSlide
     * calls it without a null check, so it has to be set before the sheet can be dragged.
     */
    BottomSheetOpenCloseListener bottomSheetOpenCloseListener;

    /**
     * Peek height in pixels after initBottomSheet has run, and 0 before that.
     */
    private int bottomSheetHight;

    /**
     * Held only in memory, from the last setPromo call, and passed to the player when a promo URL
     * is saved.
     */
    PromoDTO promoDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getmNetComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so that the views already exist.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        activityCallback = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Runs only on a fresh start. After recreation the fragment manager already holds the
        // restored screen under TAG, and replacing it would discard that screen.
        if(fragmentManager.findFragmentByTag(TAG) == null) {
            // "none" sends the user to the edition picker first; any other locale goes to the
            // splash, which later calls startMainFragment.
            if(App.get(this).getLocale().equals("none")) {
                replaceFragment(new EditionFragment(), false);
            } else {
                replaceFragment(new SplashScreenFragment(), false);
            }
            // The toolbar stays hidden for the splash and the edition picker; startMainFragment
            // shows it again.
            getSupportActionBar().hide();

        }
    }

    /**
     * Each call replaces whatever is in R.id.content under TAG. commitAllowingStateLoss lets the
     * change run even after state has been saved, but that change may then be lost if the activity
     * is recreated.
     */
    public void replaceFragment(Fragment fragment, boolean addToStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment, TAG);
        // Every call in this class passes false, so back never returns to an earlier main-area
        // screen.
        if (addToStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void startMainFragment(List<Object> objectList) {
        // The toolbar slides in, the background TransitionDrawable runs for 300 ms, and the main
        // fragment fades in over 500 ms.
        Animation toobarAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.translate_from_top);
        toolbar.startAnimation(toobarAnimation);
        getSupportActionBar().show();
        // The cast needs the drawer layout's background to be a TransitionDrawable, or it throws
        // ClassCastException.
        TransitionDrawable transition = (TransitionDrawable) drawerLayout.getBackground();
        transition.startTransition(300);
        Fragment fragment = MainFragment.newInstance(objectList);
        Fade fade = new Fade();
        fade.setDuration(500);
        fragment.setEnterTransition(fade);
        replaceFragment(fragment, false);
        // Both need the main screen up. Each initDrawer call adds two more tabs, so they run once:
        // here, or on the restore of a main screen.
        initDrawer();
        initBottomSheet();
    }

    @Override
    public void initDrawer() {
        toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Once the toggle is registered, the toolbar icon follows the drawer as it slides;
        // syncState then matches the icon to the drawer's current open state.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

        // The navigation view is widened to the full display width, so the drawer covers the whole
        // screen; for example, a 1080-pixel-wide display gives a 1080-pixel drawer.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        MainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        ((DrawerLayout.LayoutParams) navigationView.getLayoutParams()).width = width;

        // onTabSelected maps position 0 to DrawerFragment.newInstance(true) and position 1 to
        // newInstance(false).
        tabLayout.addTab(tabLayout.newTab().setText("Category"));
        tabLayout.addTab(tabLayout.newTab().setText("Tags"));
        // The first tab's content is placed by hand because the listener is added only after the
        // tabs exist, so the first tab's automatic selection never reaches onTabSelected.
        replaceDrawerFragment(DrawerFragment.newInstance(true));
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 exist, and each selection builds a new drawer fragment instead of
        // reusing the old one.
        int position = tab.getPosition();
        switch(position) {
            case 0:
                replaceDrawerFragment(DrawerFragment.newInstance(true));
                break;
            case 1:
                replaceDrawerFragment(DrawerFragment.newInstance(false));
                break;
        }
    }

    public void replaceDrawerFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.drawer_fragment, fragment, DRAWER_TAG);
        // A plain commit throws IllegalStateException if the activity's state has already been
        // saved.
        transaction.commit();
    }

    @Override
    public void initBottomSheet() {
        editionIconAnimate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.edition_icon_anim);


        // A non-zero y is the navigation bar height, and it is added to the peek so the peeking
        // strip sits above the bar. For example, a peek of 200 with a 144-pixel bar becomes 344.
        Point navigationBar = VisualManage.getNavigationBarSize(this);
        if(navigationBar.y != 0) {
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(
                    BottomSheetBehavior.from(bottomSheet).getPeekHeight() + navigationBar.y);
            bottomSheetHight =  BottomSheetBehavior.from(bottomSheet).getPeekHeight() + navigationBar.y;
        }
        // Whichever branch ran, this sets bottomSheetHight to the peek height now in effect: 344
        // in the example above, or the unchanged peek when there is no bar.
        bottomSheetHight = BottomSheetBehavior.from(bottomSheet).getPeekHeight();

        Animation bottomSheetAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_from_bottom);
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheet.startAnimation(bottomSheetAnimation);

        // While the sheet is collapsed, clicks go through activityCallback; the state callback
        // below swaps the listener each time the sheet settles.
        rightIcon.setOnClickListener(new RightIconListener(activityCallback, drawerLayout));

        initAnimationRightIcon();

        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // A collapsed sheet gets a listener built on the activity callback, and an
                // expanded one gets a listener built on the sheet view. Dragging and settling
                // states keep the previous listener.
                switch(newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        rightIcon.setOnClickListener(new RightIconListener(activityCallback, drawerLayout));
                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        rightIcon.setOnClickListener(new RightIconListener(bottomSheet, drawerLayout));
                        break;
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The flags make each crossing of 0.4 act once per direction. Sliding from 0.3 to
                // 0.5 opens once, while a later move from 0.5 to 0.6 does nothing, and an offset
                // of exactly 0.4 never acts.
                if(slideOffset > 0.4f) {
                    if (isBottomSheetDown) {
                        isBottomSheetDown = false;
                        isBottomSheetUp = true;
                        rightIcon.startAnimation(editionIconAnimate);
                        bottomSheetOpenCloseListener.bottomSheetOpen();
                        bottomSheet.setBackgroundColor(getResources().getColor(R.color.black));
                    }
                } else if(slideOffset < 0.4f) {
                    if(isBottomSheetUp) {
                        isBottomSheetDown = true;
                        isBottomSheetUp = false;
                        rightIcon.startAnimation(editionIconAnimate);
                        bottomSheetOpenCloseListener.bottomSheetClose();
                        bottomSheet.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }
        });
    }

    @Override
    public void openBottomSheet() {
        // The null checks let this run before initBottomSheet; the sheet is still set to expanded
        // either way.
        if(rightIcon != null) {
            if(editionIconAnimate != null) {
                rightIcon.startAnimation(editionIconAnimate);
            }
        }
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void closeBottomSheet() {
        // This expects initBottomSheet to have loaded editionIconAnimate already.
        rightIcon.startAnimation(editionIconAnimate);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public int getBottomSheetHight() {
        return bottomSheetHight;
    }

    @Override
    public void startBottomSheetFragment(List<Video> videoList) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new fragment becomes the slide listener so that onSlide reaches it; the restore
        // passes a null list here.
        BottomSheetFragment bottomSheet = BottomSheetFragment.newMainInstance(videoList);
        bottomSheetOpenCloseListener = bottomSheet;
        transaction.replace(R.id.bottom_sheet_content, bottomSheet, BOTTOM_TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void findVideo(String id, boolean isCategory) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // isCategory is passed to the search fragment unchanged, and the fragment becomes the
        // slide listener.
        BottomSheetFragment fragment = BottomSheetFragment.newSearchInstance(id, isCategory);
        bottomSheetOpenCloseListener = fragment;
        transaction.replace(R.id.bottom_sheet_content, fragment, BOTTOM_TAG);
        transaction.commit();
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
        }
        // A collapsed sheet is expanded to show the search, and an expanded one asks its fragment
        // to search again. A sheet that is dragging or settling gets neither.
        if(BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            openBottomSheet();
        } else if(BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetOpenCloseListener.reSearch();
        }
    }

    @Override
    public void startEditionFragment() {
        // A peek of 0 hides the sheet strip, and the locked drawer can no longer be swiped open
        // while the edition picker shows.
        replaceFragment(new EditionFragment(), false);
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(0);
        getSupportActionBar().hide();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void startVideoPlayerFragment(Object object, View imageView, View titleView) {
        Intent intent = new Intent(MainActivity.this, VideoPlayerActivity.class);
        // The object must be Serializable, or the cast throws ClassCastException.
        intent.putExtra(VideoPlayerActivity.BUNDLE_VIDEO_OBJECT,(Serializable) object);
        // The promo is attached only when a non-empty promo URL is saved; that check reads
        // preferences, while promoDTO lives only in memory.
        if(!getPromo().equals(""))
            intent.putExtra(VideoPlayerActivity.BUNDLE_PROMO ,promoDTO);
        // The image and title views are paired by the transition names in string resources, so the
        // player can animate matching views.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, Pair.create(imageView, getResources().
                                getString(R.string.transition_name_image)),
                        Pair.create(titleView,getResources().getString(R.string.transition_name_text)));
        this.startActivity(intent, options.toBundle());
    }

    @Override
    public void setPromo(PromoDTO promo) {
        promoDTO = promo;
        // One string resource names both the preference file and the key. promo is dereferenced,
        // so it must not be null, and apply writes in the background.
        SharedPreferences sharedPref = this.getSharedPreferences(this.getString(R.string.saved_watch_promo),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(getString(R.string.saved_watch_promo), promo.getVideo().getFullhd());
        editor.apply();
    }

    @Override
    public String getPromo() {
        SharedPreferences sharedPref = this.getSharedPreferences(this.getString(R.string.saved_watch_promo),Context.MODE_PRIVATE);
        // Returns "" when nothing has been saved; the value survives app restarts.
        return sharedPref.getString(getString(R.string.saved_watch_promo), "");
    }

    private void initAnimationRightIcon() {
        editionIconAnimate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is chosen when the animation ends, so the animation plays on the old
                // icon: the language icon while the sheet is down, and the clear icon while it is
                // up.
                if(!isBottomSheetUp) {
                    rightIcon.setImageResource(R.drawable.ic_language_white_24px);
                } else {
                    rightIcon.setImageResource(R.drawable.ic_clear_white_24px);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = fragmentManager.getFragments();
        IOnBackPressedListener backPressedListener = null;
        // Only an EditionFragment is checked, and it must implement IOnBackPressedListener or the
        // cast throws.
        for(Fragment fragment : fragments) {
            if(fragment instanceof EditionFragment) {
                backPressedListener = (IOnBackPressedListener) fragment;
                break;
            }
        }
        // Back is handled in this order: the edition picker handles it itself; otherwise an open
        // drawer closes and also collapses an expanded sheet; otherwise an expanded sheet
        // collapses; otherwise the default back behaviour runs.
        if(backPressedListener != null) {
            backPressedListener.onBackPressed();
        } else if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
            if(BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if(BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reselecting a tab keeps the current drawer fragment.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }



    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onStart, and only when there is saved state to restore.
        super.onRestoreInstanceState(savedInstanceState);
        // Views and listeners are not rebuilt from saved state, so the restore redoes the
        // main-screen setup, only when the main screen shows: the splash does it when it ends, and
        // the toolbar stays hidden as before. The restored sheet fragment is kept; without one the
        // sheet loads all videos itself.
        if (!(fragmentManager.findFragmentByTag(TAG) instanceof MainFragment)) {
            getSupportActionBar().hide();
            return;
        }
        TransitionDrawable transition = (TransitionDrawable) drawerLayout.getBackground();
        transition.startTransition(300);
        Fragment sheet = fragmentManager.findFragmentByTag(BOTTOM_TAG);
        if (sheet == null) startBottomSheetFragment(null);
        else bottomSheetOpenCloseListener = (BottomSheetOpenCloseListener) sheet;
        // The slide listener was assigned just above, so onSlide has a target as soon as the sheet
        // can be dragged.
        initBottomSheet();
        initDrawer();
    }
}
