/*
 * create always returns the same factory, and get builds a new VideoMapper on every call.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class VideoMapper_Factory implements Factory<VideoMapper> {
  private static final VideoMapper_Factory INSTANCE = new VideoMapper_Factory();

  @Override
  public VideoMapper get() {
    return new VideoMapper();
  }

  public static Factory<VideoMapper> create() {
    return INSTANCE;
  }
}
