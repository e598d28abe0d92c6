/*
 * Mutable holder for one child row of the details list: its text, plus an addedViews flag that
 * callers set.
 */
package com.prilalia.corndiseases.beans.local;

/**
 * The HTML text of one details section.
 */
public class ChildItem {

    private String text;
    private boolean addedViews;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAddedViews(boolean addedViews) {
        this.addedViews = addedViews;
    }
}
