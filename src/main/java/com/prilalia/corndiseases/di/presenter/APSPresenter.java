/*
 * Loads the APS Press item list from the server and hands it to an APSView, then opens a tapped
 * item's description and posts its name as the new main title. init must set the view before the
 * load delivers its result. pressClicked indexes itemList, so it relies on a successful load
 * having filled that list first.
 */
package com.prilalia.corndiseases.di.presenter;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.beans.events.ChangeMainTitleEvent;
import com.prilalia.corndiseases.beans.server.APSPress;
import com.prilalia.corndiseases.di.view.APSView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APSPresenter implements BasePresenter<APSView>{

    private final UserManager userManager;
    private final CornApi apiClient;
    public APSView view;
    /**
     * Set only in onNext when the response succeeds. It stays null until then, and pressClicked
     * reads it by adapter position.
     */
    private List<APSPress.Data> itemList;

    @Override
    public void init(APSView view) {
        this.view = view;
    }

    public APSPresenter(UserManager userManager, CornApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    public void onCreateView(){
        // The request runs on the io scheduler and is observed on the Android main thread, so the
        // view calls in onNext run on the UI thread.
        apiClient.getApsPress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<APSPress>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onNext(APSPress apsPress) {
                        if(apsPress.isSuccess()){
                            itemList = apsPress.getData();
                            view.setAdapter(apsPress.getData());
                        }
                    }
                });
    }

    public void pressClicked(int position){
        // Child 1 of the view flipper is the detail text, which setTextInfo fills next.
        view.setViewFlipperChild(1);
        view.setTextInfo(itemList.get(position).getDescription());
        EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(position).getName()));
    }

}
