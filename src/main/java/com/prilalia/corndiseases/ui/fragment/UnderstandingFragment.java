/*
 * Lists either the "understanding" chapters or the diagnostic tools, as chosen by the "type"
 * argument, and shows one item's HTML with its images on page 1 of a ViewFlipper. The list comes
 * from CornApi on an IO thread and, on the main thread, fills the RecyclerView and is kept in
 * itemList. A click fetches that item's detail, lays it out with checkImages, flips the page and
 * posts a title event. setDisplayedChild(0) returns to the list and restores its title.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.Utils;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.beans.events.ChangeMainTitleEvent;
import com.prilalia.corndiseases.beans.server.UnderstandingItemList;
import com.prilalia.corndiseases.ui.activity.BaseActivity;
import com.prilalia.corndiseases.ui.adapter.UnderstandingAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UnderstandingFragment extends Fragment {

    @Inject
    CornApi apiClient;

    @BindView(R.id.lViewAPS) RecyclerView mLViewAPS;
    @BindView(R.id.viewFlipper) ViewFlipper mViewFlipper;
    @BindView(R.id.textInfo) TextView mTextInfo;
    @BindView(R.id.linearContainer) LinearLayout mLinearContainer;

    /**
     * Set only after a successful list response; a click looks up its id and name here by adapter
     * position.
     */
    private List<UnderstandingItemList.Data> itemList;
    private String type;
    // Requests still running when the view goes are dropped, so no answer reaches a left screen.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.aps_fragment, container, false);

        ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        type = getArguments().getString("type");

        // A null type fetches nothing. Any value other than "understanding" selects the diagnostic
        // tools.
        if(type!=null){
            if(type.equals("understanding")){
                getListOfUnderstandings();
            } else {
                getListOfDiagnosticTools();
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

    /**
     * An error only prints its message to standard output; an unsuccessful response leaves the
     * RecyclerView and itemList as they were.
     */
    public void getListOfDiagnosticTools(){
        subscriptions.add(apiClient.getDiagnosticInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(understandingItemList -> {

                    if (understandingItemList.isSuccess()){
                        setAdapter(understandingItemList.getData());
                        // The adapter and itemList hold the same list, so an adapter position
                        // indexes itemList directly.
                        itemList = understandingItemList.getData();
                    }

                }, throwable -> System.out.println(throwable.getMessage())));
    }

    /**
     * Same flow as getListOfDiagnosticTools, against the understanding endpoint.
     */
    public void getListOfUnderstandings(){
        subscriptions.add(apiClient.getUnderstandingInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(understandingItemList -> {

                    if (understandingItemList.isSuccess()){
                        setAdapter(understandingItemList.getData());
                        itemList = understandingItemList.getData();
                    }

                }, throwable -> System.out.println(throwable.getMessage())));
    }

    public void setAdapter(List<UnderstandingItemList.Data> data) {
        // The listener turns the clicked row view into its adapter position. Each response
        // replaces any earlier adapter and layout manager.
        UnderstandingAdapter adapter = new UnderstandingAdapter(data, getActivity(),
                view -> itemClicked(mLViewAPS.getChildAdapterPosition(view)));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLViewAPS.setLayoutManager(layoutManager);
        mLViewAPS.setAdapter(adapter);
    }

    /**
     * position must lie within itemList, which must already hold the list from the same type's
     * response.
     */
    public void itemClicked(int position) {
        // The views that checkImages appended for an earlier chapter go; textInfo stays first.
        mLinearContainer.removeViews(1, mLinearContainer.getChildCount() - 1);
        if(type.equals("understanding")){
            subscriptions.add(apiClient.getUnderstandingDetail(itemList.get(position).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(understandingItemDetail -> {

                        if (understandingItemDetail.isSuccess()){
                            checkImages(understandingItemDetail.getData().getDescription(), mLinearContainer, mTextInfo);
                            // The flip and the title event happen only after a successful detail
                            // has been laid out, so a failed request leaves the list showing.
                            mViewFlipper.setDisplayedChild(1);
                            EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(position).getName()));
                        }

                    }, throwable -> System.out.println(throwable.getMessage())));
        } else {
            // Same as the branch above, but against the diagnostic detail endpoint.
            subscriptions.add(apiClient.getDiagnosticDetail(itemList.get(position).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(diagnosticToolItemDetail -> {

                        if (diagnosticToolItemDetail.isSuccess()){
                            checkImages(diagnosticToolItemDetail.getData().getDescription(), mLinearContainer, mTextInfo);
                            mViewFlipper.setDisplayedChild(1);
                            EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(position).getName()));
                        }

                    }, throwable -> System.out.println(throwable.getMessage())));
        }

    }

    /**
     * 0 is the list page and 1 the detail page that itemClicked flips to.
     */
    public int getDisplayedChild(){
        return mViewFlipper.getDisplayedChild();
    }

    /**
     * Any value other than 0 only flips the page. 0 also resets the main title to the list heading
     * for the current type.
     */
    public void setDisplayedChild(int pos){
        mViewFlipper.setDisplayedChild(pos);
        if(pos==0) {
            if(type.equals("understanding")) {
                EventBus.getDefault().post(new ChangeMainTitleEvent("Understanding Diseases"));
            } else {
                EventBus.getDefault().post(new ChangeMainTitleEvent("Diagnostic Tools"));
            }
        }
    }

    // Splits the HTML at each <img> tag: text goes into text views, images are loaded into new image views
    public void checkImages(String text, LinearLayout mLinearContainer, TextView mTextInfo){

        // Text before the first "<img" goes into mTextInfo. An ImageView and a fresh TextView are
        // appended, and the rest after the tag's ">" recurses into that TextView, so each image is
        // followed by its own text block.
        if(text.contains("<img")){
            int imgStartsAt = text.indexOf("<img");
            // The tag closes with ">" or "/>", and imgEndsAt+1 skips the ">". For "a<img
            // src=x/>b", imgStartsAt is 1, imgEndsAt is 12 and the remainder is "b".
            int imgEndsAt = text.indexOf(">", imgStartsAt);

            mTextInfo.setText(Html.fromHtml(text.substring(0, imgStartsAt)));

            ImageView mImageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            params.setMargins(0,0,0,0);
            mImageView.setLayoutParams(params);
            // Keeps the image's aspect ratio when the wrap-content view is limited by the
            // container's width.
            mImageView.setAdjustViewBounds(true);
            mLinearContainer.addView(mImageView);

            // Picasso loads asynchronously, so an image can appear after the text around it. The
            // substring handed over runs from "<img" up to just before ">".
            Picasso.get().load(extractImageUrl(text.substring(imgStartsAt, imgEndsAt))).into(mImageView);

            TextView mTextView = new TextView(getActivity());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins of 10 dp at the sides and 20 dp on top set each text block apart from the
            // image above it; Utils.convertDpToPixel turns them into pixels.
            textParams.setMargins((int) Utils.convertDpToPixel(10, getActivity()), (int) Utils.convertDpToPixel(20, getActivity()), (int) Utils.convertDpToPixel(10, getActivity()), 0);
            mTextView.setLayoutParams(textParams);
            mLinearContainer.addView(mTextView);

            // The recursion goes as deep as there are img tags, and each tag adds exactly one
            // ImageView and one TextView.
            checkImages(text.substring(imgEndsAt+1), mLinearContainer, mTextView);
        } else {
            // An empty tail, as after a trailing image, leaves that TextView blank; text with no
            // tags fills mTextInfo alone.
            if(text.length() > 0)
            mTextInfo.setText(Html.fromHtml(text));
        }
    }

    /**
     * Returns from the first "http" up to the quote or space that ends the address, whatever type
     * of image it names. The tag must hold such a URL, or substring throws.
     */
    public String extractImageUrl(String url) {
        // For a src value in double quotes, start lands on "http" inside it, and the split at the
        // closing quote drops that quote and the rest of the tag.
        int start = url.indexOf("http");
        return url.substring(start).split("[\"'\\s]")[0];
    }
}
