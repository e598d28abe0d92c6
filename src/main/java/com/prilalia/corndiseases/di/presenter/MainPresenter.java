/*
 * Handles main-screen navigation. Each drawer or bottom-bar choice builds a fragment with a "type"
 * argument, sets the title and shows or hides the save icon. The type values match the ones
 * DiseasePresenter.onCreateView and InfoPresenter.getContent switch on. A push token is registered
 * with the server through two chained calls and stored only after both succeed. checkToken
 * re-sends a token that was already stored. init must set the view before any navigation method
 * runs.
 */
package com.prilalia.corndiseases.di.presenter;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.beans.server.GeneralResponse;
import com.prilalia.corndiseases.di.view.MainView;
import com.prilalia.corndiseases.ui.fragment.APSFragment;
import com.prilalia.corndiseases.ui.fragment.DiseaseFragment;
import com.prilalia.corndiseases.ui.fragment.InfoFragment;
import com.prilalia.corndiseases.ui.fragment.PrivacyPolicyFragment;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class MainPresenter implements BasePresenter<MainView>{

    private MainView view;
    private final UserManager userManager;
    private final CornApi apiClient;

    public MainPresenter(UserManager userManager, CornApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    @Override
    public void init(MainView view) {
        this.view = view;
    }

    public void pushTokenReceived(String token){
        // registerDevice runs first, and only a successful reply leads on to connectAppToDevice.
        // onNext therefore sees the second call's response, and the token is stored only when that
        // response reports success.
        apiClient.registerDevice(token,"Android")
                .flatMap(new Func1<GeneralResponse, Observable<GeneralResponse>>() {
                    @Override
                    public Observable<GeneralResponse> call(GeneralResponse remote) {
                        if(remote.isSuccess()){
                            return apiClient.connectAppToDevice(token,"Corn Diseases");
                        }
                        return null;
                    }
                })
                .subscribe(new Subscriber<GeneralResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        if(generalResponse.isSuccess()){
                            userManager.setPushToken(token);
                        }
                    }
                });
    }

    public void onDestroy() {

    }

    public void drawerItemClicked(String id) {
        view.bottomInactive();
        Bundle bundle = new Bundle();
        // Unknown ids leave the fragment null. The default case then only hides the save icon and
        // keeps the current fragment.
        Fragment fragment = null;
        switch (id) {
            case "Understanding Corn Diseases and Disorders":
                fragment = new UnderstandingFragment();
                bundle.putString("type", "understanding");
                view.setMainTitle("Understanding Diseases");
                view.hideSaveIcon();
                break;
            case "Diagnostic Tools and Techniques":
                fragment = new UnderstandingFragment();
                bundle.putString("type", "diagnostic");
                view.setMainTitle("Diagnostic Tools");
                view.hideSaveIcon();
                break;
            case "Diseases and Disorders":
                fragment = new DiseaseFragment();
                bundle.putString("type", "Diseases and Disorders");
                view.setMainTitle("Diseases and Disorders");
                view.showSaveIcon();
                break;
            case "Disorders":
                fragment = new DiseaseFragment();
                bundle.putString("type", "Disorders");
                view.setMainTitle("Disorders");
                view.showSaveIcon();
                break;
            case "APS Press":
                fragment = new APSFragment();
                view.setMainTitle("APS Press");
                view.hideSaveIcon();
                break;
            case "Privacy Policy":
                fragment = new PrivacyPolicyFragment();
                view.setMainTitle("Privacy Policy");
                view.hideSaveIcon();
                break;
            // This case does not change the save icon, so it keeps whatever state the previous
            // screen left.
            case "How to use this app":
                fragment = new InfoFragment();
                bundle.putString("type", "How to use this app");
                view.setMainTitle("How to use this app");
                break;
            default:
                view.hideSaveIcon();
                break;

        }
        if(fragment != null) {
            fragment.setArguments(bundle);
            view.changeFragment(fragment);
        }
    }

    /**
     * "save" opens a DiseaseFragment in saved mode. Every other type opens an InfoFragment.
     * "prilalia" passes "prilalia", which InfoPresenter maps to "Ag PhD", and "sponsor" passes
     * "APSPress". An unknown type opens an InfoFragment with no type argument.
     */
    public void bottomClicked(String type){
        view.bottomInactive();
        view.hideSaveIcon();
        Bundle bundle = new Bundle();
        if(!type.equals("save")) {
            InfoFragment fragment = new InfoFragment();
            switch (type) {
                case "prilalia":
                    view.bottomPrilaLiaActive();
                    view.setMainTitle("Ag PhD");
                    bundle.putString("type", "prilalia");
                    break;
                case "sponsor":
                    view.setMainTitle("About APS Press");
                    view.bottomSponsorActive();
                    bundle.putString("type", "APSPress");
                    break;
                default:
                    break;
            }
            fragment.setArguments(bundle);
            view.changeFragment(fragment);
        } else {
            view.bottomSaveActive();
            view.setMainTitle("Saved");
            Fragment fragment = new DiseaseFragment();
            bundle.putString("type","save");
            fragment.setArguments(bundle);
            view.changeFragment(fragment);
        }

    }

    public void onResume() {
        view.setDrawer();
    }

    public void search(String newText) {
        // Each search opens a new DiseaseFragment in "search" mode. The key is passed along, and
        // DiseasePresenter.onCreateView forwards it to getSearchItems.
        Fragment fragment = new DiseaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type","search");
        bundle.putString("key",newText);
        fragment.setArguments(bundle);
        view.setMainTitle("Search");
        view.showSaveIcon();
        view.changeFragment(fragment);
    }

    public void saveIconClicked(){
    }

    public void checkToken(){
        // Only a non-empty stored token is re-registered. On success, pushTokenReceived stores the
        // same token again.
        if(!TextUtils.isEmpty(userManager.getPushToken())){
            pushTokenReceived(userManager.getPushToken());
        }
    }
}
