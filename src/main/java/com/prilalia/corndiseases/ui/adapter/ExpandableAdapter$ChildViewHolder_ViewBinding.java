/*
 * Connects a ChildViewHolder to the views of its row: the constructor looks up tvInfoChild and
 * item_child inside source, checks each against the expected class and stores it in the holder's
 * fields, and unbind later sets those fields back to null.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class ExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableAdapter.ChildViewHolder target;

  public ExpandableAdapter$ChildViewHolder_ViewBinding(ExpandableAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mChildInfo = Utils.findRequiredViewAsType(source, R.id.tvInfoChild, "field 'mChildInfo'", TextView.class);
    target.mItemChild = Utils.findRequiredViewAsType(source, R.id.item_child, "field 'mItemChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildInfo = null;
    target.mItemChild = null;
  }
}
