/*
 * Tests of the favourites screen, the Profile tab and the profile list, each starting from an
 * Xtream source added through AppTestBase. Hearts are tapped on rows found with LiveTabTest's
 * itemOf and liveView, or on movie cells. The FavoriteActivity, ProfileActivity or PlayerActivity
 * a tap asks for is read back with getNextStartedActivity and then built by hand, because
 * Robolectric only records started activities. Each check compares the row names a list shows with
 * what a fresh XtreamRealm returns for the active profile.
 */
package com.bravovik.xtreamiptv;

import static com.bravovik.xtreamiptv.LiveTabTest.itemOf;
import static com.bravovik.xtreamiptv.LiveTabTest.liveView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.common.FavoriteActivity;
import com.bravovik.xtreamiptv.views.activitys.common.ProfileActivity;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.movies_.MovieFragment;
import com.bravovik.xtreamiptv.views.fragments.profile.ProfileFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The favourites screen, the Profile tab and the profile list. */
public class FavoritesAndProfilesTest extends AppTestBase {

    @Test
    public void favouritesFromLiveAndMoviesAreListedPlayedAndRemoved() throws Exception {
        Activity activity = startWithXtreamSource();
        // The favourites screen lists items in the order they were liked, so these two taps fix
        // the first two expected names.
        itemOf(liveView(activity), "World News 24").findViewById(R.id.fv_like).performClick();
        itemOf(liveView(activity), "City Report").findViewById(R.id.fv_like).performClick();
        Helper.selectMenu(R.id.movieMenu);
        // The movie grid fills after the tab switch; the wait needs the grid to exist and hold all
        // 4 cells so that movieCell can find a laid-out holder.
        waitUntil("the movie grid", () -> movieGrid(activity) != null && movieGrid(activity).getChildCount() == 4);
        movieCell(activity, "Iron Valley").findViewById(R.id.fv_like).performClick();

        Activity favourites = openFavourites(activity);
        View list = favourites.findViewById(R.id.favoriteRecycler);
        // Two live favourites and then one movie, in the order the hearts were tapped.
        assertEquals(List.of("World News 24", "City Report", "Iron Valley"), names(list));

        itemOf(list, "Iron Valley").performClick();
        // Robolectric records the started activity instead of launching it; getNextStartedActivity
        // takes it from that record.
        Intent play = shadowOf(favourites).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        Channel channel = play.getParcelableExtra("channel_xtream_m3u");
        // A movie's URL has the /movie/ segment before user, password and stream id, unlike the
        // live URL checked in LiveTabTest.
        assertEquals(server.baseUrl() + "/movie/" + USER + "/" + PASS + "/202", channel.getChannelUrl());

        // The first row twice: the second time it is the row that moved up.
        for (int i = 0; i < 2; i++) {
            ((RecyclerView) list).getChildAt(0).findViewById(R.id.fv_like).performClick();
            // Lets the removal reach the list before the next pass reads child 0 again.
            idle();
        }
        assertEquals(List.of("Iron Valley"), names(list));
        // The shown list and the stored favourites of the active profile agree, in the same order.
        assertEquals(names(list), realm().getFavoriteByProfile().stream().map(FavoriteModel::getName).toList());
        itemOf(list, "Iron Valley").findViewById(R.id.fv_like).performClick();
        idle();
        assertEquals(List.of(), names(list));
        assertEquals(0, realm().getFavoriteByProfile().size());
    }

    @Test
    public void anotherProfilesFavouritesDoNotShow() throws Exception {
        Activity activity = startWithXtreamSource();
        itemOf(liveView(activity), "World News 24").findViewById(R.id.fv_like).performClick();
        // After this, bob is the active profile, so the next heart belongs to bob and not to
        // alice.
        addBob(activity);
        itemOf(liveView(activity), "City Report").findViewById(R.id.fv_like).performClick();

        // The channel the other profile liked, opened in the player: its heart is unset, one tap sets it.
        itemOf(liveView(activity), "World News 24").findViewById(R.id.hero_image).performClick();
        // setup takes the player through create, start and resume with the captured intent, as the
        // system would.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ImageView heart = player.get().findViewById(R.id.exo_favorite_icon);
        // getCreatedFromResId tells which drawable resource the heart was set from: alice's
        // favourite does not count for bob.
        assertEquals(R.drawable.ic_favorite_null, shadowOf(heart.getDrawable()).getCreatedFromResId());
        player.get().findViewById(R.id.exo_favorite_button).performClick();
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Takes the player through to destroy before the favourites screen is opened.
        player.pause().stop().destroy();

        // Only bob's two favourites show: City Report liked on the Live tab, then World News 24
        // liked in the player; alice's World News 24 does not appear.
        assertEquals(List.of("City Report", "World News 24"), names(openFavourites(activity).findViewById(R.id.favoriteRecycler)));
    }

    @Test
    public void profileTabShowsTheAccount() throws Exception {
        Activity activity = startWithXtreamSource();
        Helper.selectMenu(R.id.profileMenu);
        idle();

        assertTrue(currentTab(activity) instanceof ProfileFragment);
        View tab = currentTab(activity).requireView();
        assertEquals("Home", text(tab, R.id.txtNameOptional));
        assertEquals(USER, text(tab, R.id.txtUsername));
        assertEquals("Active", text(tab, R.id.txtAccountStatus));
        // These values come from the account in the server's catalogue.
        assertEquals("0", text(tab, R.id.txtIsTrail));
        assertEquals("0", text(tab, R.id.txtActiveConnection));
        assertEquals("2", text(tab, R.id.txtMaxConnection));
        // Both times are formatted in the test JVM's default time zone, the same way the tab is
        // expected to show them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.format(new Date(1704067200_000L)), text(tab, R.id.txtCreatedAt));
        assertEquals(format.format(new Date(1893456000_000L)), text(tab, R.id.txtExpireDate));
    }

