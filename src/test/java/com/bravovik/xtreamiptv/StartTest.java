/*
 * Both tests start the app through AppTestBase. One checks the first screen and the fields of the
 * add-source dialog; the other saves an Xtream source, launches again and waits for that account's
 * channel name to appear.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bravovik.xtreamiptv.views.fragments.live_.LiveFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

/** The app opens on the Live tab; on a first start the add-source dialog shows over it. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheAddSourceDialogOverTheLiveTab() throws Exception {
        Activity activity = launchApp();

        // The cast is needed to reach the support fragment manager; the fragment in
        // bottomFrameLayout is the tab on show.
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.bottomFrameLayout) instanceof LiveFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.name_optional).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_url).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSaveAPI).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.username).getVisibility());

        // The username field stays hidden until btnXApi is clicked, and the click reveals both the
        // username and the password fields.
        activity.findViewById(R.id.btnXApi).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.username).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password).getVisibility());
    }

    @Test
    public void aSavedSourceOpensOnTheLiveTabWithThatAccount() throws Exception {
        startWithXtreamSource();
        assertNotNull(realm().getProfileActive());

        Activity again = launchApp();
        waitUntil("the saved account's channels", () -> shownTexts(again.getWindow().getDecorView()).contains("World News 24"));
        // A missing btnSaveAPI counts as GONE, so the check passes whether the dialog is absent or
        // only hidden.
        assertEquals(View.GONE, again.findViewById(R.id.btnSaveAPI) == null ? View.GONE : again.findViewById(R.id.btnSaveAPI).getVisibility());
    }
}
