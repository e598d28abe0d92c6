/*
 * Declares how Dagger creates a DiseasePresenter, passing it the injected UserManager and CornApi;
 * being unscoped, it yields a fresh presenter per request.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;

import dagger.Provides;

@dagger.Module
public class DiseaseModule {

    @Provides
    public DiseasePresenter provideDiseasePresenter(UserManager userManager, CornApi apiClient) {
        return new DiseasePresenter(userManager, apiClient);
    }

}
