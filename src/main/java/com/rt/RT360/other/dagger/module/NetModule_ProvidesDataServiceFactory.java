/*
 * Supplies the DataService for injection: get() obtains a Retrofit from its provider and passes it
 * to NetModule.providesDataService, throwing if the result is null.
 */
package com.rt.RT360.other.dagger.module;

import com.rt.RT360.model.DataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesDataServiceFactory implements Factory<DataService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesDataServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataService get() {  
    // The provider lookup and the module call both run on every get(), and this factory keeps no
    // DataService of its own between calls.
    return Preconditions.checkNotNull(
        module.providesDataService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataService> create(
      NetModule module, Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvidesDataServiceFactory(module, retrofitProvider);
  }
}
