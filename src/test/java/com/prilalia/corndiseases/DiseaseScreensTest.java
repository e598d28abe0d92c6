/*
 * Robolectric tests that drive the main activity from the drawer through disease groups, the
 * disease list and the details page, and check what each back press returns to. The screen's
 * ViewFlipper holds two pages. The tests treat child 0 as the lists and child 1 as the details,
 * and the group and disease lists share page 0. The filter helper types into the shared search
 * field and idles before rows are read. Navigation, waiting and reading helpers come from
 * AppScreens, and the lists are filled from the backend.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.prilalia.corndiseases.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;

/** Groups, their diseases or disorders, details, filter, drawer search. */
public class DiseaseScreensTest extends AppScreens {

    /**
     * Gives the index of the ViewFlipper's displayed child; the assertions expect 0 for the lists
     * and 1 for a disease's details.
     */
    private int page() {
        return ((ViewFlipper) view(R.id.viewFlipper)).getDisplayedChild();
    }

    /**
     * The group list and the disease list sit on the same page, so the group list's visibility
     * shows which level a back press reached.
     */
    private boolean groupsShown() {
        return view(R.id.lViewGroupItems).getVisibility() == View.VISIBLE;
    }

    private void filter(String text) {
        ((EditText) view(R.id.search)).setText(text);
        // Idling lets the filtering triggered by the text change run before the test reads the
        // rows.
        idle();
    }

    @Test
    public void diseasesGroupsChildrenAndDetails() {
        drawer("Diseases and Disorders");
        assertEquals("Diseases and Disorders", title());
        // Groups come from the backend, so the test waits for these rows instead of reading them
        // at once.
        waitForRows(R.id.lViewGroupItems, "Leaf Diseases", "Stalk and Ear Rots",
                "Nutrient Deficiencies", "Weather Injury");
        tap(R.id.lViewGroupItems, "Leaf Diseases");
        waitForRows(R.id.lViewDiseases, "Common Rust", "Gray Leaf Spot", "Southern Rust");
        // "Rust" keeps Common Rust and Southern Rust and drops Gray Leaf Spot; clearing the filter
        // brings all three back in their first order.
        filter("Rust");
        assertEquals(List.of("Common Rust", "Southern Rust"), rows(R.id.lViewDiseases));
        filter("");
        assertEquals(List.of("Common Rust", "Gray Leaf Spot", "Southern Rust"), rows(R.id.lViewDiseases));

        tap(R.id.lViewDiseases, "Common Rust");
        assertEquals(1, page());
        // The details image appears only after it loads, so the test polls for a drawable.
        waitFor(() -> ((ImageView) view(R.id.image)).getDrawable() != null);
        // Sections start collapsed, so only the five headers are listed.
        assertEquals(List.of("Description", "Symptoms and Signs", "Most Commonly Confused With",
                "Favorable Conditions", "Keywords"), details());
        // Tapping a header inserts its body row, marked with "> ", right after that header; the
        // second tap below collapses it back to five rows.
        tapSection("Symptoms and Signs");
        assertEquals(List.of("Description", "Symptoms and Signs",
                "> Cinnamon-brown pustules on both leaf surfaces.", "Most Commonly Confused With",
                "Favorable Conditions", "Keywords"), details());
        tapSection("Symptoms and Signs");
        assertEquals(5, details().size());

        // Back steps down one level at a time: details to the disease list (page 0, groups
        // hidden), then to the groups, then out of the activity.
        back();
        assertEquals(0, page());
        assertFalse(groupsShown());
        back();
        assertTrue(groupsShown());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void descriptionSplitsAroundItsImages() {
        drawer("Diseases and Disorders");
        tap(R.id.lViewGroupItems, "Leaf Diseases");
        tap(R.id.lViewDiseases, "Common Rust");
        tapSection("Description");
        LinearLayout section = view(R.id.item_child);
        // The description is split around its two images into text, image, text, image, text, so
        // the images sit at children 1 and 3.
        assertEquals(5, section.getChildCount());
        assertEquals("Common rust is caused by the fungus Puccinia sorghi.",
                ((TextView) section.getChildAt(0)).getText().toString().trim());
        assertEquals("Wind carries its spores.",
                ((TextView) section.getChildAt(2)).getText().toString().trim());
        assertEquals("Spores survive on volunteer corn.",
                ((TextView) section.getChildAt(4)).getText().toString().trim());
        waitFor(() -> ((ImageView) section.getChildAt(1)).getDrawable() != null
                && ((ImageView) section.getChildAt(3)).getDrawable() != null);
    }

    @Test
    public void disordersShowTheirGroupsAndSkipEmptySections() {
        // The Disorders entry lists only two of the four groups shown under Diseases and
        // Disorders.
        drawer("Disorders");
        assertEquals("Disorders", title());
        waitForRows(R.id.lViewGroupItems, "Nutrient Deficiencies", "Weather Injury");
        tap(R.id.lViewGroupItems, "Weather Injury");
        waitForRows(R.id.lViewDiseases, "Hail Damage", "Drought Stress");
        // "Water" keeps Drought Stress although neither disease name contains it, so the filter
        // matches more than the visible name.
        filter("Water");
        assertEquals(List.of("Drought Stress"), rows(R.id.lViewDiseases));
        filter("");
        tap(R.id.lViewDiseases, "Hail Damage");
        // Hail Damage shows only Description and Keywords: sections that have no content get no
        // header.
        assertEquals(List.of("Description", "Keywords"), details());
        back();
        back();
        // Two back presses return to this screen's groups, not to those of Diseases and Disorders.
        waitForRows(R.id.lViewGroupItems, "Nutrient Deficiencies", "Weather Injury");
    }

    @Test
    public void drawerSearchListsTheBackendResults() {
        EditText search = view(R.id.drawerSearch);
        search.setText("Fertility");
        // IME_ACTION_GO submits the drawer search; idle lets the screen switch to the "Search"
        // title.
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        assertEquals("Search", title());
        waitForRows(R.id.lViewDiseases, "Nitrogen Deficiency", "Potassium Deficiency");
        tap(R.id.lViewDiseases, "Potassium Deficiency");
        assertEquals(1, page());
        assertTrue(details().contains("Favorable Conditions"));
        back();
        assertEquals(0, page());
        back();
        // Backing out of search results does not finish the activity. It starts MainActivity again
        // with NEW_TASK and CLEAR_TASK, so the old stack is dropped.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }
}
