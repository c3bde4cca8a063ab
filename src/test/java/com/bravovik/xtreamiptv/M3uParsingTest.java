/*
 * Feeds M3U playlist text through the app's download path, then reads the saved live channels,
 * movies and categories back from realm() to check that each entry's group became its category.
 * The download helper serves the playlist from a local HttpServer on a free port, hands that URL
 * to CommonSource.downloadM3u, and waits on the saved counts. The last test calls
 * Helper.m3uCreateCategoryList and m3uCreateChannelList directly, one pack after another, with
 * idle() between packs, to check that a group met again keeps its category. names turns a category
 * list into an id-to-name map, so assertions compare names rather than generated ids.
 */
package com.bravovik.xtreamiptv;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.main.MainApplication;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;

/** How an M3U playlist becomes live channels and movies, each under a category made from its group. */
public class M3uParsingTest extends AppTestBase {

    @Test
    public void playlistLinesBecomeLiveChannelsOrMoviesByTheirUrl() throws Exception {
        // The first two URLs sit under /live/ and the last two under /movie/, so two live channels
        // and two movies are saved, which is what the two final arguments wait for.
        download(String.join("\n", "#EXTM3U",
                "#EXTINF:-1 tvg-logo=\"http://127.0.0.1/n.png\" group-title=\"News\",Morning News",
                "http://127.0.0.1:1/live/news.m3u8",
                "#EXTINF:-1 tvg-name=\"Goal TV\" tvg-logo=\"\" group-title=\"Sports\",Goal TV",
                "http://127.0.0.1:1/live/goal.ts",
                "#EXTINF:-1 tvg-name=\"Space Film\" tvg-logo=\"\" group-title=\"Sci-Fi\",Space Film",
                "http://127.0.0.1:1/movie/space.mkv",
                // A movie group named as a live group gets a movie category of its own.
                "#EXTINF:-1 tvg-name=\"Press Room\" tvg-logo=\"\" group-title=\"News\",Press Room",
                "http://127.0.0.1:1/movie/press.mp4", ""), 2, 2);

        // Both maps are keyed by category id, so a live News and a movie News can hold different
        // ids while sharing a name.
        Map<String, String> liveCategory = names(realm().getCategoryByType(Helper.MENU_LIVE));
        Map<String, String> movieCategory = names(realm().getCategoryByType(Helper.MENU_MOVIES));
        // The names are sorted so the check does not depend on the order the categories are stored
        // in.
        assertEquals(Arrays.asList("News", "Sports"), liveCategory.values().stream().sorted().collect(Collectors.toList()));
        assertEquals(Arrays.asList("News", "Sci-Fi"), movieCategory.values().stream().sorted().collect(Collectors.toList()));

        Map<String, String> live = new TreeMap<>();
        // Each live channel becomes its trimmed name mapped to "category-name stream_id"; as the
        // expected values show, the stream id of an M3U entry holds the playlist URL.
        realm().getLive().forEach(l -> live.put(l.getName().trim(), liveCategory.get(l.getCategory_id()) + " " + l.getStream_id()));
        Map<String, String> expected = new TreeMap<>();
        expected.put("Morning News", "News http://127.0.0.1:1/live/news.m3u8");
        expected.put("Goal TV", "Sports http://127.0.0.1:1/live/goal.ts");
        assertEquals(expected, live);
        // Movies are joined in the order realm returns them, so this also checks playlist order:
        // Space Film, then Press Room.
        assertEquals("Space Film Sci-Fi, Press Room News", realm().getMovie().stream()
                .map(m -> m.getName().trim() + " " + movieCategory.get(m.getCategory_id())).collect(Collectors.joining(", ")));
    }

    @Test
    public void aPlaylistLongerThanAPackKeepsEveryChannelWithItsGroup() throws Exception {
        // A static field, so the lowered pack size is shared by everything that reads it later in
        // the same process.
        CommonSource.PACKET_SIZE = 100;
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        Map<String, String> expected = new TreeMap<>();
        for (int i = 1; i <= 60; i++) {
            // Odd numbers go to Sports and even numbers to News, so the groups alternate and every
            // pack meets both: channel 1 is Sports, channel 2 is News.
            String group = i % 2 == 0 ? "News" : "Sports";
            playlist.append("#EXTINF:-1 tvg-logo=\"\" group-title=\"").append(group).append("\",Channel ").append(i)
                    .append("\nhttp://127.0.0.1:1/live/").append(i).append(".m3u8\n");
            expected.put("Channel " + i, group);
        }
        // 60 live channels and no movies, because every URL in the loop is under /live/.
        download(playlist.toString(), 60, 0);

        Map<String, String> categories = names(realm().getCategoryByType(Helper.MENU_LIVE));
        Map<String, String> live = new TreeMap<>();
        realm().getLive().forEach(l -> live.put(l.getName().trim(), categories.get(l.getCategory_id())));
        assertEquals(expected, live);
    }

