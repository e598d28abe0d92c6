/*
 * Builds the object graph that AppComponent declares, filling screens' fields and supplying
 * presenters. A Builder collects the modules, requiring only ApplicationModule and creating the
 * rest with their no-argument constructors, then hands them to AppComponentImpl. That
 * implementation wires the application context, shared preferences, user manager, HTTP client,
 * REST adapter and CornApi as cached providers, each built from earlier ones, so each exists once
 * per component. Presenters are not cached: every request and every injection asks the module for
 * one again.
 */
package com.prilalia.corndiseases.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.UserManager_Factory;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.module.APSModule;
import com.prilalia.corndiseases.di.module.APSModule_ProvideAPSPresenterFactory;
import com.prilalia.corndiseases.di.module.ApiModule;
import com.prilalia.corndiseases.di.module.ApiModule_ProvideApiRestAdapterFactory;
import com.prilalia.corndiseases.di.module.ApiModule_ProvideGeoQuestApiFactory;
import com.prilalia.corndiseases.di.module.ApplicationModule;
import com.prilalia.corndiseases.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.prilalia.corndiseases.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.prilalia.corndiseases.di.module.DiseaseModule;
import com.prilalia.corndiseases.di.module.DiseaseModule_ProvideDiseasePresenterFactory;
import com.prilalia.corndiseases.di.module.InfoModule;
import com.prilalia.corndiseases.di.module.InfoModule_ProvideInfoPresenterFactory;
import com.prilalia.corndiseases.di.module.MainModule;
import com.prilalia.corndiseases.di.module.MainModule_ProvideMainPresenterFactory;
import com.prilalia.corndiseases.di.module.NetworkModule;
import com.prilalia.corndiseases.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.prilalia.corndiseases.di.presenter.APSPresenter;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;
import com.prilalia.corndiseases.di.presenter.InfoPresenter;
import com.prilalia.corndiseases.di.presenter.MainPresenter;
import com.prilalia.corndiseases.ui.activity.MainActivity;
import com.prilalia.corndiseases.ui.activity.MainActivity_MembersInjector;
import com.prilalia.corndiseases.ui.activity.SplashActivity;
import com.prilalia.corndiseases.ui.activity.SplashActivity_MembersInjector;
import com.prilalia.corndiseases.ui.fragment.APSFragment;
import com.prilalia.corndiseases.ui.fragment.APSFragment_MembersInjector;
import com.prilalia.corndiseases.ui.fragment.DiseaseFragment;
import com.prilalia.corndiseases.ui.fragment.DiseaseFragment_MembersInjector;
import com.prilalia.corndiseases.ui.fragment.InfoFragment;
import com.prilalia.corndiseases.ui.fragment.InfoFragment_MembersInjector;
import com.prilalia.corndiseases.ui.fragment.PrivacyPolicyFragment;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * The only entry point is builder(); the private constructor blocks instances of this holder
 * class.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Returns a new, empty Builder on each call.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the providers and modules for one graph; one instance exists per build() call.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Providers are assigned in initialize, not where they are declared, so they are null until it
     * runs.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<RestAdapter> provideApiRestAdapterProvider;

    private Provider<CornApi> provideGeoQuestApiProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Presenter modules are kept as fields because the provide methods call them on every request
     * rather than through providers.
     */
    private final MainModule mainModule;

    private final DiseaseModule diseaseModule;

    private final InfoModule infoModule;

    private final APSModule aPSModule;

    /**
     * Stores the presenter modules first, then builds the provider chain; the other modules are
     * only needed during initialize.
     */
    private AppComponentImpl(
        ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam,
        ApiModule apiModuleParam,
        MainModule mainModuleParam,
        DiseaseModule diseaseModuleParam,
        InfoModule infoModuleParam,
        APSModule aPSModuleParam) {
      this.mainModule = mainModuleParam;
      this.diseaseModule = diseaseModuleParam;
      this.infoModule = infoModuleParam;
      this.aPSModule = aPSModuleParam;
      initialize(applicationModuleParam, networkModuleParam, apiModuleParam, mainModuleParam, diseaseModuleParam, infoModuleParam, aPSModuleParam);
    }

    /**
     * Providers are created in dependency order: each factory receives a provider made on an
     * earlier line, so moving a line would hand a factory a null field.
     */
    private void initialize(final ApplicationModule applicationModuleParam,final NetworkModule networkModuleParam,final ApiModule apiModuleParam,final MainModule mainModuleParam,final DiseaseModule diseaseModuleParam,final InfoModule infoModuleParam,final APSModule aPSModuleParam) {
      // DoubleCheck.provider memoizes the first value, giving each binding one instance for this
      // component.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // UserManager is built by its own injectable constructor with the cached preferences.
      this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(provideSharedPreferencesProvider));
      // The HTTP client is made from the application context, and the REST adapter then wraps that
      // client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider));
      this.provideApiRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideApiRestAdapterFactory.create(apiModuleParam, provideOkHttpClientProvider));
      // CornApi is created from the cached REST adapter, so all presenters and fragments share one
      // API client.
      this.provideGeoQuestApiProvider = DoubleCheck.provider(ApiModule_ProvideGeoQuestApiFactory.create(apiModuleParam, provideApiRestAdapterProvider));
    }

    /**
     * Each inject override forwards to a private helper that sets that screen's fields.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(InfoFragment infoFragment) {
      injectInfoFragment(infoFragment);
    }

    @Override
    public void inject(DiseaseFragment diseaseFragment) {
      injectDiseaseFragment(diseaseFragment);
    }

    @Override
    public void inject(APSFragment apsFragment) {
      injectAPSFragment(apsFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(UnderstandingFragment understandingFragment) {
      injectUnderstandingFragment(understandingFragment);
    }

    /**
     * Does nothing: no fields of this fragment are set by the graph.
     */
    @Override
    public void inject(PrivacyPolicyFragment privacyPolicyFragment) {
    }

    /**
     * Calls the module's provide method each time, passing the cached user manager and API client;
     * the result is not cached here.
     */
    @Override
    public MainPresenter provideMainPresenter() {
      return MainModule_ProvideMainPresenterFactory.provideMainPresenter(mainModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
    }

    @Override
    public DiseasePresenter provideDiseasePresenter() {
      return DiseaseModule_ProvideDiseasePresenterFactory.provideDiseasePresenter(diseaseModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
    }

    @Override
    public InfoPresenter provideInfoPresenter() {
      return InfoModule_ProvideInfoPresenterFactory.provideInfoPresenter(infoModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
    }

    @Override
    public APSPresenter provideAPSPresenter() {
      return APSModule_ProvideAPSPresenterFactory.provideAPSPresenter(aPSModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
    }

    /**
     * Each injection asks for a presenter again, so a recreated activity receives whatever the
     * module returns on that call.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenter());
      return instance;
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      InfoFragment_MembersInjector.injectPresenter(instance, provideInfoPresenter());
      return instance;
    }

    private DiseaseFragment injectDiseaseFragment(DiseaseFragment instance) {
      DiseaseFragment_MembersInjector.injectPresenter(instance, provideDiseasePresenter());
      return instance;
    }

    private APSFragment injectAPSFragment(APSFragment instance) {
      APSFragment_MembersInjector.injectPresenter(instance, provideAPSPresenter());
      return instance;
    }

    /**
     * The splash screen gets only the shared user manager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * This fragment gets the API client directly instead of a presenter.
     */
    private UnderstandingFragment injectUnderstandingFragment(UnderstandingFragment instance) {
      UnderstandingFragment_MembersInjector.injectApiClient(instance, provideGeoQuestApiProvider.get());
      return instance;
    }
  }

  /**
   * Collects module instances before build(); setters can be called in any order, and a later call
   * replaces an earlier one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private MainModule mainModule;

    private DiseaseModule diseaseModule;

    private InfoModule infoModule;

    private APSModule aPSModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException for a null module, so a null never reaches the
     * graph.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder diseaseModule(DiseaseModule diseaseModule) {
      this.diseaseModule = Preconditions.checkNotNull(diseaseModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder aPSModule(APSModule aPSModule) {
      this.aPSModule = Preconditions.checkNotNull(aPSModule);
      return this;
    }

    /**
     * ApplicationModule has no default: if it was never set, checkBuilderRequirement throws
     * IllegalStateException. Any other unset module is replaced by a new instance, so
     * builder().applicationModule(m).build() works with defaults for the rest.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (diseaseModule == null) {
        this.diseaseModule = new DiseaseModule();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (aPSModule == null) {
        this.aPSModule = new APSModule();
      }
      // Each build() returns a new component with its own singletons, so calling it twice gives
      // two user managers and two API clients.
      return new AppComponentImpl(applicationModule, networkModule, apiModule, mainModule, diseaseModule, infoModule, aPSModule);
    }
  }
}
