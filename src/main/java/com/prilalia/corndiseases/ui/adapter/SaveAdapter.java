/*
 * Lists saved diseases by name, one row per element of items. Clicks on the name are reported to
 * listener, and clicks on the delete area are posted as a DeleteEvent on the default EventBus.
 * Both carry the row position captured when the row was bound.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.events.DeleteEvent;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.listener.OnDiseaseClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This adapter is used to list saved corn diseases
 */
public class SaveAdapter extends RecyclerView.Adapter<SaveAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount reports the list's current size.
     */
    private List<DiseaseItemData.Data> items;
    /**
     * Receives the position of a tapped name; DiseaseFragment's listener forwards it to the
     * presenter.
     */
    private OnDiseaseClickListener listener;

    /**
     * Constructor for adapter
     */

    public SaveAdapter(List<DiseaseItemData.Data> items, Context context, OnDiseaseClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * On create view holder.
     */
    @Override
    public SaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.save_item, parent, false);

        return new SaveAdapter.ViewHolder(view);
    }

    /**
     * On bind view holder.
     */
    @Override
    public void onBindViewHolder(SaveAdapter.ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
        // Listeners are set again on every bind, so a recycled holder reports the new row's
        // position, not its old one.
        holder.itemName.setOnClickListener(v -> listener.onClick(position));
        // No listener is held for deletes; a subscriber registered on the default bus, such as
        // DiseaseFragment while started, handles them.
        holder.layoutDelete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteEvent(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.layout_delete)
        RelativeLayout layoutDelete;

        /**
         * Constructor for View holder.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
