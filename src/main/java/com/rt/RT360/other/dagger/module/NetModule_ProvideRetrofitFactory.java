/*
 * Dagger factory for the Retrofit instance. get draws a Gson and an OkHttpClient from their
 * providers, passes them to NetModule.provideRetrofit and rejects a null result. The component
 * builds the factory through create, while the proxy calls the module with objects the caller
 * supplies.
 */
package com.rt.RT360.other.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Gson comes before the client, here and in create. The two have different types, so swapping
   * them would not compile.
   */
  public NetModule_ProvideRetrofitFactory(
      NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {  
    // Gson is resolved before the client, on every get(). A null Retrofit throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /** Proxies {@link NetModule#provideRetrofit(Gson, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(
      NetModule instance, Gson gson, OkHttpClient okHttpClient) {  
    return instance.provideRetrofit(gson, okHttpClient);
  }
}
