/*
 * Fills the four @Inject fields of a VideoPlayerActivity from four providers, one per field, by
 * assigning them directly. create wraps the providers, and each injectMembers call asks every
 * provider again, so whether instances are shared depends on the providers.
 */
package com.rt.RT360.view;

import com.rt.RT360.model.Model;
import com.rt.RT360.presenter.mappers.VideoMapper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<VideoMapper> mapperProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoMapper> mapperProvider) {
    this.picassoProvider = picassoProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoMapper> mapperProvider) {
    return new VideoPlayerActivity_MembersInjector(
        picassoProvider, modelProvider, compositeSubscriptionProvider, mapperProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // A null activity is refused before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-visible or public, so they are written directly rather than through
    // setters.
    instance.picasso = picassoProvider.get();
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.mapper = mapperProvider.get();
  }

  /**
   * Sets picasso alone from a provider and leaves the other three fields untouched.
   */
  public static void injectPicasso(
      VideoPlayerActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
