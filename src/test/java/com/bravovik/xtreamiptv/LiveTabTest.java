/*
 * Tests of the Live tab after an Xtream source is added: its category rows, search,
 * pull-to-refresh, the category grid, the player intent, hearts, the favourites button and the
 * filter sheet. Views are found by the text they show with textView, then itemOf or rowOf climb to
 * the list item or category row that holds it. Time-based behaviour is checked by advancing the
 * main looper by set amounts with advance. itemOf and liveView are package-visible so
 * FavoritesAndProfilesTest can reuse them.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravovik.xtreamiptv.adapters.ChannelByCategoryAdapter;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.views.activitys.common.FavoriteActivity;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.live_.ListLiveByCategoryIdActivity;
import com.bravovik.xtreamiptv.views.fragments.live_.LiveFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetFilterFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Live tab with an Xtream source added through the dialog. */
public class LiveTabTest extends AppTestBase {

    @Test
    public void listsEachCategoryWithItsChannels() throws Exception {
        Activity activity = startWithXtreamSource();
        // Story Time is the last channel of the last category, so once it shows every row has been
        // filled.
        waitUntil("every category", () -> shownTexts(liveView(activity)).contains("Story Time"));

        List<String> texts = shownTexts(liveView(activity));
        // Each category's name is followed by its channels, once rows has removed the "show all"
        // labels and empty texts.
        assertEquals(List.of("News", "World News 24", "City Report", "Business Today",
                "Sports", "Football Live", "Tennis Channel",
                "Kids", "Cartoon Corner", "Science for Kids", "Story Time"), rows(texts));
    }

    @Test
    public void searchNarrowsByNameAfterTheDebounceAndClearShowsAllAgain() throws Exception {
        Activity activity = startWithXtreamSource();
        View live = liveView(activity);
        View tab = liveFragment(activity).requireView();
        ((EditText) tab.findViewById(R.id.txtMainSearch)).setText("nEwS");

        // 900 ms after typing the list is still unfiltered: City Report is still shown.
        advance(900);
        assertTrue(shownTexts(live).contains("City Report"));
        advance(200);
        // 200 ms later, 1100 ms in all, the filter has run, so the delay lies between 900 and 1100
        // ms. "nEwS" still matches, so the name match ignores case; only the News row with World
        // News 24 is left.
        assertEquals(List.of("News", "World News 24"), rows(shownTexts(live)));

        tab.findViewById(R.id.btn_clear_data).performClick();
        // Clearing the search takes the same 1100 ms to restore every category.
        advance(1100);
        assertTrue(shownTexts(live).containsAll(List.of("City Report", "Sports", "Football Live")));
    }

    @Test
    public void pullToRefreshReselectsLiveAndReloads() throws Exception {
        Activity activity = startWithXtreamSource();
        Fragment before = liveFragment(activity);
        SwipeRefreshLayout pull = before.requireView().findViewById(R.id.pullToRefresh);

        // The spinner's animation, which calls the listener when it ends, does not run here.
        pull.setRefreshing(true);
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so
        // that it can be called as the ended animation would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        idle();

        assertFalse(pull.isRefreshing());
        // Refreshing puts a new LiveFragment in place of the old one, and the new one lists the
        // channels again.
        assertNotSame(before, liveFragment(activity));
        assertTrue(shownTexts(liveView(activity)).contains("Football Live"));
    }

    @Test
    public void showAllOpensTheCategoryGrid() throws Exception {
        Activity activity = startWithXtreamSource();
        rowOf(liveView(activity), "Sports").findViewById(R.id.showAllCatrgory).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListLiveByCategoryIdActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the category's id as a string and its name.
        assertEquals("2", intent.getStringExtra("category_id"));
        assertEquals("Sports", intent.getStringExtra("category_name"));

        Activity grid = Robolectric.buildActivity(ListLiveByCategoryIdActivity.class, intent).setup().get();
        idle();
        assertEquals("Sports", ((TextView) grid.findViewById(R.id.textView)).getText().toString());
        // The grid shows only the Sports category's two channels.
        assertEquals(List.of("Football Live", "Tennis Channel"), shownTexts(grid.findViewById(R.id.recyclerView)));
        grid.findViewById(R.id.btn_close_activity_favorite).performClick();
        assertTrue(grid.isFinishing());

        // A row used again for an item with no stream id shows nothing of the channel before it.
        LiveModel noStream = new LiveModel();
        noStream.setStream_id("");
        // A stored channel first, then a model whose stream id is empty.
        ChannelByCategoryAdapter adapter = new ChannelByCategoryAdapter(grid, Arrays.asList(realm().getLive().get(0), noStream));
        // The FrameLayout only serves as the parent view for inflating the row.
        ChannelByCategoryAdapter.ChannelByCategoryHolder row = adapter.onCreateViewHolder(new FrameLayout(grid), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding the same holder twice is how a RecyclerView reuses a row for a later item.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.movieName.getText().toString());
        // performClick returns false when no click listener ran, so after the second bind neither
        // the poster nor the heart reacts.
        assertFalse(row.heroImage.performClick());
        assertFalse(row.fv_like.performClick());
    }

    @Test
    public void aPosterOpensThePlayerWithTheChannel() throws Exception {
        Activity activity = startWithXtreamSource();
        itemOf(liveView(activity), "City Report").findViewById(R.id.hero_image).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        Channel channel = intent.getParcelableExtra("channel_xtream_m3u");
        assertEquals("City Report", channel.getChannelName());
        // A live channel's URL is the base URL, user, password and stream id, with no type
        // segment.
        assertEquals(server.baseUrl() + "/" + USER + "/" + PASS + "/102", channel.getChannelUrl());
    }

