/*
 * Drives the Series tab and the series detail screen against the test server, using MoviesTest's
 * grid and intent helpers. It also calls the live, series and movie downloaders directly with
 * panel answers that are not lists. panel starts a local HttpServer that answers every request
 * with one fixed status and body and counts the requests; urlOf builds a player_api URL on its
 * port. assertPictureGoesWithItsItem binds one cell to two items in turn, and playedEpisodes taps
 * every episode of a season row and collects the channels handed to the player.
 */
package com.bravovik.xtreamiptv;

import static com.bravovik.xtreamiptv.MoviesTest.currentTab;
import static com.bravovik.xtreamiptv.MoviesTest.openedIds;
import static com.bravovik.xtreamiptv.MoviesTest.playedUrl;
import static com.bravovik.xtreamiptv.MoviesTest.tapCell;
import static com.bravovik.xtreamiptv.MoviesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.adapters.series.SeriesAdapter;
import com.bravovik.xtreamiptv.adapters.series.SeriesChildRecyclerViewAdapter;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.series.EpisodeInfo;
import com.bravovik.xtreamiptv.models.series.InfoEpisode;
import com.bravovik.xtreamiptv.models.series.SerieModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;
import com.bravovik.xtreamiptv.views.fragments.movies_.CommonMovie;
import com.bravovik.xtreamiptv.views.fragments.series_.CommonSeries;
import com.bravovik.xtreamiptv.views.fragments.series_.DetailSeriesActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Series tab lists the account's series, searches them, and a series' detail plays its episodes. */
public class SeriesTest extends AppTestBase {

    @Test
    public void theSeriesTabListsTheCatalogueAndASearchNarrowsIt() throws Exception {
        Activity activity = startWithXtreamSource();
        selectTab(activity, R.id.seriesMenu);

        // Three series, in grid order.
        assertEquals(Arrays.asList("301", "302", "311"), openedIds(activity, 3));

        ((EditText) currentTab(activity).getView().findViewById(R.id.txtMainSearch)).setText("coasts");
        // Fake time moves ahead so the search has run; the query leaves only series 311.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("311"), openedIds(activity, 1));
    }

