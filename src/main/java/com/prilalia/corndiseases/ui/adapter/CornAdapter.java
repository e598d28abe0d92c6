/*
 * RecyclerView adapter over disease, disorder or group entries. Each list_item row shows an
 * entry's name, and a tap passes that row's position to OnDiseaseClickListener.onClick.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.listener.OnDiseaseClickListener;

import java.util.List;

/**
 * Lists disease groups, diseases or disorders by name; a tap reports the row's position.
 */
public class CornAdapter extends RecyclerView.Adapter<CornAdapter.ViewHolder> {

    /**
     * Held by reference. Position indexes match this list only while the adapter has been notified
     * of every change to it.
     */
    private List<DiseaseItemData.Data> items;
    private OnDiseaseClickListener listener;

    public CornAdapter(List<DiseaseItemData.Data> items, Context context, OnDiseaseClickListener listener) {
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
        // The lambda captures the position given at this bind. After items change, rows must be
        // bound again before a tap reports the right index. For example, if the entry at 1 moves
        // to 0 without a rebind, the row still reports 1.
        holder.itemView.setOnClickListener(v -> listener.onClick(position));
    }

    /**
     * Must equal items.size() for onBindViewHolder's items.get(position) to stay in range.
     */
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
