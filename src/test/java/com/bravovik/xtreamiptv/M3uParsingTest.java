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
        byte[] body = String.join("\n", "#EXTM3U",
                "#EXTINF:-1 tvg-logo=\"http://127.0.0.1/n.png\" group-title=\"News\",Morning News",
                "http://127.0.0.1:1/live/news.m3u8",
                "#EXTINF:-1 tvg-name=\"Goal TV\" tvg-logo=\"\" group-title=\"Sports\",Goal TV",
                "http://127.0.0.1:1/live/goal.ts",
                "#EXTINF:-1 tvg-name=\"Space Film\" tvg-logo=\"\" group-title=\"Sci-Fi\",Space Film",
                "http://127.0.0.1:1/movie/space.mkv", "").getBytes(UTF_8);
        HttpServer playlist = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        playlist.createContext("/list.m3u", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        playlist.start();
        try {
            MainApplication app = (MainApplication) launchApp();
            CommonSource.downloadM3u("Mine", "http://127.0.0.1:" + playlist.getAddress().getPort() + "/list.m3u", null, null, app);
            waitUntil("the playlist saved", () -> realm().getLive().size() == 2 && realm().getMovie().size() == 1);
        } finally {
            playlist.stop(0);
        }

        Map<String, String> liveCategory = names(realm().getCategoryByType(Helper.MENU_LIVE));
        Map<String, String> movieCategory = names(realm().getCategoryByType(Helper.MENU_MOVIES));
        assertEquals(Arrays.asList("News", "Sports"), liveCategory.values().stream().sorted().collect(Collectors.toList()));
        assertEquals(Arrays.asList("Sci-Fi"), movieCategory.values().stream().collect(Collectors.toList()));

        Map<String, String> live = new TreeMap<>();
        realm().getLive().forEach(l -> live.put(l.getName().trim(), liveCategory.get(l.getCategory_id()) + " " + l.getStream_id()));
        Map<String, String> expected = new TreeMap<>();
        expected.put("Morning News", "News http://127.0.0.1:1/live/news.m3u8");
        expected.put("Goal TV", "Sports http://127.0.0.1:1/live/goal.ts");
        assertEquals(expected, live);
        assertEquals("Space Film Sci-Fi", realm().getMovie().stream()
                .map(m -> m.getName().trim() + " " + movieCategory.get(m.getCategory_id())).collect(Collectors.joining()));
    }

    @Test
    public void aGroupSeenInAnEarlierPackKeepsItsCategory() {
        Helper.PROFILE_UID = "7";
        List<Channel> firstPack = Arrays.asList(channel("World News 24", "News", "http://h/1"));
        Map<String, String> first = Helper.m3uCreateCategoryList(realm(), firstPack, ".m3u8", Helper.MENU_LIVE);
        Helper.m3uCreateChannelList(realm(), firstPack, first, Helper.MENU_LIVE);
        idle();
        List<Channel> secondPack = Arrays.asList(channel("City Report", "News", "http://h/2"), channel("Jazz FM", "Music", "http://h/3"));
        Map<String, String> second = Helper.m3uCreateCategoryList(realm(), secondPack, ".m3u8", Helper.MENU_LIVE);
        Helper.m3uCreateChannelList(realm(), secondPack, second, Helper.MENU_LIVE);
        idle();

        assertEquals(first.get("News"), second.get("News"));
        Map<String, String> categories = names(realm().getCategoryByType(Helper.MENU_LIVE));
        assertEquals(Arrays.asList("Music", "News"), categories.values().stream().sorted().collect(Collectors.toList()));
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
        Map<String, String> names = new HashMap<>();
        categories.forEach(c -> names.put(c.getCategory_id(), c.getCategory_name()));
        return names;
    }
}
