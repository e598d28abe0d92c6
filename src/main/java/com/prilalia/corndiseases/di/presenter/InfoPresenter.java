/*
 * Fetches one block of content text for an info screen and passes it to the view. getContent picks
 * the request from the screen type. "How to use this app" uses the usage endpoint, and every other
 * type except "save" uses the generic content endpoint with a mapped key. Both requests run on the
 * io scheduler and report on the main thread. A successful response sets the content, and an error
 * goes to showErrorMessage.
 */
package com.prilalia.corndiseases.di.presenter;

import android.view.View;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.beans.server.ContentInfo;
import com.prilalia.corndiseases.di.view.InfoView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPresenter implements BasePresenter<InfoView> {

    private InfoView view;
    private UserManager userManager;
    private CornApi apiClient;

    @Override
    public void init(InfoView view) {
        this.view = view;
    }

    public InfoPresenter(UserManager userManager, CornApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    /**
     * Maps the screen type to the server content key. Example: "prilalia" requests "Ag PhD" and
     * "APSPress" requests "APSPress".
     */
    public void getContent(String type) {
        String item = "";
        // Types outside the three cases keep the initial key, and they are still requested unless
        // they are "save".
        switch (type) {
            case "APSPress":
                item = "APSPress";
                break;
            case "prilalia":
                item = "Ag PhD";
                break;
            case "How to use this app":
                item = "Help";
                break;
        }
        // The help type is checked on its own and goes to getUsageContent, so its mapped "Help"
        // key is not sent.
        if(type.equals("How to use this app")) {
            apiClient.getUsageContent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ContentInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showErrorMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(ContentInfo contentInfo) {
                            if(contentInfo.isSuccess()){
                                view.setContent(contentInfo.getData().getContent());
                            }
                        }
                    });
        } else if(!type.equals("save")){
            apiClient.getContent(item)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ContentInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showErrorMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(ContentInfo contentInfo) {
                            if(contentInfo.isSuccess()){
                                view.setContent(contentInfo.getData().getContent());
                            }
                        }
                    });
        }
    }

    public void calculateRevealPosition(String type, View view) {
    }
}
