/*
 * Builds the drawer's entries from the drawer_items string-array resource, one DrawerItem per
 * string in resource order. Each item carries only its label.
 */
package com.prilalia.corndiseases.beans.local;

import android.content.Context;

import com.prilalia.corndiseases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawer entry; its name is the label that MainPresenter.drawerItemClicked switches on.
 */
public class DrawerItem {

    private final String name;

    public DrawerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list each time. An empty array yields an empty list, and duplicate strings
     * give duplicate entries.
     */
    public static List<DrawerItem> getDrawerList(Context context) {
        List<DrawerItem> items = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.drawer_items)) {
            items.add(new DrawerItem(name));
        }
        return items;
    }
}
