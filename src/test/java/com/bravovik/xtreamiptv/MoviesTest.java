/*
 * Drives the Movies tab of a running app against the test server. Cells are tapped to read which
 * stream id or channel each one opens, the search field is filled to narrow the grid, and the
 * movie detail screen is built from the intent that a tap started. The static helpers are shared
 * with SeriesTest. tapCell waits until the adapter and the laid-out children both hold the
 * expected count, then taps and reads back the started intent through Robolectric's shadow. Each
 * read consumes that intent, so every click must be read before the next one.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.movies_.DetailMovieActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Movies tab lists the account's movies, searches them, and a movie's detail plays it. */
public class MoviesTest extends AppTestBase {

    @Test
    public void theMoviesTabListsTheCatalogueAndASearchNarrowsIt() throws Exception {
        Activity activity = startWithXtreamSource();
        selectTab(activity, R.id.movieMenu);

        // openedIds taps each of the four cells in turn, so this list checks both the catalogue
        // and its grid order.
        assertEquals(Arrays.asList("201", "202", "211", "212"), openedIds(activity, 4));

        ((EditText) currentTab(activity).getView().findViewById(R.id.txtMainSearch)).setText("HARBOUR");
        // Moves the main looper's fake clock one second ahead, so work posted by the text change,
        // delayed or not, has run before the grid is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The upper-case query still finds movie 201, whose title the next test reads as The Last
        // Harbour, so matching ignores case.
        assertEquals(Collections.singletonList("201"), openedIds(activity, 1));
    }

    @Test
    public void aMovieShowsItsInfoFromTheServerAndPlaysIt() throws Exception {
        Activity activity = startWithXtreamSource();
        selectTab(activity, R.id.movieMenu);
        // Cell 0 holds movie 201, per the order the first test checks.
        Intent detail = tapCell(activity, 4, 0);
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(DetailMovieActivity.class, detail).setup().get();
        // The detail text is filled from the server after setup, so it is polled rather than read
        // at once.
        waitUntil("the movie's info", () -> text(screen, R.id.textViewMovieDetail).equals("The Last Harbour"));
        assertEquals("Director: Sam Ford", text(screen, R.id.directorView));
        assertEquals("Duration: 102 mins", text(screen, R.id.durationView));
        assertEquals("Anna Reed, Tom Blake", text(screen, R.id.castView));
        assertEquals("A retired captain returns to sea to save his home town.", text(screen, R.id.descriptionView));
        assertEquals("2021", text(screen, R.id.yearNumberView));
        assertEquals("7.5", text(screen, R.id.ratingNumberView));

        // The play address is the server base, /movie/, the account, and the stream id with an
        // .mp4 extension.
        String url = server.baseUrl() + "/movie/" + USER + "/" + PASS + "/201.mp4";
        screen.findViewById(R.id.btnPlay).performClick();
        // Both play buttons must hand the player the same URL; playedUrl reads the next start
        // after each click.
        assertEquals(url, playedUrl(screen));
        screen.findViewById(R.id.series_main_play).performClick();
        assertEquals(url, playedUrl(screen));

        screen.findViewById(R.id.btnTrainer).performClick();
        Intent trailer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        // The trailer opens through a view intent with a video app's URI scheme followed by the
        // trailer id.
        assertEquals("vnd.youtube:lastharbour01", trailer.getDataString());
    }

    @Test
    public void anM3uSourceShowsThePlaylistsMoviesAndATapPlaysOne() throws Exception {
        Activity activity = launchApp();
        addSourceByUrl(activity, "Playlist", server.baseUrl() + "/m3u/" + USER + "/" + PASS + "/playlist.m3u");
        // The source is added through the UI, and the wait is on the four saved movies that the
        // grid is then expected to show.
        waitUntil("the playlist's movies", () -> realm().getMovie().size() == 4);
        selectTab(activity, R.id.movieMenu);

        Intent play = tapCell(activity, 4, 0);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // M3U entries hand the player a whole Channel under this extra, not a stream id.
        Channel channel = play.getParcelableExtra("channel_xtream_m3u");
        assertEquals(server.baseUrl() + "/movie/" + USER + "/" + PASS + "/201.mp4", channel.getChannelUrl());

        // Its heart keeps that address as the favourite's.
        ((RecyclerView) currentTab(activity).getView().findViewById(R.id.recyclerParent)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.fv_like).performClick();
        // The first favourite of the current profile must carry the URL of the movie just liked.
        assertEquals(channel.getChannelUrl(), realm().getFavoriteByProfile().get(0).getStream_url());
    }

    /** The fragment of the tab shown now (a finished download opens the tab again). */
    static Fragment currentTab(Activity activity) {
        // Looked up by container on every call and never cached, so a replaced tab is always
        // found.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.bottomFrameLayout);
    }

    /** Waits for the tab's grid to show that many cells, taps the one at the position, returns what it started. */
    static Intent tapCell(Activity activity, int cells, int position) throws InterruptedException {
        waitUntil(cells + " cells in the grid", () -> {
            RecyclerView grid = currentTab(activity).getView().findViewById(R.id.recyclerParent);
            // Both counts must match: the adapter can hold items before their child views are laid
            // out, and findViewHolderForAdapterPosition only finds laid-out views.
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() == cells && grid.getChildCount() == cells;
        });
        // Looked up again after the wait, because the tab may have been replaced while waiting.
        RecyclerView grid = currentTab(activity).getView().findViewById(R.id.recyclerParent);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Takes the next start from Robolectric's queue; it is null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The stream ids the grid's cells open, in grid order. */
    static List<String> openedIds(Activity activity, int cells) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            // Each tap waits on the grid again, so a tab rebuilt between taps is still found.
            ids.add(tapCell(activity, cells, i).getStringExtra("stream_id"));
        }
        return ids;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The URL of the channel handed to the player by the last start. */
    static String playedUrl(Activity activity) {
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Fails the test when the last start was not the player.
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        return ((Channel) play.getParcelableExtra("channel_xtream_m3u")).getChannelUrl();
    }
}
