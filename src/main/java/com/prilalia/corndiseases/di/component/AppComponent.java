/*
 * Declares the Dagger graph for the app: the modules that supply its objects, the activities and
 * fragments whose fields it can fill, and the presenters it can hand out directly. Singleton scope
 * ties scoped bindings to one component instance.
 */
package com.prilalia.corndiseases.di.component;

import com.prilalia.corndiseases.di.module.APSModule;
import com.prilalia.corndiseases.di.module.ApiModule;
import com.prilalia.corndiseases.di.module.ApplicationModule;
import com.prilalia.corndiseases.di.module.DiseaseModule;
import com.prilalia.corndiseases.di.module.InfoModule;
import com.prilalia.corndiseases.di.module.MainModule;
import com.prilalia.corndiseases.di.module.NetworkModule;
import com.prilalia.corndiseases.di.presenter.APSPresenter;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;
import com.prilalia.corndiseases.di.presenter.InfoPresenter;
import com.prilalia.corndiseases.di.presenter.MainPresenter;
import com.prilalia.corndiseases.ui.activity.MainActivity;
import com.prilalia.corndiseases.ui.activity.SplashActivity;
import com.prilalia.corndiseases.ui.fragment.APSFragment;
import com.prilalia.corndiseases.ui.fragment.DiseaseFragment;
import com.prilalia.corndiseases.ui.fragment.InfoFragment;
import com.prilalia.corndiseases.ui.fragment.PrivacyPolicyFragment;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Root application component, defining all supported Dagger modules and which object graphs we can
 * request when injecting objects.
 */
@Singleton @Component(modules = {
    ApplicationModule.class, NetworkModule.class, ApiModule.class, MainModule.class,
    DiseaseModule.class, InfoModule.class, APSModule.class
}) public interface AppComponent {

  // Each inject overload sets the annotated fields of the given screen; the parameter type picks
  // which fields are set.
  void inject(MainActivity mainActivity);

  void inject(SplashActivity splashActivity);

  void inject(DiseaseFragment diseaseFragment);

  // Accepted, though the generated implementation sets nothing on this fragment.
  void inject(PrivacyPolicyFragment privacyPolicyFragment);
  void inject(InfoFragment infoFragment);
  void inject(APSFragment apsFragment);
  void inject(UnderstandingFragment understandingFragment);

  // Presenters can also be requested directly; each one is built from the user manager and the API
  // client.
  MainPresenter provideMainPresenter();
  DiseasePresenter provideDiseasePresenter();
  InfoPresenter provideInfoPresenter();
  APSPresenter provideAPSPresenter();
}
