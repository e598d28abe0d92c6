/*
 * Shows corn diseases as a searchable list, a group list, a saved list or a detail view, and
 * leaves each decision to DiseasePresenter. The presenter calls back through the DiseaseView
 * methods to pick the ViewFlipper child, swap adapters and show dialogs or toasts, while the
 * fragment forwards search text, item clicks and bus events to it. The presenter must be injected
 * and given this view in onCreateView before onViewCreated starts it with the "type" and "key"
 * arguments. Back, save and delete events arrive over the default EventBus only between onStart
 * and onStop.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.events.DeleteEvent;
import com.prilalia.corndiseases.beans.events.OnBackPressedEvent;
import com.prilalia.corndiseases.beans.events.SaveEvent;
import com.prilalia.corndiseases.beans.local.ParentItem;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;
import com.prilalia.corndiseases.di.view.DiseaseView;
import com.prilalia.corndiseases.ui.activity.BaseActivity;
import com.prilalia.corndiseases.ui.activity.MainActivity;
import com.prilalia.corndiseases.ui.adapter.CornAdapter;
import com.prilalia.corndiseases.ui.adapter.ExpandableAdapter;
import com.prilalia.corndiseases.ui.adapter.SaveAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This fragment used to work with view for corn diseases.
 */
public class DiseaseFragment extends Fragment implements DiseaseView {

