/*
 * create returns one shared factory instance, and each get call builds a fresh TagListMapper.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class TagListMapper_Factory implements Factory<TagListMapper> {
  private static final TagListMapper_Factory INSTANCE = new TagListMapper_Factory();

  @Override
  public TagListMapper get() {
    return new TagListMapper();
  }

  public static Factory<TagListMapper> create() {
    return INSTANCE;
  }
}
