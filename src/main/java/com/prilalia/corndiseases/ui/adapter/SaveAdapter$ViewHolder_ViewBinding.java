/*
 * Connects a SaveAdapter.ViewHolder to its saved-item row: the constructor finds the item_name
 * text and the layout_delete container inside source and stores them, and unbind nulls both fields
 * after clearing target, throwing if called twice.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class SaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveAdapter.ViewHolder target;

  public SaveAdapter$ViewHolder_ViewBinding(SaveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the view is absent or of another
    // type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.layoutDelete = null;
  }
}