    @BindView(R.id.search)
    EditText mSearch;
    /**
     * Shares its space with mLViewGroup: the adapter setters show one of the two and hide the
     * other.
     */
    @BindView(R.id.lViewDiseases)
    RecyclerView mLViewDiseases;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    /**
     * Holds the ExpandableAdapter of detail headings built by setExpandableAdapter.
     */
    @BindView(R.id.lViewDetails)
    RecyclerView mLViewDetails;
    /**
     * Shows the map image loaded by displayDetails.
     */
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.lViewGroupItems)
    RecyclerView mLViewGroup;

    /**
     * Null until the activity's component injects it in onCreateView; the callbacks below rely on
     * it.
     */
    @Inject
    DiseasePresenter presenter;


    /**
     * This method includes binds and dependencies
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disease_fragment, container, false);

        // Binding comes first so the view fields are set before the presenter is given this view
        // and can call back into it.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        presenter.init(this);

        return view;
    }

    /**
     * This method used to call presenter onCreateView() method
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments reach the presenter as null, since Bundle.getString returns null for
        // an absent key.
        presenter.onCreateView(getArguments().getString("type"), getArguments().getString("key"));

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including clearing the field, and sends the whole current
                // text rather than the change.
                presenter.search(editable.toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This method shows error message
     *
     * @param errorMessage
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * This method prepares the adapter for recyclerView
     *
     * @param data
     */
    @Override
    public void setAdapter(List<DiseaseItemData.Data> data) {
        // Showing mLViewDiseases and hiding mLViewGroup makes isGroupVisible return false after
        // this call.
        mLViewGroup.setVisibility(View.GONE);
        mLViewDiseases.setVisibility(View.VISIBLE);
        CornAdapter adapter = new CornAdapter(data, getActivity(), position -> {
            // Header titles are read from resources at click time and handed over with the
            // position.
            presenter.diseaseItemClicked(position, getParentTitles());
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mLViewDiseases.setLayoutManager(manager);
        mLViewDiseases.setAdapter(adapter);
    }

    /**
     * Set save adapter to disease recycler view
     *
     * @param data
     */
    @Override
    public void setSaveAdapter(List<DiseaseItemData.Data> data) {
        mLViewGroup.setVisibility(View.GONE);
        mLViewDiseases.setVisibility(View.VISIBLE);
        // With null data the visibility still switches, but the previous adapter stays on
        // mLViewDiseases.
        if (data != null) {
            // Delete taps in this adapter go over the EventBus to onEvent(DeleteEvent), not
            // through this listener.
            SaveAdapter adapter = new SaveAdapter(data, getActivity(), position -> {
                presenter.diseaseItemClicked(position, getParentTitles());
            });
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());

            mLViewDiseases.setLayoutManager(manager);
            mLViewDiseases.setAdapter(adapter);
        }

    }

    /**
     * This method prepares adapter for disease group recycler view
     *
     * @param data
     */
    @Override
    public void setGroupAdapter(List<DiseaseItemData.Data> data) {
        // The reverse of setAdapter: the group list becomes visible, so isGroupVisible returns
        // true.
        mLViewGroup.setVisibility(View.VISIBLE);
        mLViewDiseases.setVisibility(View.GONE);
        CornAdapter adapter = new CornAdapter(data, getActivity(), position -> {
            presenter.diseaseItemClicked(position, getParentTitles());
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewGroup.setLayoutManager(manager);
        mLViewGroup.setAdapter(adapter);
    }

    @Override
    public void setViewFlipperChild(int viewFlipperChild) {
        // Child indices follow the order of the ViewFlipper's children in the layout; the
        // presenter chooses them and reads them back through getViewFlipperDisplayedChild.
        mViewFlipper.setDisplayedChild(viewFlipperChild);
    }

    /**
     * Restart main activity in a new, cleared task
     */
    @Override
    public void popBackStack() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK finishes every activity already in the task, this fragment's host included,
        // before MainActivity starts; it only takes effect together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public int getViewFlipperDisplayedChild() {
        return mViewFlipper.getDisplayedChild();
    }

    @Override
    public void displayDetails(DiseaseItemData.Data item) {
        // Without a map image, mImage keeps the picture it showed before.
        if (item.getMapImage() != null) {
            Picasso.get().load(item.getMapImage()).into(mImage);
        }

    }

    /**
     * Prepare expandable adapter for details listing
     *
     * @param data
     */
    @Override
    public void setExpandableAdapter(List<ParentItem> data) {

        // Each call builds a fresh adapter over data and replaces the one shown before.
        ExpandableAdapter adapter = new ExpandableAdapter(getActivity(), data);
        mLViewDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLViewDetails.setAdapter(adapter);
    }

    /**
     * Shows alertDialog asking whether to save the item to database
     *
     * @param title
     * @param message
     */
    @Override
    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                    // Only the positive button saves; which item is saved is left to the
                    // presenter.
                    presenter.saveItemToDatabase();
                })
                .setNegativeButton(android.R.string.no, (dialog, whichButton) -> {
                    // The negative button only closes the dialog, so nothing reaches the
                    // presenter.
                    dialog.dismiss();
                }).show();
    }

    /**
     * Show toast message
     * @param message
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isGroupVisible() {
        // Reflects the last adapter setter called: setGroupAdapter makes this true, while
        // setAdapter and setSaveAdapter make it false.
        return mLViewGroup.getVisibility() == View.VISIBLE;
    }

    public List<String> getParentTitles() {
        // A new mutable list is built on each call from the disease_headers array, so a caller may
        // change it without affecting later calls.
        String[] array = getActivity().getResources().getStringArray(R.array.disease_headers);
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, array);
        return list;
    }

    /**
     * Subscribed methods run only while this fragment is registered, between onStart and onStop.
     */
    @Subscribe
    public void onEvent(OnBackPressedEvent event) {
        presenter.onBackPressed();
    }

    @Subscribe
    public void onEvent(SaveEvent event) {
        presenter.saveEvent();
    }


    @Subscribe
    public void onEvent(DeleteEvent event) {
        // The position is the one SaveAdapter captured when it bound the tapped row.
        presenter.deleteItem(event.getPosition());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Pairs with the register call in onStart, so a stopped fragment gets no events and a
        // restart can register again without a duplicate registration error.
        EventBus.getDefault().unregister(this);
        super.onStop();

    }
}
