/*
 * Keeps one shared factory for create to return, and get constructs a new VideoListMapper each
 * time.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class VideoListMapper_Factory implements Factory<VideoListMapper> {
  private static final VideoListMapper_Factory INSTANCE = new VideoListMapper_Factory();

  @Override
  public VideoListMapper get() {
    return new VideoListMapper();
  }

  public static Factory<VideoListMapper> create() {
    return INSTANCE;
  }
}