    /** Adds the playlist as a source and waits until the live channels and movies are saved. */
    private void download(String playlist, int live, int movies) throws Exception {
        byte[] body = playlist.getBytes(UTF_8);
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort() when the URL is built; a backlog of 0 means the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/list.m3u", ex -> {
            // The length sent is the UTF-8 byte count of the body, not the string's character
            // count.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        host.start();
        try {
            MainApplication activity = (MainApplication) launchApp();
            CommonSource.downloadM3u("Mine", "http://127.0.0.1:" + host.getAddress().getPort() + "/list.m3u", null, null, activity);
            // The counts are polled because they are only reached after downloadM3u returns;
            // waitForDownloads follows so that the server stays up while work is still pending.
            waitUntil("the playlist saved", () -> realm().getLive().size() == live && realm().getMovie().size() == movies);
            waitForDownloads();
        } finally {
            // Stopped in finally, so a wait that fails still releases the port.
            host.stop(0);
        }
    }

    @Test
    public void aGroupSeenInAnEarlierPackKeepsItsCategory() {
        // The static profile id is set before the builders run, because this test never launches
        // the app.
        Helper.PROFILE_UID = "7";
        List<Channel> firstPack = Arrays.asList(channel("World News 24", "News", "http://h/1"));
        // Returns a map from group name to category id, and the channel builder uses it to place
        // the same pack's channels.
        Map<String, String> first = Helper.m3uCreateCategoryList(realm(), firstPack, ".m3u8", Helper.MENU_LIVE);
        Helper.m3uCreateChannelList(realm(), firstPack, first, Helper.MENU_LIVE);
        // Pending work is run before the next pack looks up its groups, so the first pack's
        // categories can be found.
        idle();
        List<Channel> secondPack = Arrays.asList(channel("City Report", "News", "http://h/2"), channel("Jazz FM", "Music", "http://h/3"));
        Map<String, String> second = Helper.m3uCreateCategoryList(realm(), secondPack, ".m3u8", Helper.MENU_LIVE);
        Helper.m3uCreateChannelList(realm(), secondPack, second, Helper.MENU_LIVE);
        idle();

        List<Channel> thirdPack = Arrays.asList(channel("Cartoon Corner", "Kids", "http://h/4"));
        Map<String, String> third = Helper.m3uCreateCategoryList(realm(), thirdPack, ".m3u8", Helper.MENU_LIVE);
        Helper.m3uCreateChannelList(realm(), thirdPack, third, Helper.MENU_LIVE);
        idle();

        // News from the first pack and News from the second must map to one id; otherwise a second
        // News category would appear.
        assertEquals(first.get("News"), second.get("News"));
        Map<String, String> categories = names(realm().getCategoryByType(Helper.MENU_LIVE));
        // Three packs with four channels give three names, with News only once.
        assertEquals(Arrays.asList("Kids", "Music", "News"), categories.values().stream().sorted().collect(Collectors.toList()));
        assertEquals("Kids", categories.get(realm().getLiveByCategory(third.get("Kids"), "").get(0).getCategory_id()));
        // Both News channels come back under the first pack's id, in the order their packs were
        // saved.
        assertEquals(Arrays.asList("World News 24", "City Report"), realm().getLiveByCategory(first.get("News"), "")
                .stream().map(l -> l.getName()).collect(Collectors.toList()));
    }

    private static Channel channel(String name, String group, String url) {
        Channel channel = new Channel();
        channel.setChannelName(name);
        channel.setChannelGroup(group);
        channel.setChannelUrl(url);
        return channel;
    }

    /** Category id to name. */
    private static Map<String, String> names(List<CommonCategoryChannelModel> categories) {
        // A HashMap, because lookups are by id only and callers sort the values wherever order
        // matters.
        Map<String, String> names = new HashMap<>();
        categories.forEach(c -> names.put(c.getCategory_id(), c.getCategory_name()));
        return names;
    }
}
