/*
 * Connects an APSFragment to its layout: the constructor finds the list, the ViewFlipper and the
 * info text by id inside source, checks each type, and assigns them to the fragment's fields;
 * unbind clears target and then nulls all three fields.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class APSFragment_ViewBinding implements Unbinder {
  private APSFragment target;

  public APSFragment_ViewBinding(APSFragment target, View source) {
    this.target = target;

    target.mLViewAPS = Utils.findRequiredViewAsType(source, R.id.lViewAPS, "field 'mLViewAPS'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'mTextInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    APSFragment target = this.target;
    // Throws on a second unbind because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLViewAPS = null;
    target.mViewFlipper = null;
    target.mTextInfo = null;
  }
}
