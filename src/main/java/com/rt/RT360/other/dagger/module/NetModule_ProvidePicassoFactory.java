/*
 * Builds the Picasso instance for Dagger: each get() pulls an Application and an OkHttpClient from
 * their providers and passes both to NetModule.providePicasso, rejecting a null result. The static
 * proxy calls the same module method directly, with no null check.
 */
package com.rt.RT360.other.dagger.module;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;
  private final Provider<Application> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvidePicassoFactory(
      NetModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {  
    // Both providers are read on every call, and a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePicasso(appProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      NetModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider) {  
    return new NetModule_ProvidePicassoFactory(module, appProvider, clientProvider);
  }

  /** Proxies {@link NetModule#providePicasso(Application, OkHttpClient)}. */
  public static Picasso proxyProvidePicasso(
      NetModule instance, Application app, OkHttpClient mClient) {  
    return instance.providePicasso(app, mClient);
  }
}
