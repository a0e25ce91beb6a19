/*
 * Dagger factory that turns AppModule's provideApplication into a Provider and checks the result
 * for null. The component builds it through create, while the proxy method calls the module
 * directly without the check.
 */
package com.rt.RT360.other.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public Application get() {  
    // Returns the Application the module was built with. A null one throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {  
    return new AppModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static Application proxyProvideApplication(AppModule instance) {  
    return instance.provideApplication();
  }
}