    @Test
    public void profileListSwitchesTheActiveProfile() throws Exception {
        Activity activity = startWithXtreamSource();
        addBob(activity);
        Activity profiles = openProfiles(activity);
        View list = profiles.findViewById(R.id.favoriteRecycler);
        // A profile row shows its name, the user name in parentheses and the stored profile id.
        String home = "Home (alice) " + profile("alice").getId();
        assertEquals(List.of(home, "Work (bob) " + profile("bob").getId()), names(list));
        // Adding bob made bob active, so alice's box is unchecked.
        assertFalse(((CheckBox) itemOf(list, home).findViewById(R.id.fv_like)).isChecked());

        itemOf(list, home).performClick();
        // Tapping a row makes that profile active and closes the list.
        assertTrue(profiles.isFinishing());
        assertEquals("alice", realm().getProfileActive().getUsername());

        Helper.selectMenu(R.id.liveMenu);
        idle();
        List<String> texts = shownTexts(liveView(activity));
        assertTrue(texts.contains("World News 24"));
        // The News category heads the list exactly once after switching back to alice, so her
        // categories are not added twice.
        assertEquals(1, texts.stream().filter("News"::equals).count());
    }

    @Test
    public void tickingAnInactiveProfilesBoxDeletesItButTheActiveOneStays() throws Exception {
        Activity activity = startWithXtreamSource();
        addBob(activity);
        Activity profiles = openProfiles(activity);
        View list = profiles.findViewById(R.id.favoriteRecycler);
        String home = "Home (alice) " + profile("alice").getId();

        // Ticking the box of alice, who is inactive, deletes her profile.
        itemOf(list, home).findViewById(R.id.fv_like).performClick();
        idle();

        assertEquals(List.of("Work (bob) " + profile("bob").getId()), names(list));
        assertEquals(1, realm().getProfileList().size());

        CheckBox active = itemOf(list, "Work (bob) " + profile("bob").getId()).findViewById(R.id.fv_like);
        // Ticking the active profile's box leaves it checked and deletes nothing.
        active.performClick();
        assertTrue(active.isChecked());
        assertEquals(1, realm().getProfileList().size());
    }

    /** The second account, added through the FAB's dialog; it becomes the active one. */
    private void addBob(Activity activity) throws InterruptedException {
        // The FAB opens the same add-source dialog that addSourceByUrl fills.
        activity.findViewById(R.id.fab_add_profile).performClick();
        idle();
        addSourceByUrl(activity, "Work", xtreamUrl("bob", "builder7"));
        // The stored profile, the stored live channels and the shown list are checked together;
        // profile("bob") returns null until the profile is stored, hence the null check first.
        waitUntil("bob's channels", () -> profile("bob") != null && "true".equals(profile("bob").getIsAccountActive())
                && realm().getLive().size() == 8 && shownTexts(liveView(activity)).contains("World News 24"));
    }

    /**
     * Linear search of the stored profiles by user name; null when none matches.
     */
    private static ProfileModel profile(String username) {
        for (ProfileModel profile : realm().getProfileList()) {
            if (profile.getUsername().equals(username)) {
                return profile;
            }
        }
        return null;
    }

    private static Activity openFavourites(Activity activity) {
        // Whatever tab is current must have a btn_favorite_live view; the first test calls this
        // while the Movies tab is shown.
        currentTab(activity).requireView().findViewById(R.id.btn_favorite_live).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into an activity built here, since Robolectric does not
        // start it.
        Activity favourites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        idle();
        return favourites;
    }

    private static Activity openProfiles(Activity activity) {
        Helper.selectMenu(R.id.profileMenu);
        idle();
        // The list button is on the Profile tab, which is selected first.
        currentTab(activity).requireView().findViewById(R.id.btn_list_profile).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        Activity profiles = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        idle();
        return profiles;
    }

    private static Fragment currentTab(Activity activity) {
        // The bottom navigation's tabs are fragments placed in bottomFrameLayout.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.bottomFrameLayout);
    }

    private static RecyclerView movieGrid(Activity activity) {
        // Returns null until the Movies tab is shown and has its view, so the wait in the first
        // test can poll it.
        Fragment tab = currentTab(activity);
        return tab instanceof MovieFragment && tab.getView() != null ? tab.requireView().findViewById(R.id.recyclerParent) : null;
    }

    /** A movie's cell: the grid shows posters only, in the order of the stored movies. */
    private static View movieCell(Activity activity, String name) {
        List<MovieModel> movies = realm().getMovie();
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).getName().equals(name)) {
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out; after the wait for 4 cells every movie has one.
                return movieGrid(activity).findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no movie " + name);
    }

    /** The names the rows of a favourites or profiles list show. */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        // Only rows that are laid out as children of the RecyclerView are read, from wrap_content.
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            names.add(text(((RecyclerView) list).getChildAt(i), R.id.wrap_content));
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
