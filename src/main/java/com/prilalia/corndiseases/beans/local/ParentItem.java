package com.prilalia.corndiseases.beans.local;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * A section of the details list: its title, and the children shown while it is expanded.
 */
public class ParentItem implements ParentListItem {

    private final String text;
    private final List<ChildItem> childItems;

    public ParentItem(String text, List<ChildItem> childItems) {
        this.text = text;
        this.childItems = childItems;
    }

    public String getText() {
        return text;
    }

    @Override
    public List<ChildItem> getChildItemList() {
        return childItems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
