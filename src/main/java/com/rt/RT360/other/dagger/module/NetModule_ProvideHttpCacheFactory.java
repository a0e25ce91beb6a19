/*
 * Dagger factory that builds the HTTP cache through NetModule.provideHttpCache, taking the
 * Application from an injected provider. get keeps nothing itself, so each call asks the module
 * for a new Cache on the same directory, and any sharing must come from whoever wraps this
 * factory.
 */
package com.rt.RT360.other.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  /**
   * Resolved lazily inside get, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {  
    // The Application is fetched on every get() and passed to the module. A null Cache throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      NetModule module, Provider<Application> applicationProvider) {  
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link NetModule#provideHttpCache(Application)}. */
  public static Cache proxyProvideHttpCache(NetModule instance, Application application) {  
    return instance.provideHttpCache(application);
  }
}
