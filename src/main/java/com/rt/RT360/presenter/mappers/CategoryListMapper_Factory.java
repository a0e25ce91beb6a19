/*
 * Hands out one shared factory from create, and its get builds a fresh CategoryListMapper on every
 * call.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class CategoryListMapper_Factory implements Factory<CategoryListMapper> {
  private static final CategoryListMapper_Factory INSTANCE = new CategoryListMapper_Factory();

  @Override
  public CategoryListMapper get() {
    return new CategoryListMapper();
  }

  public static Factory<CategoryListMapper> create() {
    return INSTANCE;
  }
}
