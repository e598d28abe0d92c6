/*
 * Callbacks a presenter uses to fill a text area and a list, and to set or read a view flipper's
 * child.
 */
package com.prilalia.corndiseases.di.view;

import com.prilalia.corndiseases.beans.server.APSPress;

import java.util.List;

public interface APSView {
    void setTextInfo(String text);
    void setAdapter(List<APSPress.Data> list);
    void setViewFlipperChild(int child);
    int getViewFlipperChild();
}
