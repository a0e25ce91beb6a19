/*
 * Fills the four injected fields of a BottomSheetPresenter from Dagger providers: the model and
 * compositeSubscription inherited from BasePresenter, and the two video-list mappers it declares.
 * injectMembers rejects a null instance and then assigns all four fields. It writes the inherited
 * fields directly rather than going through BasePresenter's injector. The static methods each set
 * a single mapper and skip the null check.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;
import com.rt.RT360.presenter.mappers.AllVideoListMapper;
import com.rt.RT360.presenter.mappers.VideoListMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BottomSheetPresenter_MembersInjector
    implements MembersInjector<BottomSheetPresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<VideoListMapper> videoListMapperProvider;
  private final Provider<AllVideoListMapper> allVideoListMapperProvider;

  public BottomSheetPresenter_MembersInjector(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoListMapper> videoListMapperProvider,
      Provider<AllVideoListMapper> allVideoListMapperProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.videoListMapperProvider = videoListMapperProvider;
    this.allVideoListMapperProvider = allVideoListMapperProvider;
  }

  public static MembersInjector<BottomSheetPresenter> create(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoListMapper> videoListMapperProvider,
      Provider<AllVideoListMapper> allVideoListMapperProvider) {
    return new BottomSheetPresenter_MembersInjector(
        modelProvider,
        compositeSubscriptionProvider,
        videoListMapperProvider,
        allVideoListMapperProvider);
  }

  @Override
  public void injectMembers(BottomSheetPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider get call, so the presenter receives whatever instance each
    // provider hands out, whether shared or new.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.videoListMapper = videoListMapperProvider.get();
    instance.allVideoListMapper = allVideoListMapperProvider.get();
  }

  public static void injectVideoListMapper(BottomSheetPresenter instance,
      Provider<VideoListMapper> videoListMapperProvider) {
    instance.videoListMapper = videoListMapperProvider.get();
  }

  public static void injectAllVideoListMapper(BottomSheetPresenter instance,
      Provider<AllVideoListMapper> allVideoListMapperProvider) {
    instance.allVideoListMapper = allVideoListMapperProvider.get();
  }
}
