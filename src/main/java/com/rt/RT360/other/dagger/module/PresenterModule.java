/*
 * Dagger module in which the Model binding is a singleton backed by ModelImpl, while each
 * CompositeSubscription request gets a new instance.
 */
package com.rt.RT360.other.dagger.module;

import com.rt.RT360.model.Model;
import com.rt.RT360.model.ModelImpl;

import dagger.Provides;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public class PresenterModule {

    @Provides
    @Singleton
    Model provideDataRepository(){
        return new ModelImpl();
    }

    @Provides
    CompositeSubscription provideCompositeSubscribtion(){
        return new CompositeSubscription();
    }
}
