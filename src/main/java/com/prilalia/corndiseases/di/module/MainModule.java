/*
 * Gives Dagger the recipe for a MainPresenter built from the injected UserManager and CornApi; it
 * is unscoped, so a new presenter is made per request.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.MainPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    @Provides
    public MainPresenter provideMainPresenter(UserManager userManager, CornApi apiClient) {
        return new MainPresenter(userManager, apiClient);
    }

}
