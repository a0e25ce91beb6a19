/*
 * Dagger factory for the Model binding: get() delegates to PresenterModule.provideDataRepository
 * and rejects null, while the static proxy calls it unchecked.
 */
package com.rt.RT360.other.dagger.module;

import com.rt.RT360.model.Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDataRepositoryFactory implements Factory<Model> {
  private final PresenterModule module;

  public PresenterModule_ProvideDataRepositoryFactory(PresenterModule module) {  
    this.module = module;
  }

  @Override
  public Model get() {  
    // Each call here builds a fresh ModelImpl, because this factory does not cache the result
    // itself.
    return Preconditions.checkNotNull(
        module.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Model> create(PresenterModule module) {  
    return new PresenterModule_ProvideDataRepositoryFactory(module);
  }

  /** Proxies {@link PresenterModule#provideDataRepository()}. */
  public static Model proxyProvideDataRepository(PresenterModule instance) {  
    return instance.provideDataRepository();
  }
}
