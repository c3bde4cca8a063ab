/*
 * Robolectric tests that drive the add-source dialog end to end against the test server from
 * AppTestBase. Each test launches the app and submits an Xtream source by URL or by fields, or an
 * M3U playlist URL. It then polls with waitUntil until the screen or the store reaches the
 * expected state, and checks what XtreamRealm holds. A successful add must leave one active
 * profile, loaded into Helper.PROFILE_UID, and the dialog's Save button gone. A failed add must
 * store no profile and enable Save again.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bravovik.xtreamiptv.LiveTabTest.itemOf;
import static com.bravovik.xtreamiptv.LiveTabTest.liveView;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.fragments.live_.ListLiveByCategoryIdActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Adding an Xtream source by URL or by fields, or an M3U playlist, through the add-source dialog. */
public class AddSourceTest extends AppTestBase {

    /**
     * Group and channel names that must all be on screen. containsAll ignores their order and any
     * extra texts.
     */
    private static final List<String> LIVE = Arrays.asList("News", "World News 24", "City Report", "Business Today",
            "Sports", "Football Live", "Tennis Channel", "Kids", "Cartoon Corner", "Science for Kids", "Story Time");

    @Test
    public void xtreamByUrlSavesTheProfileAndDownloadsLiveMoviesAndSeries() throws Exception {
        Activity activity = launchApp();
        addSourceByUrl(activity, "Home", xtreamUrl(USER, PASS));

        // The Live tab fills first, so movies and series get their own wait below.
        waitUntil("the Live tab's categories and channels", () -> shownTexts(activity.getWindow().getDecorView()).containsAll(LIVE));
        assertActive("Home", USER, "STREAM");
        // The dialog counts as closed when its Save button is no longer in the view tree.
        assertNull(activity.findViewById(R.id.btnSaveAPI));
        // Four movies and three series come from the test server's Xtream data.
        waitUntil("movies and series", () -> realm().getMovie().size() == 4 && realm().getSeries().size() == 3);
    }

    @Test
    public void xtreamByFieldsSavesTheProfileAndFillsTheLiveTab() throws Exception {
        Activity activity = launchApp();
        addSourceByFields(activity, "Desk", "bob", "builder7", server.baseUrl());

        waitUntil("the Live tab's categories and channels", () -> shownTexts(activity.getWindow().getDecorView()).containsAll(LIVE));
        assertActive("Desk", "bob", "STREAM");
        assertNull(activity.findViewById(R.id.btnSaveAPI));
    }

    @Test
    public void m3uPlaylistIsSavedUnderItsProfileAndFillsTheLiveTab() throws Exception {
        Activity activity = launchApp();
        // The credentials sit in the playlist path, so the profile is added by URL alone, with no
        // user field.
        addSourceByUrl(activity, "Playlist", server.baseUrl() + "/m3u/alice/wonder42/playlist.m3u");

        waitUntil("the playlist's groups and channels", () -> shownTexts(activity.getWindow().getDecorView()).containsAll(LIVE));
        // Passing null skips the username check, since this profile comes from a bare playlist
        // URL.
        ProfileModel profile = assertActive("Playlist", null, "M3U");
        List<LiveModel> live = realm().getLive();
        // Eight of LIVE's eleven texts are channels; the other three are group names shown by the
        // tab.
        assertEquals(8, live.size());
        assertTrue(live.stream().allMatch(l -> l.getProfile_id().equals(profile.getId())));
        // Names are trimmed so that whitespace around a playlist title does not fail the
        // comparison.
        assertEquals(Arrays.asList("The Last Harbour", "Iron Valley", "Lunch Break", "The Wrong Wedding"),
                realm().getMovie().stream().map(m -> m.getName().trim()).collect(Collectors.toList()));
        assertTrue(realm().getMovie().stream().map(MovieModel::getProfile_id).allMatch(profile.getId()::equals));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification may have been posted, and it must be on the download channel.
        assertEquals(1, posted.size());
        assertEquals("STATUS_DOWNLOAD", posted.get(0).getChannelId());

        // A heart on the Live tab, and one in a category's grid, keep the address a tap plays.
        assertEquals(playedUrl(activity, itemOf(liveView(activity), "World News 24")), likedUrl(itemOf(liveView(activity), "World News 24")));
        ((RecyclerView) liveView(activity)).getChildAt(0).findViewById(R.id.showAllCatrgory).performClick();
        // Robolectric records the intent started by the show-all tap but never launches it, so the
        // grid activity is built from that intent here.
        Activity grid = Robolectric.buildActivity(ListLiveByCategoryIdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Runs pending main-looper work so the grid's items are bound before they are looked up.
        idle();
        View cityReport = itemOf(grid.findViewById(R.id.recyclerView), "City Report");
        assertEquals(playedUrl(grid, cityReport), likedUrl(cityReport));
    }

    private static String playedUrl(Activity activity, View item) {
        item.findViewById(R.id.hero_image).performClick();
        // The tap only starts the player, so the played address is read from the Channel extra in
        // the recorded intent.
        return ((Channel) shadowOf(activity).getNextStartedActivity().getParcelableExtra("channel_xtream_m3u")).getChannelUrl();
    }

    /** Taps the item's heart; the address stored with the new favourite. */
    private static String likedUrl(View item) {
        item.findViewById(R.id.fv_like).performClick();
        List<FavoriteModel> favourites = realm().getFavoriteByProfile();
        // The newest favourite is taken to be the last entry of the profile's list.
        return favourites.get(favourites.size() - 1).getStream_url();
    }

    @Test
    public void anEmptyFieldJustReEnablesSave() throws Exception {
        Activity activity = launchApp();
        addSourceByFields(activity, "Desk", USER, "", server.baseUrl());

        waitUntil("Save enabled again", () -> activity.findViewById(R.id.btnSaveAPI).isEnabled());
        // Waiting and idling again gives any late save time to land, so the empty check below
        // cannot pass too early.
        Thread.sleep(300);
        idle();
        assertTrue(realm().getProfileList().isEmpty());
    }

    @Test
    public void wrongCredentialsSaveNoProfileAndAskToCheckTheUrl() throws Exception {
        Activity activity = launchApp();
        addSourceByUrl(activity, "Home", xtreamUrl(USER, "wrong"));

        // The message is matched by its ending, so any text before it does not matter.
        waitUntil("the check-the-url message", () -> shownTexts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.endsWith("Please check the url and try again")));
        assertTrue(realm().getProfileList().isEmpty());
        assertTrue(activity.findViewById(R.id.btnSaveAPI).isEnabled());
    }

    /** The one active profile is the one just added, and the app has loaded it. */
    private static ProfileModel assertActive(String name, String user, String type) {
        List<ProfileModel> profiles = realm().getProfileList();
        assertEquals(1, profiles.size());
        ProfileModel profile = realm().getProfileActive();
        assertEquals(name, profile.getName_optional());
        if (user != null) {
            assertEquals(user, profile.getUsername());
        }
        assertEquals(type, profile.getTypeAccount());
        // Helper.PROFILE_UID must equal the new profile's id, which shows the app switched to it,
        // not just saved it.
        assertEquals(profile.getId(), Helper.PROFILE_UID);
        return profile;
    }
}
