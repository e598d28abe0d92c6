/*
 * Screen tests over the backend's data. They check that the screen's search box filters the group
 * and disease lists, that the drawer's search field opens matching results, that the disease
 * presenter turns a hand-built disease into detail sections, and that the chapter fragment splits
 * HTML around images. Three tests work through the UI with the AppScreens helpers. The section
 * test instead calls DiseasePresenter directly with a proxy DiseaseView that records what the
 * presenter hands to setExpandableAdapter.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalia.corndiseases.beans.local.ChildItem;
import com.prilalia.corndiseases.beans.local.ParentItem;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;
import com.prilalia.corndiseases.di.view.DiseaseView;
import com.prilalia.corndiseases.ui.fragment.UnderstandingFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules that the disease and chapter screens rest on. */
public class DiseaseRulesTest extends AppScreens {

    /**
     * Only sets the text, with no editor action, so filtering is expected to follow typing. The
     * idle pass runs whatever that posts before the assertions.
     */
    private void filter(String text) {
        ((EditText) view(R.id.search)).setText(text);
        idle();
    }

    @Test
    public void filterMatchesGroupNamesAndItemNamesOrKeywordsAndOpensTheTappedRow() {
        drawer("Diseases and Disorders");
        waitForRows(R.id.lViewGroupItems, "Leaf Diseases", "Stalk and Ear Rots",
                "Nutrient Deficiencies", "Weather Injury");
        // Upper-case DISEASES still keeps Leaf Diseases, so group matching ignores case, and the
        // three group names without the word drop out.
        filter("DISEASES");
        assertEquals(List.of("Leaf Diseases"), rows(R.id.lViewGroupItems));
        // fertility matches no group, although the drawer search below finds two disorders for it.
        // The group filter therefore looks at group names, not at the members.
        filter("fertility");
        assertEquals(List.of(), rows(R.id.lViewGroupItems));
        // Narrows the list so the row to tap is sure to be laid out.
        filter("Stalk");
        tap(R.id.lViewGroupItems, "Stalk and Ear Rots");
        waitForRows(R.id.lViewDiseases, "Gibberella Ear Rot", "Anthracnose Stalk Rot");
        // Lodging is in neither disease name, yet Anthracnose Stalk Rot stays while Gibberella Ear
        // Rot goes, so item filtering checks more than the name.
        filter("Lodging");
        assertEquals(List.of("Anthracnose Stalk Rot"), rows(R.id.lViewDiseases));
        tap(R.id.lViewDiseases, "Anthracnose Stalk Rot");
        // Sections start collapsed, since ParentItem.isInitiallyExpanded is false, so the
        // description text shows only after its header is tapped.
        tapSection("Description");
        assertTrue(details().contains("> Anthracnose stalk rot is caused by Colletotrichum graminicola."));
    }

    @Test
    public void searchResultsFilterAndComeBackWhenTheFieldIsCleared() {
        EditText search = view(R.id.drawerSearch);
        search.setText("fertility");
        // The search runs on the GO editor action, not while typing, and its results land in the
        // diseases list.
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitForRows(R.id.lViewDiseases, "Nitrogen Deficiency", "Potassium Deficiency");
        filter("margins");
        assertEquals(List.of("Potassium Deficiency"), rows(R.id.lViewDiseases));
        // An empty filter brings back every result in its original order.
        filter("");
        assertEquals(List.of("Nitrogen Deficiency", "Potassium Deficiency"), rows(R.id.lViewDiseases));
    }

    @Test
    public void detailSectionsSkipEmptyFieldsAndTitlesPastTheFifth() {
        List<List<ParentItem>> shown = new ArrayList<>();
        // The proxy implements DiseaseView without any screen. It records each list passed to
        // setExpandableAdapter and answers every other call with false, 0 or null, chosen by
        // return type.
        DiseaseView view = (DiseaseView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DiseaseView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setExpandableAdapter")) {
                        shown.add((List<ParentItem>) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false
                            : method.getReturnType() == int.class ? 0 : null;
                });
        // Comes from the component that App.onCreate built, so the presenter gets the app's own
        // dependencies.
        DiseasePresenter presenter = App.getAppComponent().provideDiseasePresenter();
        presenter.init(view);
        // Data is an inner class, so it needs an outer DiseaseItemData instance.
        DiseaseItemData.Data item = new DiseaseItemData().new Data();
        item.setMapImage("http://map.jpg");
        item.setDescription("About it");
        item.setMostCommonlyConfused("");
        item.setFavorableConditions("Rain");
        // Six titles, A to F, in section order, with only the map image, description and favorable
        // conditions set. The expected result keeps the URL as a section of its own, A with About
        // it and D with Rain. The empty and null fields get no section, and neither does the sixth
        // title, which the test's name says is skipped.
        presenter.getParentAndChildItems(List.of("A", "B", "C", "D", "E", "F"), item);

        List<String> sections = new ArrayList<>();
        // Flattens each section to its title followed by ": " and each child text. A with one
        // child becomes "A: About it", and the map section, which has no children, is just its
        // URL.
        for (ParentItem parent : shown.get(0)) {
            StringBuilder section = new StringBuilder(parent.getText());
            for (ChildItem child : parent.getChildItemList()) {
                section.append(": ").append(child.getText());
            }
            sections.add(section.toString());
        }
        assertEquals(List.of("http://map.jpg", "A: About it", "D: Rain"), sections);
    }

    @Test
    public void checkImagesSplitsTextAroundEachImage() {
        drawer("Understanding Corn Diseases and Disorders");
        // Opening this drawer entry shows UnderstandingFragment, looked up under the tag
        // "fragment" in the platform fragment manager.
        UnderstandingFragment fragment =
                (UnderstandingFragment) main.getFragmentManager().findFragmentByTag("fragment");

        LinearLayout container = new LinearLayout(main);
        TextView first = new TextView(main);
        container.addView(first);
        // The text before the img tag stays in the given TextView. An ImageView is added after it,
        // then a new empty TextView for any text that follows the image, so the container grows
        // from 1 child to 3.
        fragment.checkImages("Before<img src=\"" + backend().url() + "/images/map.jpg\"/>",
                container, first);
        assertEquals("Before", first.getText().toString());
        assertEquals(3, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof ImageView);
        assertEquals("", ((TextView) container.getChildAt(2)).getText().toString());

        TextView plain = new TextView(main);
        // Without an img tag, the HTML is only rendered into the given TextView with its tags
        // stripped, and the container is left alone: it still has 3 children.
        fragment.checkImages("<b>No image</b>", container, plain);
        assertEquals("No image", plain.getText().toString());
        assertEquals(3, container.getChildCount());
    }
}
