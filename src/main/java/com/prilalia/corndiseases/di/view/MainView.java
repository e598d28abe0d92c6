/*
 * Calls a presenter makes on the main screen: drawer setup, bottom button highlighting, fragment
 * swaps, title text and size, and the save icon.
 */
package com.prilalia.corndiseases.di.view;

import android.app.Fragment;

public interface MainView {
    void setDrawer();

    void bottomInactive();

    void bottomSaveActive();

    void bottomSponsorActive();

    void bottomPrilaLiaActive();

    void changeFragment(Fragment fragment);

    void setMainTitle(String title);

    void showSaveIcon();

    void hideSaveIcon();

    void setMainTitleSize(int size);
}
