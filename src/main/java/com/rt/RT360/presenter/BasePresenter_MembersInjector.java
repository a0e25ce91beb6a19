/*
 * Fills a BasePresenter's model and compositeSubscription fields from Dagger providers.
 * injectMembers rejects a null instance and then sets both fields. The two static methods each set
 * one field and skip the null check, so a null instance fails there only when the field is
 * written. Each injection calls the provider's get, so whether instances are shared depends on how
 * the providers are scoped.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public BasePresenter_MembersInjector(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<BasePresenter> create(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new BasePresenter_MembersInjector(modelProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static void injectModel(BasePresenter instance, Provider<Model> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectCompositeSubscription(BasePresenter instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
