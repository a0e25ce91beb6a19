/*
 * Wires the application's dependency graph and fills injection targets on request. A caller
 * creates it through Builder and must supply the app and network modules. build then runs
 * initialize once, which creates every provider and members injector in dependency order and keeps
 * them in fields. Each inject method afterwards hands its target to the matching members injector.
 * Providers wrapped by DoubleCheck act as per-component singletons. The Gson, HTTP cache, OkHttp
 * client, Retrofit, data service, schedulers, Model and Picasso instances are therefore shared by
 * every activity, fragment and presenter that this component injects.
 */
package com.rt.RT360.other.dagger.component;

import android.app.Application;

import com.google.gson.Gson;
import com.rt.RT360.model.DataService;
import com.rt.RT360.model.Model;
import com.rt.RT360.model.ModelImpl;
import com.rt.RT360.model.ModelImpl_MembersInjector;
import com.rt.RT360.other.dagger.module.AppModule;
import com.rt.RT360.other.dagger.module.AppModule_ProvideApplicationFactory;
import com.rt.RT360.other.dagger.module.NetModule;
import com.rt.RT360.other.dagger.module.NetModule_ProvideGsonFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvideHttpCacheFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvideOkhttpClientFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvidePicassoFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvideRetrofitFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvideSchedulerIOFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvideSchedulerUIFactory;
import com.rt.RT360.other.dagger.module.NetModule_ProvidesDataServiceFactory;
import com.rt.RT360.other.dagger.module.PresenterModule;
import com.rt.RT360.other.dagger.module.PresenterModule_ProvideCompositeSubscribtionFactory;
import com.rt.RT360.other.dagger.module.PresenterModule_ProvideDataRepositoryFactory;
import com.rt.RT360.presenter.BasePresenter;
import com.rt.RT360.presenter.BasePresenter_MembersInjector;
import com.rt.RT360.presenter.BottomSheetPresenter;
import com.rt.RT360.presenter.BottomSheetPresenter_Factory;
import com.rt.RT360.presenter.BottomSheetPresenter_MembersInjector;
import com.rt.RT360.presenter.DrawerPresenter;
import com.rt.RT360.presenter.DrawerPresenter_Factory;
import com.rt.RT360.presenter.DrawerPresenter_MembersInjector;
import com.rt.RT360.presenter.MainPresenter;
import com.rt.RT360.presenter.MainPresenter_Factory;
import com.rt.RT360.presenter.MainPresenter_MembersInjector;
import com.rt.RT360.presenter.SplashScreenPresenter;
import com.rt.RT360.presenter.SplashScreenPresenter_Factory;
import com.rt.RT360.presenter.SplashScreenPresenter_MembersInjector;
import com.rt.RT360.presenter.mappers.AllVideoListMapper_Factory;
import com.rt.RT360.presenter.mappers.CategoryListMapper_Factory;
import com.rt.RT360.presenter.mappers.MainListMapper_Factory;
import com.rt.RT360.presenter.mappers.SplashScreenMapper;
import com.rt.RT360.presenter.mappers.SplashScreenMapper_Factory;
import com.rt.RT360.presenter.mappers.SplashScreenMapper_MembersInjector;
import com.rt.RT360.presenter.mappers.TagListMapper_Factory;
import com.rt.RT360.presenter.mappers.VideoListMapper_Factory;
import com.rt.RT360.presenter.mappers.VideoMapper_Factory;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.VideoPlayerActivity;
import com.rt.RT360.view.VideoPlayerActivity_MembersInjector;
import com.rt.RT360.view.fragments.BottomSheetFragment;
import com.rt.RT360.view.fragments.BottomSheetFragment_MembersInjector;
import com.rt.RT360.view.fragments.DrawerFragment;
import com.rt.RT360.view.fragments.DrawerFragment_MembersInjector;
import com.rt.RT360.view.fragments.MainFragment;
import com.rt.RT360.view.fragments.MainFragment_MembersInjector;
import com.rt.RT360.view.fragments.SplashScreenFragment;
import com.rt.RT360.view.fragments.SplashScreenFragment_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public final class DaggerNetComponent implements NetComponent {
  /**
   * These fields hold the graph built by initialize. They are assigned once there and are only
   * read afterwards, by the inject methods.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DataService> providesDataServiceProvider;

  private Provider<Scheduler> provideSchedulerUIProvider;

  private Provider<Scheduler> provideSchedulerIOProvider;

  private MembersInjector<ModelImpl> modelImplMembersInjector;

  private Provider<Model> provideDataRepositoryProvider;

  private Provider<CompositeSubscription> provideCompositeSubscribtionProvider;

  private MembersInjector<BasePresenter> basePresenterMembersInjector;

  private MembersInjector<SplashScreenMapper> splashScreenMapperMembersInjector;

  private Provider<SplashScreenMapper> splashScreenMapperProvider;

  private MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector;

  private Provider<SplashScreenPresenter> splashScreenPresenterProvider;

  private MembersInjector<SplashScreenFragment> splashScreenFragmentMembersInjector;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private MembersInjector<DrawerPresenter> drawerPresenterMembersInjector;

  private Provider<DrawerPresenter> drawerPresenterProvider;

  private MembersInjector<DrawerFragment> drawerFragmentMembersInjector;

  private MembersInjector<BottomSheetPresenter> bottomSheetPresenterMembersInjector;

  private Provider<BottomSheetPresenter> bottomSheetPresenterProvider;

  private MembersInjector<BottomSheetFragment> bottomSheetFragmentMembersInjector;

  private Provider<Picasso> providePicassoProvider;

  private MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;

  /**
   * Private, so only Builder.build can create it, after the required modules have been checked.
   */
  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to configure and obtain this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory receives the provider fields it depends on as
   * references when it is created, so a provider must be assigned before it is passed on, or the
   * factory would keep a null. For example, the HTTP cache needs the application provider, the
   * OkHttp client needs the cache, and Retrofit needs both Gson and the client.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value the factory returns and hands out that same instance on
    // every later get, using double-checked locking so concurrent callers still see one instance.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpCacheFactory.create(
                builder.netModule, provideApplicationProvider));

    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkhttpClientFactory.create(
                builder.netModule, provideHttpCacheProvider));

    // Retrofit captures the shared Gson and OkHttp client providers, so the data service derived
    // from it below sits on that same client instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkhttpClientProvider));

    this.providesDataServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvidesDataServiceFactory.create(
                builder.netModule, provideRetrofitProvider));

    // The UI and IO schedulers have the same Scheduler type and are told apart only by their
    // factories. The type checker therefore cannot catch the two being swapped in the injector
    // calls below.
    this.provideSchedulerUIProvider =
        DoubleCheck.provider(NetModule_ProvideSchedulerUIFactory.create(builder.netModule));

    this.provideSchedulerIOProvider =
        DoubleCheck.provider(NetModule_ProvideSchedulerIOFactory.create(builder.netModule));

    // ModelImpl is not created here. The injector only fills the fields of an instance the caller
    // passes to inject(ModelImpl), reading the data service, the application and both schedulers
    // from the cached providers.
    this.modelImplMembersInjector =
        ModelImpl_MembersInjector.create(
            providesDataServiceProvider,
            provideApplicationProvider,
            provideSchedulerUIProvider,
            provideSchedulerIOProvider);

    // The Model factory receives only the presenter module and no other provider from this graph.
    // DoubleCheck makes the result a single instance, which every presenter injector and the video
    // player injector below receive.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideDataRepositoryFactory.create(builder.presenterModule));

    // This provider is not wrapped in DoubleCheck, so each get goes back to the module factory
    // instead of returning a cached subscription.
    this.provideCompositeSubscribtionProvider =
        PresenterModule_ProvideCompositeSubscribtionFactory.create(builder.presenterModule);

    this.basePresenterMembersInjector =
        BasePresenter_MembersInjector.create(
            provideDataRepositoryProvider, provideCompositeSubscribtionProvider);

    // The mapper factories take no arguments and are not cached here, so every mapper this
    // component supplies comes straight from its factory.
    this.splashScreenMapperMembersInjector =
        SplashScreenMapper_MembersInjector.create(
            MainListMapper_Factory.create(), AllVideoListMapper_Factory.create());

    // Each presenter and mapper provider below pairs a factory with its members injector, so an
    // instance obtained from the provider already has its fields filled.
    this.splashScreenMapperProvider =
        SplashScreenMapper_Factory.create(splashScreenMapperMembersInjector);

    this.splashScreenPresenterMembersInjector =
        SplashScreenPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            VideoListMapper_Factory.create(),
            splashScreenMapperProvider);

    this.splashScreenPresenterProvider =
        SplashScreenPresenter_Factory.create(splashScreenPresenterMembersInjector);

    // Fragments get their presenter through these providers. The presenter providers are not
    // DoubleCheck-wrapped, so each fragment injection receives a presenter from a new factory
    // call.
    this.splashScreenFragmentMembersInjector =
        SplashScreenFragment_MembersInjector.create(splashScreenPresenterProvider);

    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            MainListMapper_Factory.create());

    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);

    this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(mainPresenterProvider);

    this.drawerPresenterMembersInjector =
        DrawerPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            CategoryListMapper_Factory.create(),
            TagListMapper_Factory.create());

    this.drawerPresenterProvider = DrawerPresenter_Factory.create(drawerPresenterMembersInjector);

    this.drawerFragmentMembersInjector =
        DrawerFragment_MembersInjector.create(drawerPresenterProvider);

    this.bottomSheetPresenterMembersInjector =
        BottomSheetPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            VideoListMapper_Factory.create(),
            AllVideoListMapper_Factory.create());

    this.bottomSheetPresenterProvider =
        BottomSheetPresenter_Factory.create(bottomSheetPresenterMembersInjector);

    this.bottomSheetFragmentMembersInjector =
        BottomSheetFragment_MembersInjector.create(bottomSheetPresenterProvider);

    // Picasso is assigned late because it only needs the application and OkHttp client providers,
    // both set above. It is handed the same client provider as Retrofit.
    this.providePicassoProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoFactory.create(
                builder.netModule, provideApplicationProvider, provideOkhttpClientProvider));

    // This is the only injector that receives Picasso. The video player also gets the shared
    // Model, the subscription provider and a video mapper.
    this.videoPlayerActivityMembersInjector =
        VideoPlayerActivity_MembersInjector.create(
            providePicassoProvider,
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            VideoMapper_Factory.create());
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // A no-op injector is used, so this call leaves the activity unchanged.
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  @Override
  public void inject(ModelImpl ModelImpl) {
    // Injects into an instance the caller created; the component never constructs ModelImpl
    // itself.
    modelImplMembersInjector.injectMembers(ModelImpl);
  }

  @Override
  public void inject(BasePresenter presenter) {
    // Fills only the fields known to the BasePresenter injector, taking values from the Model and
    // subscription providers.
    basePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SplashScreenFragment splashScreenFragment) {
    // Each fragment injection pulls one presenter from its provider, already filled through that
    // presenter's members injector.
    splashScreenFragmentMembersInjector.injectMembers(splashScreenFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(DrawerFragment drawerFragment) {
    drawerFragmentMembersInjector.injectMembers(drawerFragment);
  }

  @Override
  public void inject(BottomSheetFragment bottomSheetFragment) {
    bottomSheetFragmentMembersInjector.injectMembers(bottomSheetFragment);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    // Picasso and Model come back as the cached shared instances; the subscription and mapper come
    // straight from their factories.
    videoPlayerActivityMembersInjector.injectMembers(videoPlayerActivity);
  }

  /**
   * Collects modules before build. Each setter rejects null through Preconditions.checkNotNull,
   * which throws NullPointerException, and returns the builder for chaining. Calling a setter
   * twice keeps the last module.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * The net and app modules are required; a missing one raises IllegalStateException naming that
     * module's class. For example, builder().appModule(a).build() fails because netModule was
     * never set. The presenter module falls back to its no-arg constructor.
     */
    public NetComponent build() {
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      return new DaggerNetComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional; replaces the default PresenterModule that build would otherwise create.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
