/*
 * Dagger factory that builds the OkHttpClient through NetModule.provideOkhttpClient, using a Cache
 * taken from its provider. get resolves the cache on every call, and the static proxy skips both
 * the provider and the null check.
 */
package com.rt.RT360.other.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * The client is shared only as far as the Cache this provider returns is shared.
   */
  private final Provider<Cache> cacheProvider;

  public NetModule_ProvideOkhttpClientFactory(NetModule module, Provider<Cache> cacheProvider) {  
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {  
    // The cache is resolved first, then the module builds a client on it. A null client throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkhttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module, Provider<Cache> cacheProvider) {  
    return new NetModule_ProvideOkhttpClientFactory(module, cacheProvider);
  }

  /** Proxies {@link NetModule#provideOkhttpClient(Cache)}. */
  public static OkHttpClient proxyProvideOkhttpClient(NetModule instance, Cache cache) {  
    return instance.provideOkhttpClient(cache);
  }
}
