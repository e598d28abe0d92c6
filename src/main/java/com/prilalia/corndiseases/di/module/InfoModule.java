/*
 * Teaches Dagger to assemble an InfoPresenter from the injected UserManager and CornApi; having no
 * scope, it builds a new presenter each time.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.InfoPresenter;

import dagger.Provides;

@dagger.Module
public class InfoModule {

    @Provides
    public InfoPresenter provideInfoPresenter(UserManager userManager, CornApi apiClient) {
        return new InfoPresenter(userManager, apiClient);
    }

}
