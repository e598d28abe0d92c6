/*
 * Drawer list that talks to the rest of the app only through EventBus's default instance, so it
 * holds no listener. Each list_item row shows one entry's label. Whatever subscribes to
 * DrawerItemClicked decides what a label means, so editing a string in drawer_items changes what
 * gets matched.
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
import com.prilalia.corndiseases.beans.events.DrawerItemClicked;
import com.prilalia.corndiseases.beans.local.DrawerItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the drawer entries; a tap posts DrawerItemClicked with the entry's name.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private List<DrawerItem> items;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read once at bind time and captured below, so the posted label is exactly the text this
        // row displays.
        String name = items.get(position).getName();
        holder.itemName.setText(name);
        // Reaches only subscribers registered on the default bus at the moment of the tap. If none
        // are registered, the tap has no effect on the screen.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new DrawerItemClicked(name)));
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
