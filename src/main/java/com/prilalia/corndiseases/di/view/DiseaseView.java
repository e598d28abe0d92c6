/*
 * Operations a presenter calls to show disease data as a flat, grouped, expandable or saved list.
 * It can also show one item's details, messages, errors and alert dialogs, switch or read a view
 * flipper, ask whether the group list is visible, and pop the back stack.
 */
package com.prilalia.corndiseases.di.view;

import com.prilalia.corndiseases.beans.local.ParentItem;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;

import java.util.List;

public interface DiseaseView {

    void setAdapter(List<DiseaseItemData.Data> data);

    void setGroupAdapter(List<DiseaseItemData.Data> data);

    void showErrorMessage(String errorMessage);

    void setExpandableAdapter(List<ParentItem> items);

    void showMessage(String message);

    void setViewFlipperChild(int child);

    void displayDetails(DiseaseItemData.Data data);

    int getViewFlipperDisplayedChild();

    void popBackStack();

    void setSaveAdapter(List<DiseaseItemData.Data> data);

    boolean isGroupVisible();

    void showAlertDialog(String title, String message);
}
