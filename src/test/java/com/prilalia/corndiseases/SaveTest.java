/*
 * Robolectric tests for saving a disease's details on the phone and managing the saved list.
 * Saving goes through the toolbar's save icon and a confirm dialog. Only a positive answer adds a
 * DatabaseItem row, which keeps the local key apart from the server id. The Saved bottom item
 * lists the rows in saved order, opens one on the details page, filters by name regardless of case
 * and deletes through a row's delete control. A DeleteEvent posted while the saved list is not
 * shown changes nothing. Saved rows must also survive a restart of the application and the
 * activity.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.corndiseases.beans.events.DeleteEvent;
import com.prilalia.corndiseases.beans.local.DatabaseItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** Saving details on the phone, the saved list and deleting from it. */
public class SaveTest extends AppScreens {

    /**
     * Leaves the details page of a Leaf Diseases entry on screen, where the save icon appears.
     */
    private void openDisease(String name) {
        drawer("Diseases and Disorders");
        tap(R.id.lViewGroupItems, "Leaf Diseases");
        tap(R.id.lViewDiseases, name);
    }

    /** Taps the toolbar's save icon and answers the dialog. */
    private AlertDialog save(int answer) {
        // The save icon must be visible on the details page before it is clicked.
        assertEquals(View.VISIBLE, view(R.id.iconSave).getVisibility());
        view(R.id.iconSave).performClick();
        idle();
        // The confirm dialog is the latest one shown; the chosen button is clicked and the result
        // idled through.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        idle();
        return dialog;
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        // Reads the names straight from the database; the tests expect them in the order they were
        // saved.
        for (DatabaseItem item : DatabaseItem.getAll()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void saveListOpenAndDelete() {
        openDisease("Common Rust");
        AlertDialog dialog = save(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Save", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertEquals("Are you sure you want to save this item to your phone ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText());
        assertEquals("Item was saved successfully", ShadowToast.getTextOfLatestToast());
        back();
        tap(R.id.lViewDiseases, "Gray Leaf Spot");
        save(DialogInterface.BUTTON_POSITIVE);
        // Each confirmed save adds one row, so two saves give two rows in the order they were
        // made.
        assertEquals(List.of("Common Rust", "Gray Leaf Spot"), stored());

        view(R.id.bottom_save).performClick();
        idle();
        assertEquals("Saved", title());
        assertTrue(view(R.id.bottom_save).isSelected());
        assertEquals(List.of("Common Rust", "Gray Leaf Spot"), rows(R.id.lViewDiseases));
        tap(R.id.lViewDiseases, "Gray Leaf Spot");
        assertEquals(1, ((ViewFlipper) view(R.id.viewFlipper)).getDisplayedChild());
        // A saved item's details appear once the details list shows six rows.
        waitFor(() -> ((RecyclerView) view(R.id.lViewDetails)).getChildCount() == 6);
        back();

        ((EditText) view(R.id.search)).setText("GRAY");
        idle();
        assertEquals(List.of("Gray Leaf Spot"), rows(R.id.lViewDiseases));
        ((EditText) view(R.id.search)).setText("");
        idle();
        RecyclerView list = view(R.id.lViewDiseases);
        // The first row is Common Rust; its delete control removes it from both the list and the
        // database.
        list.getChildAt(0).findViewById(R.id.layout_delete).performClick();
        idle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Gray Leaf Spot"), rows(R.id.lViewDiseases));
        assertEquals(List.of("Gray Leaf Spot"), stored());

        // As after a search, back from the saved list restarts MainActivity with a cleared task.
        back();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void savedItemsAreListedAfterTheAppStartsAgain() {
        openDisease("Southern Rust");
        save(DialogInterface.BUTTON_POSITIVE);
        // Tears the activity down, runs Application.onCreate again and launches anew; main and
        // controller are replaced so the helpers act on the new activity.
        controller.pause().stop().destroy();
        RuntimeEnvironment.getApplication().onCreate();
        controller = Host.launch();
        main = controller.get();
        view(R.id.bottom_save).performClick();
        idle();
        assertEquals(List.of("Southern Rust"), rows(R.id.lViewDiseases));
    }

    @Test
    public void answeringNoStoresNothing() {
        openDisease("Southern Rust");
        // Answering no must leave the table empty.
        save(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(), stored());
    }

    @Test
    public void itemsAreFoundByTheirLocalIdNotTheServerId() {
        openDisease("Common Rust");
        save(DialogInterface.BUTTON_POSITIVE);
        DatabaseItem saved = DatabaseItem.getAll().get(0);
        // Common Rust keeps server id 11 in getIdItem. getItemById finds it by its local Id and
        // returns null for 11, because the only row's local key is not 11.
        assertEquals(11, saved.getIdItem());
        assertEquals("Common Rust", DatabaseItem.getItemById(saved.getId()).getName());
        assertNull(DatabaseItem.getItemById(11));
    }

    @Test
    public void deleteOutsideTheSavedListDoesNothing() {
        openDisease("Common Rust");
        save(DialogInterface.BUTTON_POSITIVE);
        back();
        ShadowToast.reset();
        // The delete event arrives while the saved list is not shown, so no toast appears and the
        // row stays.
        EventBus.getDefault().post(new DeleteEvent(0));
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Common Rust"), stored());
    }
}
