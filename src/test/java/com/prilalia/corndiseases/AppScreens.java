/*
 * Abstract Robolectric base for screen tests. Before each test, Host.launch starts MainActivity on
 * a 360 by 640 dp configuration and the main looper runs once. After each test, the backend's
 * failing mode is switched off and the activity is torn down. Helpers read the screen through view
 * ids and RecyclerView rows. Actions that may start background work are followed by waitFor, which
 * keeps running the looper until a condition holds. Only rows attached as children of a list are
 * seen, so a list longer than the screen exposes just its laid-out part.
 */
package com.prilalia.corndiseases;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.corndiseases.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.Backend;
import standin.Host;

/**
 * Starts the app as its users do, against the stand-in backend, and works its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppScreens {

    /**
     * Kept so close() can drive the same activity through its teardown.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void launch() {
        controller = Host.launch();
        main = controller.get();
        // One idle pass lets startup work posted to the main looper run before the test body.
        idle();
    }

    @After
    public void close() {
        // Resets the failing mode a test may have turned on, so it does not carry into later
        // tests. @After runs even when the test failed.
        backend().setFailing(false);
        // Pause, stop and destroy, in the order Android uses when it closes an activity.
        controller.pause().stop().destroy();
    }

    protected Backend backend() {
        return Host.backend();
    }

    /** Runs the main looper, its clock and the network threads until the check holds. */
    protected void waitFor(BooleanSupplier check) {
        // At most 500 rounds of an idle pass plus a 10 ms sleep, so about 5 s of real sleep in
        // total. The sleep gives background threads real time, which advancing the looper's clock
        // alone does not.
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition that turned true in the last round
        // passes and one that never did fails here.
        assertTrue(check.getAsBoolean());
    }

    protected void idle() {
        // Runs the tasks due on the main looper and moves its clock 50 ms ahead, so posts delayed
        // by up to that much also run in this pass.
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // Unchecked cast: a wrong T shows up as a ClassCastException at the caller's assignment,
        // and an unknown id yields null.
        return (T) main.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String title() {
        return text(R.id.mainTitle);
    }

    protected void drawer(String entry) {
        // Entries are picked by their visible label, which must match the given string exactly.
        tap(R.id.lViewDrawer, entry);
    }

    protected void back() {
        // Goes through the activity's own Back handling. The idle pass then lets whatever that
        // posts run.
        main.onBackPressed();
        idle();
    }

    /** The names that the list's rows show. */
    protected List<String> rows(int listId) {
        RecyclerView list = view(listId);
        List<String> names = new ArrayList<>();
        // A missing list gives an empty list of names instead of a failure, so waitFor can poll
        // before the screen exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** Waits until the list shows exactly these rows. */
    protected void waitForRows(int listId, String... names) {
        // Order and count must both match. If rows show A then B, waiting for B then A never
        // passes.
        waitFor(() -> rows(listId).equals(List.of(names)));
    }

    /** Waits for the row that shows this name and taps it. */
    protected void tap(int listId, String name) {
        // Waits first, because the rows may still be loading or being filtered.
        waitFor(() -> rows(listId).contains(name));
        RecyclerView list = view(listId);
        // rows() is read again after the wait, and its index lines up with getChildAt because both
        // walk the same attached children. With duplicate labels, indexOf picks the first. The
        // click goes to that row's item_name view.
        list.getChildAt(rows(listId).indexOf(name)).findViewById(R.id.item_name).performClick();
        idle();
    }

    /** The titles of the details sections, and the texts of the open ones. */
    protected List<String> details() {
        // Walks the attached rows. A row with a header adds its title if parent_relative is
        // visible and is skipped otherwise. A row without a header is a child and adds "> " plus
        // its trimmed text. For example, an open Description section yields "Description" followed
        // by "> Anthracnose stalk rot is caused by Colletotrichum graminicola.".
        RecyclerView list = view(R.id.lViewDetails);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.item_parent_name);
            if (header != null && row.findViewById(R.id.parent_relative).getVisibility() == View.VISIBLE) {
                shown.add(header.getText().toString());
            } else if (header == null) {
                // Trimmed so whitespace around the rendered text does not affect comparisons.
                shown.add("> " + ((TextView) row.findViewById(R.id.tvInfoChild)).getText().toString().trim());
            }
        }
        return shown;
    }

    protected void tapSection(String title) {
        RecyclerView list = view(R.id.lViewDetails);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.item_parent_name);
            // contentEquals compares the String with the header's CharSequence, which may be
            // styled text. Every matching header is clicked, not just the first.
            if (header != null && title.contentEquals(header.getText())) {
                // The click goes to the whole row rather than to its header label.
                list.getChildAt(i).performClick();
            }
        }
        // A single idle pass after all clicks lets the list lay itself out again.
        idle();
    }
}