    @Test
    public void theHeartTogglesAFavouriteOfTheActiveProfile() throws Exception {
        Activity activity = startWithXtreamSource();
        View heart = itemOf(liveView(activity), "Football Live").findViewById(R.id.fv_like);

        heart.performClick();
        List<FavoriteModel> favourites = realm().getFavoriteByProfile();
        assertEquals(1, favourites.size());
        assertEquals("Football Live", favourites.get(0).getName());
        assertEquals("live", favourites.get(0).getType());
        // The favourite is stored with the type "live" and the id of the active profile.
        assertEquals(realm().getProfileActive().getId(), favourites.get(0).getProfile_id());

        heart.performClick();
        // A second tap on the same heart removes the favourite again.
        assertEquals(0, realm().getFavoriteByProfile().size());
    }

    @Test
    public void favouritesButtonOpensTheFavouritesScreen() throws Exception {
        Activity activity = startWithXtreamSource();
        liveFragment(activity).requireView().findViewById(R.id.btn_favorite_live).performClick();

        assertEquals(FavoriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterButtonOpensTheSheetWithItsGenreTab() throws Exception {
        Activity activity = startWithXtreamSource();
        BottomSheetFilterFragment sheet = openFilter(activity);
        assertTrue(sheet.getDialog().isShowing());
        TabLayout tabs = sheet.requireView().findViewById(R.id.tabFilterLayout);
        // The live filter sheet has one tab only.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Genre", tabs.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.chipGroupGenre).getVisibility());
        // A chip per live category, on the first and on a later opening.
        assertEquals(List.of("News", "Sports", "Kids"), shownTexts(sheet.requireView().findViewById(R.id.chipGroupGenre)));

        sheet.dismiss();
        idle();
        // The second opening checks that the chips are not lost or doubled once the sheet has been
        // dismissed.
        BottomSheetFilterFragment second = openFilter(activity);
        assertEquals(List.of("News", "Sports", "Kids"), shownTexts(second.requireView().findViewById(R.id.chipGroupGenre)));
        second.dismiss();
        idle();

        // A sheet shown before the worker has built new chips takes the earlier ones over.
        new BottomSheetFilterFragment("live").show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        idle();
        assertEquals(List.of("News", "Sports", "Kids"), shownTexts(sheetOf(activity).requireView().findViewById(R.id.chipGroupGenre)));

        // Turning the device: the system creates the sheet again, with its Genre tab.
        app.recreate();
        idle();
        TabLayout tabsAgain = sheetOf(app.get()).requireView().findViewById(R.id.tabFilterLayout);
        assertEquals("Genre", tabsAgain.getTabAt(0).getText().toString());
    }

    /** Taps Filter and returns the sheet it shows; the tap's worker builds the chips while the sheet comes up. */
    private static BottomSheetFilterFragment openFilter(Activity activity) throws InterruptedException {
        // The worker puts a new list into the static genreLiveList, so a change of reference shows
        // that it has finished.
        List<Chip> earlierChips = BottomSheetFilterFragment.genreLiveList;
        liveFragment(activity).requireView().findViewById(R.id.filter_v2).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds; if the list is never replaced, the method goes on without
        // failing.
        while (BottomSheetFilterFragment.genreLiveList == earlierChips && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Lets the main thread show the sheet before it is looked up.
        idle();
        return sheetOf(activity);
    }

    /** The filter sheet added last. */
    private static BottomSheetFilterFragment sheetOf(Activity activity) {
        // Keeps the last BottomSheetFilterFragment in getFragments order; null when none is added.
        BottomSheetFilterFragment sheet = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetFilterFragment) {
                sheet = (BottomSheetFilterFragment) fragment;
            }
        }
        return sheet;
    }

    private static void advance(long millis) {
        // Unlike idle's fixed 100 ms, this lets a chosen amount of main-thread time pass, for the
        // search delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment liveFragment(Activity activity) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.bottomFrameLayout);
        // Fails at once if another tab is shown instead of the Live tab.
        assertTrue(fragment instanceof LiveFragment);
        return fragment;
    }

    /** The shown Live tab's list of categories. */
    static View liveView(Activity activity) {
        return liveFragment(activity).requireView().findViewById(R.id.recyclerParent);
    }

    /** The shown texts without the rows' "show all" label. */
    static List<String> rows(List<String> texts) {
        // Changes the given list in place and returns that same list.
        texts.removeIf(text -> text.equalsIgnoreCase("show all") || text.isEmpty());
        return texts;
    }

    /** The list item (a direct child of a RecyclerView) that shows the text. */
    static View itemOf(View root, String text) {
        // If no view shows the text, textView returns null and the climb below throws a
        // NullPointerException.
        View view = textView(root, text);
        // Stops at the first ancestor whose parent is a RecyclerView, so for a channel in a
        // category row this is the inner list's item.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A category's row in the Live tab (the outer list's item, not the inner one). */
    private static View rowOf(View live, String category) {
        View view = textView(live, category);
        // Climbs until the parent is the live list itself, so the result is the outer row even
        // though inner lists lie in between.
        while (view.getParent() != live) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View textView(View view, String text) {
        // Depth-first: the view itself is checked before its children, texts are trimmed before
        // comparing, and the first match wins whether or not it is visible.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
