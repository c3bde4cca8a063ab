/*
 * Plain JUnit tests, with no Robolectric runner, of two static CommonSource helpers. getStreamInfo
 * splits a source URL into parts, and INIT_STREAM_USER_INFO joins the parts back into a
 * player_api.php URL.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.junit.Test;

/** How a pasted source URL is split into credentials, host and port, and turned into the player_api URL. */
public class StreamUrlTest {

    @Test
    public void anXtreamUrlIsSplitIntoCredentialsHostAndPort() {
        // The last two arguments name the query keys that hold the credentials; the map stores
        // them under username and password whichever keys were used.
        Map<String, String> withPort = CommonSource.getStreamInfo("http://tv.example:8080/get.php?username=alice&password=wonder42&type=m3u_plus", "username", "password");
        assertEquals("alice", withPort.get("username"));
        assertEquals("wonder42", withPort.get("password"));
        // host keeps the scheme but drops the port and the path; the port and the scheme with ://
        // are stored separately.
        assertEquals("http://tv.example", withPort.get("host"));
        assertEquals("8080", withPort.get("port"));
        assertEquals("http://", withPort.get("http_type"));

        Map<String, String> httpsShortKeys = CommonSource.getStreamInfo("https://tv.example:8443?user=bob&pass=builder7", "user", "pass");
        assertEquals("bob", httpsShortKeys.get("username"));
        assertEquals("builder7", httpsShortKeys.get("password"));
        assertEquals("https://tv.example", httpsShortKeys.get("host"));
        assertEquals("8443", httpsShortKeys.get("port"));
        assertEquals("https://", httpsShortKeys.get("http_type"));

        Map<String, String> noPort = CommonSource.getStreamInfo("http://tv.example?username=alice&password=wonder42", "username", "password");
        assertEquals("http://tv.example", noPort.get("host"));
        // Without a port, port is an empty string rather than absent.
        assertEquals("", noPort.get("port"));

        Map<String, String> noQuery = CommonSource.getStreamInfo("http://tv.example:8080/playlist.m3u", "username", "password");
        // Without a query string nothing is parsed: host is empty and neither the credentials nor
        // the scheme are set.
        assertEquals("", noQuery.get("host"));
        assertFalse(noQuery.containsKey("username") || noQuery.containsKey("http_type"));
    }

    @Test
    public void thePlayerApiUrlTakesThePortOrDefaultsTo80() {
        assertEquals("http://tv.example:8080/player_api.php?username=alice&password=wonder42",
                CommonSource.INIT_STREAM_USER_INFO("http://tv.example", "8080", "alice", "wonder42"));
        // An empty port becomes 80, even with https.
        assertEquals("https://tv.example:80/player_api.php?username=alice&password=wonder42",
                CommonSource.INIT_STREAM_USER_INFO("https://tv.example", "", "alice", "wonder42"));
        // A port already in the host is replaced, not doubled: tv.example:8080 with 9000 gives
        // tv.example:9000.
        assertEquals("http://tv.example:9000/player_api.php?username=bob&password=builder7",
                CommonSource.INIT_STREAM_USER_INFO("http://tv.example:8080", "9000", "bob", "builder7"));
    }
}
