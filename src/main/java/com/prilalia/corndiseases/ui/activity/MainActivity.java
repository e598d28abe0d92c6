/*
 * Hosts the single content area, a toolbar, a navigation drawer and three bottom buttons, acting
 * as the MainView that MainPresenter drives. User actions reach the presenter from several places:
 * the bottom buttons, the save icon, drawer search, and drawer item clicks that arrive as bus
 * events. The presenter calls back through the MainView methods to swap fragments, set the title
 * and toggle the save icon and button selection. The activity is on the default EventBus only
 * between onStart and onStop, so events posted outside that span do not reach it. changeFragment
 * stores each fragment under the tag "fragment", and back handling uses that tag to find it.
 */
package com.prilalia.corndiseases.ui.activity;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.events.ChangeMainTitleEvent;
import com.prilalia.corndiseases.beans.events.DrawerItemClicked;
import com.prilalia.corndiseases.beans.events.GcmRegistrationComplete;
import com.prilalia.corndiseases.beans.events.OnBackPressedEvent;
import com.prilalia.corndiseases.beans.events.SaveEvent;
import com.prilalia.corndiseases.beans.local.DrawerItem;
import com.prilalia.corndiseases.di.presenter.MainPresenter;
import com.prilalia.corndiseases.di.view.MainView;
import com.prilalia.corndiseases.ui.adapter.DrawerAdapter;
import com.prilalia.corndiseases.ui.fragment.APSFragment;
import com.prilalia.corndiseases.ui.fragment.DiseaseFragment;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lViewDrawer)
    RecyclerView mLViewDrawer;
    @BindView(R.id.bottom_save_icon)
    ImageView mBottomSaveIcon;
    @BindView(R.id.bottom_save)
    LinearLayout mBottomSave;
    @BindView(R.id.bottom_sponsor_icon)
    ImageView mBottomSponsorIcon;
    @BindView(R.id.bottom_sponsor)
    LinearLayout mBottomSponsor;
    @BindView(R.id.bottom_prilalia_icon)
    ImageView mBottomPrilaliaIcon;
    @BindView(R.id.bottom_prilalia)
    LinearLayout mBottomPrilalia;
    @BindView(R.id.mainTitle)
    TextView mMainTitle;
    @BindView(R.id.iconSave)
    ImageView mIconSave;
    @BindView(R.id.drawerSearch)
    EditText mDrawerSearch;
    /**
     * Request code that onRequestPermissionsResult compares against to recognise the answer to the
     * notification permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Stays null until getAppComponent().inject(this) runs in onCreate. Every presenter call
     * depends on that having happened first.
     */
    @Inject
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before injection and presenter.init, so the view fields are already
        // set if the presenter calls back into MainView methods.
        ButterKnife.bind(this);
        getAppComponent().inject(this);
        // The presenter is handed this activity as its view before any other presenter call is
        // made.
        presenter.init(this);
        presenter.checkToken();
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The toolbar's own title is hidden because the title is shown in mMainTitle instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toggle puts the drawer icon in the toolbar and opens or closes the drawer when it is
        // tapped. syncState matches the icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                mToolbar,
                R.string.drawer_opened,
                R.string.drawer_closed
        );
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndRequestNotificationPermission();
        }

    }

    @OnClick(R.id.bottom_save)
    void bottomSave() {
        presenter.bottomClicked("save");
    }

    @OnClick(R.id.bottom_sponsor)
    void bottomSponsor() {
        presenter.bottomClicked("sponsor");
    }

    @OnClick(R.id.bottom_prilalia)
    void bottomPrilaLia() {
        presenter.bottomClicked("prilalia");
    }


    @OnClick(R.id.iconSave)
    void save() {
        // The presenter is told first. Then a SaveEvent is posted on the bus so that any
        // registered subscriber can save its own content.
        presenter.saveIconClicked();
        EventBus.getDefault().post(new SaveEvent());
    }

    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        presenter.pushTokenReceived(event.getToken());
    }

    @Subscribe
    public void onEvent(DrawerItemClicked event) {
        // The drawer is closed before the presenter reacts to the chosen item's name.
        mDrawerLayout.closeDrawer(Gravity.START);
        presenter.drawerItemClicked(event.getName());
    }

    @Subscribe
    public void onEvent(ChangeMainTitleEvent event) {
        mMainTitle.setText(event.getTitle());
    }

    @Override
    public void setDrawer() {
        DrawerAdapter adapter = new DrawerAdapter(DrawerItem.getDrawerList(this));
        mLViewDrawer.setLayoutManager(new LinearLayoutManager(this));
        mLViewDrawer.setAdapter(adapter);
        mDrawerLayout.openDrawer(Gravity.START);
        mDrawerSearch.setOnEditorActionListener((textView, action, keyEvent) -> {
            // Only the keyboard's Go action triggers a search. It sends the query to the
            // presenter, closes the drawer, hides the keyboard and returns true to consume the
            // action. Any other action returns false so default handling still runs.
            if (action == EditorInfo.IME_ACTION_GO) {
                presenter.search(mDrawerSearch.getText().toString());
                mDrawerLayout.closeDrawer(Gravity.START);
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(mDrawerSearch.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void bottomSaveActive() {
        mBottomSave.setSelected(true);
        mBottomSaveIcon.setSelected(true);
    }

    @Override
    public void bottomSponsorActive() {
        mBottomSponsor.setSelected(true);
        mBottomSponsorIcon.setSelected(true);
    }

    @Override
    public void bottomPrilaLiaActive() {
        mBottomPrilalia.setSelected(true);
        mBottomPrilaliaIcon.setSelected(true);
    }

    @Override
    public void bottomInactive() {
        mBottomPrilalia.setSelected(false);
        mBottomPrilaliaIcon.setSelected(false);
        mBottomSave.setSelected(false);
        mBottomSaveIcon.setSelected(false);
        mBottomSponsor.setSelected(false);
        mBottomSponsorIcon.setSelected(false);
    }

    @Override
    public void changeFragment(Fragment fragment) {
        // replace removes whatever is in contentLayout, and the transaction is not added to the
        // back stack, so back does not bring the previous fragment back. commit is asynchronous,
        // so findFragmentByTag can still return the old fragment until the transaction runs.
        getFragmentManager().beginTransaction().replace(R.id.contentLayout, fragment, "fragment").commit();
    }

    @Override
    public void setMainTitle(String title) {
        mMainTitle.setText(title);
    }

    @Override
    public void showSaveIcon() {
        mIconSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveIcon() {
        mIconSave.setVisibility(View.GONE);
    }

    @Override
    public void setMainTitleSize(int size) {
        mMainTitle.setTextSize(size);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. Registering the same subscriber twice makes EventBus
        // throw, and this pairing prevents that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so no bus event reaches the activity once it has started
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentByTag("fragment");
        if (fragment instanceof DiseaseFragment) {
            DiseaseFragment diseaseFragment = (DiseaseFragment) fragment;
            // The disease screen handles back itself when its flipper is off child 0 or its group
            // list is hidden, and it is told through an OnBackPressedEvent rather than a direct
            // call. For example, flipper on child 1 posts the event, while child 0 with the groups
            // visible falls through to the default.
            if (diseaseFragment.getViewFlipperDisplayedChild() != 0 || !diseaseFragment.isGroupVisible()) {
                EventBus.getDefault().post(new OnBackPressedEvent());
            } else {
                super.onBackPressed();
            }
        } else if (fragment instanceof APSFragment) {
            APSFragment apsFragment = (APSFragment) fragment;
            // From child 1 the APS screen returns to child 0 and the title is reset to the
            // aps_press string. Any other child leaves the screen.
            if (apsFragment.getViewFlipperChild() == 1) {
                apsFragment.setViewFlipperChild(0);
                mMainTitle.setText(R.string.aps_press);
            } else {
                super.onBackPressed();
            }
        } else if (fragment instanceof UnderstandingFragment) {
            UnderstandingFragment understandingFragment = (UnderstandingFragment) fragment;
            // Any child other than 0 jumps straight back to 0 in one step. Only child 0 lets back
            // leave the screen.
            if (understandingFragment.getDisplayedChild() == 0) {
                super.onBackPressed();
            } else {
                understandingFragment.setDisplayedChild(0);
            }
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Asks only when the permission is not yet granted, and the answer arrives in
     * onRequestPermissionsResult. A denial is only logged, so the app keeps running without
     * notification permission.
     */
    private void checkAndRequestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission not granted, request it
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    PERMISSION_REQUEST_CODE);
        } else {
            // Permission already granted
            Log.d("Permission", "Notification permission already granted");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array means the request was cancelled, and it is treated the same as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permission", "Notification permission granted");
            } else {
                Log.d("Permission", "Notification permission denied");
            }
        }
    }

}
