/*
 * Dagger factory for the I/O Scheduler: get() calls NetModule.provideSchedulerIO each time and
 * throws NullPointerException if it returns null. create wraps a module, and the static proxy
 * calls the module method without the null check.
 */
package com.rt.RT360.other.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class NetModule_ProvideSchedulerIOFactory implements Factory<Scheduler> {
  private final NetModule module;

  public NetModule_ProvideSchedulerIOFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    return Preconditions.checkNotNull(
        module.provideSchedulerIO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(NetModule module) {  
    return new NetModule_ProvideSchedulerIOFactory(module);
  }

  /** Proxies {@link NetModule#provideSchedulerIO()}. */
  public static Scheduler proxyProvideSchedulerIO(NetModule instance) {  
    return instance.provideSchedulerIO();
  }
}
