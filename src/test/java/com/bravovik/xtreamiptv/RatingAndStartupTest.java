/*
 * Covers the rating prompt across restarts, the tutorial sheet that starts a web search, and the
 * notification channel, permission request and banner set up at launch. shown returns the first
 * fragment of the given type whose dialog is showing. restartAndWait clears the cached rating
 * flag, relaunches the app and runs the main looper 26 seconds ahead on the fake clock, so a timed
 * prompt has had its chance to appear.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetTutorialFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.DialogRatingFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rating prompt, the tutorial sheet, and what the start sets up (notifications, ads). */
public class RatingAndStartupTest extends AppTestBase {

    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The cast to DialogFragment assumes that every requested type is a dialog fragment;
            // isInstance runs first, so fragments of other types are skipped before the cast.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Starts the app again, as a new process would, and lets the rating prompt's longest delay pass. */
    private Activity restartAndWait() throws Exception {
        // The cached flag is cleared so that this launch decides again from the stored setting.
        ConstantConfig.CACHE_APP_RATE = false;
        Activity activity = launchApp();
        // Advances fake time only, so no real 26 s pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        return activity;
    }

    @Test
    public void aFiveStarRatingIsSavedOpensTheStoreAndIsNotAskedAgain() throws Exception {
        startWithXtreamSource();
        Activity again = restartAndWait();
        DialogRatingFragment rating = shown(again, DialogRatingFragment.class);
        assertNotNull(rating);

        ((RatingBar) rating.requireView().findViewById(R.id.rate_app)).setRating(5);
        rating.requireView().findViewById(R.id.btnRateApp).performClick();
        idle();

        // The rating is stored as JSON in the setting's extend field, and after it the next
        // restart shows no prompt.
        assertEquals("{\"rating_number\":5}", realm().getSetting().getExtend());
        Intent store = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars open the store page for this app's own package.
        assertEquals("market://details?id=" + again.getPackageName(), store.getDataString());
        // The dialog is removed once the rating is sent.
        assertFalse(rating.isAdded());

        assertNull(shown(restartAndWait(), DialogRatingFragment.class));
    }

    @Test
    public void theFindOnGoogleSheetStartsAWebSearch() throws Exception {
        Activity activity = launchApp();
        activity.findViewById(R.id.findIptvOnGoogle).performClick();
        idle();
        assertNotNull(shown(activity, BottomSheetTutorialFragment.class));

        // Turning the device: the system creates the sheet again, with its search.
        app.recreate();
        idle();
        // app is the launch controller; after recreate, its get() returns the new activity.
        Activity again = app.get();
        BottomSheetTutorialFragment sheet = shown(again, BottomSheetTutorialFragment.class);
        sheet.requireView().findViewById(R.id.findIptvOnGoogle).performClick();
        idle();

        Intent search = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The query goes into the URL unencoded, space included.
        assertEquals("https://www.google.com/search?q=iptv playlist", search.getDataString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theStartCreatesTheDownloadChannelAsksForNotificationsAndLoadsTheBanner() throws Exception {
        Activity activity = launchApp();

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The start creates a notification channel with the id STATUS_DOWNLOAD.
        assertNotNull(notifications.getNotificationChannel("STATUS_DOWNLOAD"));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        // The banner's only text is "Ad".
        assertEquals(List.of("Ad"), shownTexts(activity.findViewById(R.id.adView)));
    }
}
