/*
 * Fills the four injected fields of a DrawerPresenter from Dagger providers: the model and
 * compositeSubscription inherited from BasePresenter, plus the category and tag mappers.
 * injectMembers rejects a null instance, then assigns all four fields with one get call per
 * provider. The static methods each set one mapper and skip the null check. The constructor and
 * create take the providers by position in the same order, so callers must keep that order.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;
import com.rt.RT360.presenter.mappers.CategoryListMapper;
import com.rt.RT360.presenter.mappers.TagListMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<CategoryListMapper> categoryMapperProvider;
  private final Provider<TagListMapper> tagsMapperProvider;

  public DrawerPresenter_MembersInjector(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CategoryListMapper> categoryMapperProvider,
      Provider<TagListMapper> tagsMapperProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  public static MembersInjector<DrawerPresenter> create(Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CategoryListMapper> categoryMapperProvider,
      Provider<TagListMapper> tagsMapperProvider) {
    return new DrawerPresenter_MembersInjector(
        modelProvider, compositeSubscriptionProvider, categoryMapperProvider, tagsMapperProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A partly injected presenter can only result if a provider's get throws partway through these
    // assignments.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.categoryMapper = categoryMapperProvider.get();
    instance.tagsMapper = tagsMapperProvider.get();
  }

  public static void injectCategoryMapper(DrawerPresenter instance,
      Provider<CategoryListMapper> categoryMapperProvider) {
    instance.categoryMapper = categoryMapperProvider.get();
  }

  public static void injectTagsMapper(DrawerPresenter instance,
      Provider<TagListMapper> tagsMapperProvider) {
    instance.tagsMapper = tagsMapperProvider.get();
  }
}
