/*
 * Robolectric tests for the guide screens. These are the two chapter lists, APS Press and its
 * items, the privacy and usage pages, the two bottom items and backend errors. A chapter or APS
 * Press item opens on page 1 of the ViewFlipper, takes the item's name as title, and a back press
 * restores page 0 with the list's title. Some pages fill in later, so the tests poll with waitFor
 * on the page, the title or the text. The privacy page's loading state is driven by calling the
 * WebView client by hand. The last test makes the backend fail and checks that each screen toasts
 * the same status line.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The chapters, APS Press, info pages and backend errors. */
public class GuideScreensTest extends AppScreens {

    /**
     * Index of the ViewFlipper's displayed child: 0 is the chapter list, 1 an opened item.
     */
    private int page() {
        return ((ViewFlipper) view(R.id.viewFlipper)).getDisplayedChild();
    }

    @Test
    public void understandingChapterSplitsAroundImages() {
        drawer("Understanding Corn Diseases and Disorders");
        // The screen title is shorter than the drawer label it was opened from.
        assertEquals("Understanding Diseases", title());
        tap(R.id.lViewAPS, "What Is a Plant Disease?");
        // Opening a chapter is not immediate, so the test polls until page 1 shows before going
        // back.
        waitFor(() -> page() == 1);
        back();
        tap(R.id.lViewAPS, "The Disease Triangle");
        // The title switching to the chapter name is the signal that its content has arrived.
        waitFor(() -> title().equals("The Disease Triangle"));
        LinearLayout container = view(R.id.linearContainer);
        // The chapter text is split around two images: the first paragraph lands in textInfo, and
        // the container holds five children with text at 0, 2 and 4 and images at 1 and 3.
        assertEquals(5, container.getChildCount());
        assertEquals("Disease needs a host, a pathogen and a favorable environment.",
                text(R.id.textInfo).trim());
        assertEquals("Take away one side and disease stops.",
                ((TextView) container.getChildAt(2)).getText().toString().trim());
        assertEquals("Each side can be managed.",
                ((TextView) container.getChildAt(4)).getText().toString().trim());
        // Images load later than the text, so the test polls until both drawables are set.
        waitFor(() -> ((ImageView) container.getChildAt(1)).getDrawable() != null
                && ((ImageView) container.getChildAt(3)).getDrawable() != null);
        back();
        assertEquals(0, page());
        assertEquals("Understanding Diseases", title());
        // After the chapter list, back leaves the activity.
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void diagnosticChapterOpensAndGoesBack() {
        drawer("Diagnostic Tools and Techniques");
        assertEquals("Diagnostic Tools", title());
        tap(R.id.lViewAPS, "Field Scouting");
        waitFor(() -> page() == 1);
        assertEquals("Field Scouting", title());
        assertEquals("Walk the field in a W pattern.", text(R.id.textInfo).trim());
        back();
        assertEquals("Diagnostic Tools", title());
    }

    @Test
    public void apsPressItemShowsItsText() {
        drawer("APS Press");
        assertEquals("APS Press", title());
        tap(R.id.lViewAPS, "Corn Diseases Field Guide");
        // APS Press items open without waiting, unlike the chapters above.
        assertEquals(1, page());
        assertEquals("Corn Diseases Field Guide", title());
        assertEquals("A pocket guide for scouting corn fields.", text(R.id.textInfo).trim());
        back();
        assertEquals(0, page());
        assertEquals("APS Press", title());
    }

    @Test
    public void privacyPolicyLoadsWhileConnectedAndHidesProgress() {
        drawer("Privacy Policy");
        assertEquals("Privacy Policy", title());
        WebView web = view(R.id.wvPrivacyPolicy);
        // The WebView is given this fixed address; the test checks the URL only, not the page.
        assertEquals("http://www.cropinfo.example/privacy-policy/", shadowOf(web).getLastLoadedUrl());
        View progress = view(R.id.pbShow);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric loads no page, so the test calls the client's onPageFinished itself; that
        // call is what hides the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void howToUseShowsUsageWithLiveLinks() {
        drawer("How to use this app");
        assertEquals("How to use this app", title());
        waitFor(() -> text(R.id.content).startsWith("Open the menu"));
        Spanned content = (Spanned) ((TextView) view(R.id.content)).getText();
        // The usage text is a Spanned whose URLSpans are live links; the first link's URL is
        // checked.
        URLSpan[] links = content.getSpans(0, content.length(), URLSpan.class);
        assertEquals("https://www.apsnet.org", links[0].getURL());
    }

    @Test
    public void bottomItemsShowTheirContentAndSelection() {
        view(R.id.bottom_prilalia).performClick();
        idle();
        assertEquals("Ag PhD", title());
        waitFor(() -> text(R.id.content).startsWith("Ag PhD brings"));
        // Both the bottom item and its icon view carry the selected state.
        assertTrue(view(R.id.bottom_prilalia).isSelected());
        assertTrue(view(R.id.bottom_prilalia_icon).isSelected());
        view(R.id.bottom_sponsor).performClick();
        idle();
        assertEquals("About APS Press", title());
        waitFor(() -> text(R.id.content).startsWith("APS Press publishes"));
        assertTrue(view(R.id.bottom_sponsor).isSelected());
        // Choosing another bottom item clears the selection of the item, its icon and the save
        // item, so only one item stays selected.
        assertFalse(view(R.id.bottom_prilalia).isSelected());
        assertFalse(view(R.id.bottom_prilalia_icon).isSelected());
        assertFalse(view(R.id.bottom_save).isSelected());
    }

    @Test
    public void backendFailureIsToastedOnDiseaseInfoAndSearchScreens() {
        // With the backend failing, the diseases screen, the bottom info screen and the drawer
        // search each toast the HTTP status line.
        backend().setFailing(true);
        drawer("Diseases and Disorders");
        waitFor(() -> "500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast history keeps the next wait from passing on the earlier screen's
        // toast.
        ShadowToast.reset();
        view(R.id.bottom_prilalia).performClick();
        waitFor(() -> "500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        EditText search = view(R.id.drawerSearch);
        search.setText("rust");
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> "500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