    @Test
    public void aSeriesShowsItsInfoAndSeasonsAndPlaysItsEpisodes() throws Exception {
        Activity activity = startWithXtreamSource();
        selectTab(activity, R.id.seriesMenu);
        Intent detail = tapCell(activity, 3, 0);
        assertEquals(DetailSeriesActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(DetailSeriesActivity.class, detail).setup().get();
        // The info is filled from the server after setup, so it is polled.
        waitUntil("the series' info", () -> text(screen, R.id.textViewMovieDetail).equals("Northern Lights"));
        assertEquals("Director: Helen Ward", text(screen, R.id.directorView));
        assertEquals("Clara Dunn, Owen Price", text(screen, R.id.castView));
        assertEquals("A family runs a small hotel far in the north.", text(screen, R.id.descriptionView));
        assertEquals("2020", text(screen, R.id.yearNumberView));
        assertEquals("8.2", text(screen, R.id.ratingNumberView));

        RecyclerView seasons = screen.findViewById(R.id.recyclerParent);
        // Two seasons, one row each, and each row holds its own episode list.
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals("Season 1", text(seasons.getChildAt(0), R.id.Movie_category));
        assertEquals(Arrays.asList("Northern Lights S01E01 - Arrival", "Northern Lights S01E02 - First Guests",
                "Northern Lights S01E03 - The Long Night"), names(playedEpisodes(screen, seasons.getChildAt(0))));
        assertEquals("Season 2", text(seasons.getChildAt(1), R.id.Movie_category));
        List<Channel> season2 = playedEpisodes(screen, seasons.getChildAt(1));
        assertEquals(Arrays.asList("Northern Lights S02E01 - Spring", "Northern Lights S02E02 - The Sale"), names(season2));
        // Episode URLs go under /series/ with the episode's id and .mp4; the first episode of
        // season 2 is 404.
        assertEquals(server.baseUrl() + "/series/" + USER + "/" + PASS + "/404.mp4", season2.get(0).getChannelUrl());

        screen.findViewById(R.id.btnPlay).performClick();
        // The main play button starts episode 401, the same as the first row's first episode.
        assertEquals(server.baseUrl() + "/series/" + USER + "/" + PASS + "/401.mp4", playedUrl(screen));

        // A series the panel no longer has: its detail holds no info, and the indicator stops.
        Activity gone = Robolectric.buildActivity(DetailSeriesActivity.class, new Intent(detail).putExtra("stream_id", "399")).setup().get();
        // Only the indicator is waited on: a series the panel does not have must still end the
        // loading state.
        waitUntil("the indicator to stop", () -> gone.findViewById(R.id.avi).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aPanelAnswerThatIsNoListEndsTheLiveSeriesAndMovieDownloads() throws Exception {
        launchApp();
        // A wrong password gives a panel answer that is not a list, as the test name says.
        String panel = server.baseUrl() + "/player_api.php?username=" + USER + "&password=wrong";
        CommonSeries.getSeries(panel, null, 0);
        CommonMovie.getMovies(panel, null, 0);
        waitForDownloads();

        // Both counters are back at 0, so neither download stays marked as running.
        assertEquals(0, Helper.ON_DOWNLOAD_SERIES);
        assertEquals(0, Helper.ON_DOWNLOAD_MOVIES);

        // An error status whose body is a list.
        HttpServer failing = panel(500, "[]", new AtomicInteger());
        CommonSeries.getSeries(urlOf(failing), null, 0);
        CommonMovie.getMovies(urlOf(failing), null, 0);
        waitForDownloads();
        // The server is stopped only after waitForDownloads, so the downloads never find it gone.
        failing.stop(0);

        assertEquals(0, Helper.ON_DOWNLOAD_SERIES);
        assertEquals(0, Helper.ON_DOWNLOAD_MOVIES);

        // The live categories are asked again after such an answer, three times at most.
        AtomicInteger asked = new AtomicInteger();
        HttpServer refusing = panel(200, "{\"user_info\":{\"auth\":0}}", asked);
        CommonLive.getLiveCategory(urlOf(refusing), null, 0);
        // The first request plus three repeats makes four.
        waitUntil("the live categories asked again", () -> asked.get() >= 4);
        // Half a second more gives a fifth request time to arrive before the final count, so a
        // repeat past the limit would show.
        Thread.sleep(500);
        refusing.stop(0);

        assertEquals(4, asked.get());
    }

    /** A panel that answers every request with the status and body given, counting the requests. */
    private static HttpServer panel(int status, String body, AtomicInteger requests) throws IOException {
        // Port 0 asks for a free port; backlog 0 means the system default.
        HttpServer panel = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        panel.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Encoded on every request; the length header is the byte count, not the character
            // count.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        panel.start();
        return panel;
    }

    private static String urlOf(HttpServer panel) {
        return "http://127.0.0.1:" + panel.getAddress().getPort() + "/player_api.php?username=" + USER + "&password=" + PASS;
    }

    @Test
    public void aRecycledCellShowsNoPictureOfTheSeriesOrEpisodeBoundBefore() throws Exception {
        Activity activity = launchApp();
        // An android.resource URI to one of the app's drawables, so the first item has a picture
        // that loads without network.
        String picture = "android.resource://" + activity.getPackageName() + "/drawable/epg_v2_png";
        // Item A has the picture and item B an empty one; the listener does nothing.
        assertPictureGoesWithItsItem(new SeriesAdapter(activity, Arrays.asList(new SerieModel("A", picture, "1", "", "20", "", "1"),
                new SerieModel("B", "", "2", "", "20", "", "1")), id -> { }), activity, R.id.poster_iv);
        assertPictureGoesWithItsItem(new SeriesChildRecyclerViewAdapter(new ArrayList<>(Arrays.asList(episode(picture), episode(""))), activity),
                activity, R.id.hero_image_1);
    }

    /** Binds a cell to the first item, whose picture loads, then to the second, which has none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void assertPictureGoesWithItsItem(RecyclerView.Adapter adapter, Activity activity, int imageId) throws InterruptedException {
        // A bare FrameLayout is the parent, and the cell is measured and laid out by hand because
        // it is never attached to a RecyclerView, so the image has a size.
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        cell.itemView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cell.itemView.layout(0, 0, 400, 600);
        ImageView image = cell.itemView.findViewById(imageId);
        // The drawable from before binding is kept, to tell the loaded picture apart from it.
        Drawable empty = image.getDrawable();
        adapter.onBindViewHolder(cell, 0);
        // A drawable created from play_filled does not count as the loaded picture.
        waitUntil("the first item's picture", () -> image.getDrawable() != null && image.getDrawable() != empty
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.play_filled);
        Drawable first = image.getDrawable();
        // The same cell is bound again, as a recycled cell would be, to the item without a
        // picture.
        adapter.onBindViewHolder(cell, 1);
        idle();
        // After the pictureless item is bound, the cell must no longer show the first item's
        // drawable.
        assertNotSame(first, image.getDrawable());
    }

    private static EpisodeInfo episode(String picture) {
        EpisodeInfo episode = new EpisodeInfo();
        episode.setInfo(new InfoEpisode());
        episode.getInfo().setMovie_image(picture);
        return episode;
    }

    /** Taps play on each episode of the season's row; the channels handed to the player. */
    private static List<Channel> playedEpisodes(Activity screen, View season) {
        RecyclerView episodes = season.findViewById(R.id.Child_RV);
        List<Channel> played = new ArrayList<>();
        for (int i = 0; i < episodes.getAdapter().getItemCount(); i++) {
            // Each episode is scrolled into view first, because findViewHolderForAdapterPosition
            // returns null for a position that has no laid-out view.
            episodes.scrollToPosition(i);
            idle();
            episodes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.episode_play).performClick();
            // The start is read before the next tap, so each channel matches its episode.
            Intent play = shadowOf(screen).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
            played.add(play.getParcelableExtra("channel_xtream_m3u"));
        }
        return played;
    }

    private static List<String> names(List<Channel> channels) {
        return channels.stream().map(Channel::getChannelName).collect(Collectors.toList());
    }
}
