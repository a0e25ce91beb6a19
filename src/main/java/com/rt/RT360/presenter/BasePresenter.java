/*
 * Base for presenters: subclasses register each Rx subscription through addSubscription so onStop
 * can unsubscribe them all at once; both fields are injected, so they are null until injection has
 * run.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the model and the subscriptions a presenter starts. onStop drops the pending ones and
 * keeps the composite usable for the next start.
 */
public class BasePresenter implements Presenter {

    @Inject
    protected Model model;

    @Inject
    protected CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        compositeSubscription.clear();
    }
}
