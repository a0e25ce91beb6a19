/*
 * Dagger module that hands the Application given to its constructor to the graph, where ModelImpl
 * and NetModule's providers receive it.
 */
package com.rt.RT360.other.dagger.module;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
