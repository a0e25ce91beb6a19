/*
 * Dagger factory for the UI Scheduler: get() calls NetModule.provideSchedulerUI each time and
 * throws NullPointerException if it returns null. create wraps a module, and the static proxy
 * calls the module method without the null check.
 */
package com.rt.RT360.other.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class NetModule_ProvideSchedulerUIFactory implements Factory<Scheduler> {
  private final NetModule module;

  public NetModule_ProvideSchedulerUIFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    return Preconditions.checkNotNull(
        module.provideSchedulerUI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(NetModule module) {  
    return new NetModule_ProvideSchedulerUIFactory(module);
  }

  /** Proxies {@link NetModule#provideSchedulerUI()}. */
  public static Scheduler proxyProvideSchedulerUI(NetModule instance) {  
    return instance.provideSchedulerUI();
  }
}
