/*
 * Dagger factory for CompositeSubscription: get() calls
 * PresenterModule.provideCompositeSubscribtion and throws NullPointerException with the message
 * below if it returns null. create wraps the module, and the static proxy calls the module without
 * that check.
 */
package com.rt.RT360.other.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class PresenterModule_ProvideCompositeSubscribtionFactory implements Factory<CompositeSubscription> {
  private final PresenterModule module;

  public PresenterModule_ProvideCompositeSubscribtionFactory(PresenterModule module) {  
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {  
    // The module method carries no scope, so each get() yields a new CompositeSubscription rather
    // than a shared one.
    return Preconditions.checkNotNull(
        module.provideCompositeSubscribtion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(PresenterModule module) {  
    return new PresenterModule_ProvideCompositeSubscribtionFactory(module);
  }

  /** Proxies {@link PresenterModule#provideCompositeSubscribtion()}. */
  public static CompositeSubscription proxyProvideCompositeSubscribtion(PresenterModule instance) {  
    return instance.provideCompositeSubscribtion();
  }
}
