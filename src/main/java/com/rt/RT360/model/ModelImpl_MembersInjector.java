/*
 * Dagger member injector for ModelImpl. It holds one provider per injected field, and
 * injectMembers asks each provider once and writes the result straight into the package-private
 * fields. Providers are asked on every injection, so whether two ModelImpl instances share objects
 * depends only on how those providers are scoped.
 */
package com.rt.RT360.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Fills the four injected fields of ModelImpl. The two schedulers share a type, so they are told
 * apart only by their position in create.
 */
public final class ModelImpl_MembersInjector implements MembersInjector<ModelImpl> {
  private final Provider<DataService> dataServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Scheduler> schedulerUIProvider;

  private final Provider<Scheduler> schedulerIOProvider;

  /**
   * The argument order must match the order in create. Swapping the two Scheduler providers would
   * still compile and would silently exchange the UI and IO threads.
   */
  public ModelImpl_MembersInjector(
      Provider<DataService> dataServiceProvider,
      Provider<Application> applicationProvider,
      Provider<Scheduler> schedulerUIProvider,
      Provider<Scheduler> schedulerIOProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.applicationProvider = applicationProvider;
    this.schedulerUIProvider = schedulerUIProvider;
    this.schedulerIOProvider = schedulerIOProvider;
  }

  /**
   * A static factory used in place of the constructor; it adds nothing beyond calling it.
   */
  public static MembersInjector<ModelImpl> create(
      Provider<DataService> dataServiceProvider,
      Provider<Application> applicationProvider,
      Provider<Scheduler> schedulerUIProvider,
      Provider<Scheduler> schedulerIOProvider) {
    return new ModelImpl_MembersInjector(
        dataServiceProvider, applicationProvider, schedulerUIProvider, schedulerIOProvider);
  }

  @Override
  public void injectMembers(ModelImpl instance) {
    // Null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the fields after it stay unset.
    instance.dataService = dataServiceProvider.get();
    instance.application = applicationProvider.get();
    instance.schedulerUI = schedulerUIProvider.get();
    instance.schedulerIO = schedulerIOProvider.get();
  }

  /**
   * The static helpers set one field alone, with no null check on instance.
   */
  public static void injectDataService(
      ModelImpl instance, Provider<DataService> dataServiceProvider) {
    instance.dataService = dataServiceProvider.get();
  }

  public static void injectApplication(
      ModelImpl instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectSchedulerUI(
      ModelImpl instance, Provider<Scheduler> schedulerUIProvider) {
    instance.schedulerUI = schedulerUIProvider.get();
  }

  public static void injectSchedulerIO(
      ModelImpl instance, Provider<Scheduler> schedulerIOProvider) {
    instance.schedulerIO = schedulerIOProvider.get();
  }
}
