/*
 * Dagger factory that wraps NetModule.provideGson as a Provider with a null check. The component
 * obtains it through create, and the proxy calls the module directly.
 */
package com.rt.RT360.other.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    // Every get() builds a new Gson; the component wraps this factory in DoubleCheck to share
    // one.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetModule module) {  
    return new NetModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link NetModule#provideGson()}. */
  public static Gson proxyProvideGson(NetModule instance) {  
    return instance.provideGson();
  }
}
