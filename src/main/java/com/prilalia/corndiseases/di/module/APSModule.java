/*
 * Tells Dagger how to build an APSPresenter from the injected UserManager and CornApi, with no
 * scope, so each request constructs a new one.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.APSPresenter;

import dagger.Provides;

@dagger.Module
public class APSModule {

    @Provides
    public APSPresenter provideAPSPresenter(UserManager userManager, CornApi apiClient) {
        return new APSPresenter(userManager, apiClient);
    }
}
