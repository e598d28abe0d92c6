package com.prilalia.corndiseases.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.server.APSPress;
import com.prilalia.corndiseases.di.presenter.APSPresenter;
import com.prilalia.corndiseases.di.view.APSView;
import com.prilalia.corndiseases.ui.activity.BaseActivity;
import com.prilalia.corndiseases.ui.adapter.APSAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 *This fragment is class to work with view for APS
 */
public class APSFragment extends Fragment implements APSView {

    @BindView(R.id.lViewAPS)
    RecyclerView mLViewAPS;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.textInfo)
    TextView mTextInfo;

    @Inject
    APSPresenter presenter;


    /**
     * This method includes bind and dependencis
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.aps_fragment, container, false);

        // The order matters: views are bound and the presenter injected before presenter.init, so
        // the presenter never sees unbound fields or a null presenter.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        presenter.init(this);

        return view;
    }

    /**
     * This method used to call presenter onCreateView() method
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has returned the view, so the presenter may touch every bound
        // view here.
        presenter.onCreateView();
    }

    /**
     * This method prepare the adapter reuiqured for APS fragment recyclerView
     * @param data
     */
    @Override
    public void setAdapter(List<APSPress.Data> data) {
        // The clicked row view is mapped back to its adapter position, so the presenter receives
        // an index into data.
        APSAdapter adapter = new APSAdapter(data, v -> {
            int position = mLViewAPS.getChildAdapterPosition(v);
            presenter.pressClicked(position);
        });

        // Each call installs a new layout manager and adapter, replacing any earlier list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewAPS.setLayoutManager(manager);
        mLViewAPS.setAdapter(adapter);
    }

    /**
     * This method set viewFlipper child
     * @param viewFlipperChild
     */
    @Override
    public void setViewFlipperChild(int viewFlipperChild) {
        // The index must be a valid child of the flipper. The presenter and getViewFlipperChild
        // share this numbering.
        mViewFlipper.setDisplayedChild(viewFlipperChild);
    }

    /**
     * This method return the ViewFlipper child position
     * @return
     */
    @Override
    public int getViewFlipperChild() {
        return mViewFlipper.getDisplayedChild();
    }

    /**
     * This method set the text info from HTML
     * @param html
     */
    @Override
    public void setTextInfo(String html) {
        mTextInfo.setText(Html.fromHtml(html));
    }
}
