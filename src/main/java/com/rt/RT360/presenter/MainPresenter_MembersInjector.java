/*
 * Fills the model, compositeSubscription and mapper fields of a MainPresenter from three providers
 * that are stored at construction. The static create method only wraps the constructor. The static
 * injectMapper lets a caller set the mapper field alone from a provider it passes in.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;
import com.rt.RT360.presenter.mappers.MainListMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<MainListMapper> mapperProvider;

  public MainPresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<MainListMapper> mapperProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<MainListMapper> mapperProvider) {
    return new MainPresenter_MembersInjector(
        modelProvider, compositeSubscriptionProvider, mapperProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether two presenters share a value depends on how
    // that provider was bound.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static void injectMapper(
      MainPresenter instance, Provider<MainListMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
