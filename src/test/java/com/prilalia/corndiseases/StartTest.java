/*
 * Robolectric test that the launched main screen shows its title with the navigation drawer open
 * and lists all seven drawer entries in order.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import org.junit.Test;

/** The launcher opens the main screen with its title and the drawer open. */
public class StartTest extends AppScreens {

    @Test
    public void launcherOpensMainScreenWithDrawer() {
        assertEquals("Corn Diseases", title());
        assertTrue(((DrawerLayout) view(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // The order of the drawer rows is part of the check.
        assertEquals(List.of("Understanding Corn Diseases and Disorders",
                "Diagnostic Tools and Techniques", "Diseases and Disorders", "Disorders",
                "APS Press", "Privacy Policy", "How to use this app"), rows(R.id.lViewDrawer));
    }
}
