/*
 * Finds the list, flipper, info text and container views of UnderstandingFragment by id in the
 * source view and assigns them to its fields. Each lookup throws if the view is missing or of
 * another class. unbind nulls these fields and the target.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class UnderstandingFragment_ViewBinding implements Unbinder {
  private UnderstandingFragment target;

  public UnderstandingFragment_ViewBinding(UnderstandingFragment target, View source) {
    this.target = target;

    target.mLViewAPS = Utils.findRequiredViewAsType(source, R.id.lViewAPS, "field 'mLViewAPS'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'mTextInfo'", TextView.class);
    target.mLinearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'mLinearContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnderstandingFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLViewAPS = null;
    target.mViewFlipper = null;
    target.mTextInfo = null;
    target.mLinearContainer = null;
  }
}
