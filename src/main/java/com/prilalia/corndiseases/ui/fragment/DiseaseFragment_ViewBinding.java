/*
 * Binds the views of the disease screen into a DiseaseFragment and later releases them, acting as
 * a Butter Knife Unbinder. The constructor finds six views by id inside the source view and
 * assigns them to the fragment's fields. unbind clears those same fields and the stored target.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class DiseaseFragment_ViewBinding implements Unbinder {
  private DiseaseFragment target;

  public DiseaseFragment_ViewBinding(DiseaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // and the quoted field name appears in that error.
    target.mLViewDiseases = Utils.findRequiredViewAsType(source, R.id.lViewDiseases, "field 'mLViewDiseases'", RecyclerView.class);
    target.mLViewGroup = Utils.findRequiredViewAsType(source, R.id.lViewGroupItems, "field 'mLViewGroup'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mLViewDetails = Utils.findRequiredViewAsType(source, R.id.lViewDetails, "field 'mLViewDetails'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DiseaseFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLViewDiseases = null;
    target.mLViewGroup = null;
    target.mImage = null;
    target.mViewFlipper = null;
    target.mLViewDetails = null;
    target.mSearch = null;
  }
}
