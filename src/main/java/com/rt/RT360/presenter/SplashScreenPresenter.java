/*
 * Runs the splash screen. onCreate stores the activity callback and view, and startData waits
 * before showing loading and fetching splash data through the inherited model. The mapped result
 * tells the activity callback to open the main and bottom sheet fragments and to set the promo
 * when one exists, while an error switches the view to its error state.
 */
package com.rt.RT360.presenter;

import android.os.Handler;

import com.rt.RT360.App;
import com.rt.RT360.presenter.mappers.SplashScreenMapper;
import com.rt.RT360.presenter.mappers.VideoListMapper;
import com.rt.RT360.presenter.vo.SplashScreenVO;
import com.rt.RT360.view.ActivityCallback;
import com.rt.RT360.view.fragments.SplashScreenView;

import javax.inject.Inject;

import rx.Subscriber;

public class SplashScreenPresenter extends BasePresenter  {

    /**
     * Delay in milliseconds before loading starts, so 2000 gives a two-second splash.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private ActivityCallback activityCallback;
    private SplashScreenView view;

    @Inject
    SplashScreenMapper mapper;
    @Inject
    VideoListMapper videoListMapper;

    @Inject
    public SplashScreenPresenter() {

    }

    public void onCreate(ActivityCallback activityCallback, SplashScreenView view){
        App.getmNetComponent().inject(this);
        this.activityCallback = activityCallback;
        this.view = view;

    }

    public void startData(){
        // The Handler binds to the calling thread's looper, so startData must run on a thread that
        // has one. onCreate must come first because the delayed runnable uses view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showLoading();
                loadAllData();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    public void loadAllData() {
        // The raw splash DTO passes through the injected SplashScreenMapper before it reaches the
        // subscriber, and the resulting subscription is handed to addSubscription.
        addSubscription(model.getSplashScreenData()
                .map(mapper)
                .subscribe(new Subscriber<SplashScreenVO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorShow();
                    }

                    @Override
                    public void onNext(SplashScreenVO splashScreenVO) {
                        activityCallback.startMainFragment(splashScreenVO.getMainList());
                        activityCallback.startBottomSheetFragment(splashScreenVO.getAllVideos());
                        // The mapper yields a null promo when the promo list is empty, and in that
                        // case setPromo is skipped.
                        if(splashScreenVO.getPromo() != null){
                            activityCallback.setPromo(splashScreenVO.getPromo());
                        }
                    }
                }));
    }

}
