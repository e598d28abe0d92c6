/*
 * RecyclerView adapter over APS Press entries. Each row inflates list_item and shows the entry's
 * name. Every row gets the same listener as its click handler, so the listener receives only the
 * clicked View and not the entry behind it.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.server.APSPress;
import com.prilalia.corndiseases.listener.OnAPSClickListener;

import java.util.List;

/**
 * Lists the APS Press items by name; a tap hands the row's view to the listener.
 */
public class APSAdapter extends RecyclerView.Adapter<APSAdapter.ViewHolder> {

    /**
     * Held by reference and indexed by position. Changes to this list appear only after the
     * adapter is notified, and its size is the row count.
     */
    private List<APSPress.Data> items;
    private OnAPSClickListener listener;

    public APSAdapter(List<APSPress.Data> items, OnAPSClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
        // Set again on every bind because rows are recycled. The same listener object serves every
        // row, so no position travels with the click.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
