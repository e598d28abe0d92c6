/*
 * Connects a ParentViewHolder to its row's views: the constructor finds four views by id inside
 * source, checks each against the expected class, and writes them into the holder's fields; unbind
 * drops the target and nulls the same four fields.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class ExpandableAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private ExpandableAdapter.ParentViewHolder target;

  public ExpandableAdapter$ParentViewHolder_ViewBinding(ExpandableAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.mParentName = Utils.findRequiredViewAsType(source, R.id.item_parent_name, "field 'mParentName'", TextView.class);
    target.mImageCollapse = Utils.findRequiredViewAsType(source, R.id.list_parent_item_collapse_image, "field 'mImageCollapse'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mParentRelative = Utils.findRequiredViewAsType(source, R.id.parent_relative, "field 'mParentRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.ParentViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentName = null;
    target.mImageCollapse = null;
    target.mImage = null;
    target.mParentRelative = null;
  }
}
