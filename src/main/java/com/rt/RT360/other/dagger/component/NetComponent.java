/*
 * Declares the singleton-scoped injector built from the app, network and presenter modules; each
 * inject overload fills the fields of one kind of target.
 */
package com.rt.RT360.other.dagger.component;

import com.rt.RT360.model.ModelImpl;
import com.rt.RT360.other.dagger.module.AppModule;
import com.rt.RT360.other.dagger.module.NetModule;
import com.rt.RT360.other.dagger.module.PresenterModule;
import com.rt.RT360.presenter.BasePresenter;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.VideoPlayerActivity;
import com.rt.RT360.view.fragments.BottomSheetFragment;
import com.rt.RT360.view.fragments.DrawerFragment;
import com.rt.RT360.view.fragments.MainFragment;
import com.rt.RT360.view.fragments.SplashScreenFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live once per component instance, not once per process. Dagger picks
 * the overload by compile-time type, so a subclass passed as a declared type gets only that type's
 * fields filled.
 */
@Singleton
@Component(
        modules = { AppModule.class, NetModule.class, PresenterModule.class })
public interface NetComponent {
    void inject(MainActivity mainActivity);
    void inject(ModelImpl modelImpl);
    void inject(BasePresenter presenter);
    void inject(SplashScreenFragment splashScreenFragment);
    void inject(MainFragment mainFragment);
    void inject(DrawerFragment drawerFragment);
    void inject(BottomSheetFragment bottomSheetFragment);
    void inject(VideoPlayerActivity videoPlayerActivity);
}
