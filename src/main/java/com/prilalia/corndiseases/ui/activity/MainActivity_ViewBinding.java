/*
 * Connects MainActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by id, checks its type and stores it in the activity's field. For
 * the four clickable views it also installs a listener that calls the matching method. unbind
 * reverses all of this. The quoted field and method names are used only in the error message
 * thrown when a view is missing or has the wrong type.
 */
package com.prilalia.corndiseases.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.corndiseases.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, which also marks this binding as used up.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View bottomSaveClickView;
  private View bottomSponsorClickView;
  private View bottomPrilaliaClickView;
  private View iconSaveClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set. MainActivity calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent from the hierarchy or the
    // view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLViewDrawer = Utils.findRequiredViewAsType(source, R.id.lViewDrawer, "field 'mLViewDrawer'", RecyclerView.class);
    target.mBottomSaveIcon = Utils.findRequiredViewAsType(source, R.id.bottom_save_icon, "field 'mBottomSaveIcon'", ImageView.class);
    // A view that is both a field and a click target is found once and then cast. Its failure
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bottom_save, "field 'mBottomSave' and method 'bottomSave'");
    target.mBottomSave = Utils.castView(view, R.id.bottom_save, "field 'mBottomSave'", LinearLayout.class);
    bottomSaveClickView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the frame after an accepted
    // click, so a quick double tap calls bottomSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomSave();
      }
    });
    target.mBottomSponsorIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sponsor_icon, "field 'mBottomSponsorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_sponsor, "field 'mBottomSponsor' and method 'bottomSponsor'");
    target.mBottomSponsor = Utils.castView(view, R.id.bottom_sponsor, "field 'mBottomSponsor'", LinearLayout.class);
    bottomSponsorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomSponsor();
      }
    });
    target.mBottomPrilaliaIcon = Utils.findRequiredViewAsType(source, R.id.bottom_prilalia_icon, "field 'mBottomPrilaliaIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_prilalia, "field 'mBottomPrilalia' and method 'bottomPrilaLia'");
    target.mBottomPrilalia = Utils.castView(view, R.id.bottom_prilalia, "field 'mBottomPrilalia'", LinearLayout.class);
    bottomPrilaliaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomPrilaLia();
      }
    });
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconSave, "field 'mIconSave' and method 'save'");
    target.mIconSave = Utils.castView(view, R.id.iconSave, "field 'mIconSave'", ImageView.class);
    iconSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mDrawerSearch = Utils.findRequiredViewAsType(source, R.id.drawerSearch, "field 'mDrawerSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mLViewDrawer = null;
    target.mBottomSaveIcon = null;
    target.mBottomSave = null;
    target.mBottomSponsorIcon = null;
    target.mBottomSponsor = null;
    target.mBottomPrilaliaIcon = null;
    target.mBottomPrilalia = null;
    target.mMainTitle = null;
    target.mIconSave = null;
    target.mDrawerSearch = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    bottomSaveClickView.setOnClickListener(null);
    bottomSaveClickView = null;
    bottomSponsorClickView.setOnClickListener(null);
    bottomSponsorClickView = null;
    bottomPrilaliaClickView.setOnClickListener(null);
    bottomPrilaliaClickView = null;
    iconSaveClickView.setOnClickListener(null);
    iconSaveClickView = null;
  }
}
