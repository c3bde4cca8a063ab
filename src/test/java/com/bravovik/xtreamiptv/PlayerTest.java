/*
 * Opens PlayerActivity through Robolectric and checks, against the test server, what it plays and
 * how its controls change the player, the window and the audio. A player is opened either from a
 * tap on a Live-tab poster or from an intent carrying a Channel built the way the movie and
 * episode screens build it. The controller field holds the open activity: openPlayer overwrites
 * it, openChannelAgain ends the current one first, and closePlayer pauses, stops and destroys it
 * after each test. player() and playerView() read through controller every time, so they follow
 * the most recently opened activity. waitUntilPlayed expects the test streams to last 2000 ms.
 */
package com.bravovik.xtreamiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetEPGFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The player plays what the user opens, with its controls and the EPG sheet. */
public class PlayerTest extends AppTestBase {

    /**
     * Null until a player is opened; set by openPlayer and read by every helper that reaches a
     * view.
     */
    private ActivityController<PlayerActivity> controller;

    @After
    public void closePlayer() {
        // Null when a test failed before any player opened, so there is nothing to end.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Taps the poster of the named channel on the Live tab and opens the player the tap started. */
    private PlayerActivity openLiveChannel(String name) throws Exception {
        Activity main = startWithXtreamSource();
        // The poster is found by the title shown beside it, because the Live tab shows posters
        // rather than a list.
        View poster = posterOf(main.getWindow().getDecorView(), name);
        poster.performClick();
        // The tap only records a start intent; the player is built from that intent separately.
        return openPlayer(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Depth-first search for a hero_image whose parent also holds a movie_name with the given
     * text; returns null when no poster matches.
     */
    private static View posterOf(View view, String name) {
        if (view.getId() == R.id.hero_image) {
            TextView title = ((View) view.getParent()).findViewById(R.id.movie_name);
            // A hero_image with another title ends this branch at once, and the search goes on
            // with its siblings.
            return name.equals(title.getText().toString()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = posterOf(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private PlayerActivity openPlayer(Intent intent) {
        // setup() takes the activity through its start-up lifecycle and makes it visible, so its
        // views can be clicked right away.
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        return controller.get();
    }

    /** A channel as the movie and episode screens hand it to the player. */
    private PlayerActivity openChannel(String id, String name, String url) {
        Channel channel = new Channel();
        channel.setChannelID(id);
        channel.setChannelName(name);
        channel.setChannelUrl(url);
        Context context = RuntimeEnvironment.getApplication();
        // Built with the application context, since no calling activity exists here.
        return openPlayer(new Intent(context, PlayerActivity.class).putExtra("channel_xtream_m3u", channel));
    }

    /** Leaves the player (its close path) and opens another channel. */
    private void openChannelAgain(String id, String name, String url) {
        // The old activity is ended before openChannel replaces the controller, so closePlayer
        // later ends only the new one.
        controller.pause().stop().destroy();
        openChannel(id, name, url);
    }

    private PlayerView playerView() {
        return controller.get().findViewById(R.id.player_view);
    }

    private Player player() {
        return playerView().getPlayer();
    }

    /** The stream was fetched and played: the player got ready (a 2 s stream may already have ended). */
    private void waitUntilPlayed() throws InterruptedException {
        // ENDED counts as well, because a 2 s stream can finish before the poll sees READY.
        waitUntil("the player to be ready", () -> player().getPlaybackState() == Player.STATE_READY || player().getPlaybackState() == Player.STATE_ENDED);
        assertNull(player().getPlayerError());
        // A duration of 2000 ms confirms that the server's test stream is the media that loaded.
        assertEquals(2000, player().getDuration());
    }

    private static int iconOf(PlayerActivity activity) {
        ImageView icon = activity.findViewById(R.id.exo_favorite_icon);
        // Compares the resource the drawable was created from, because the button swaps its image
        // to show the state.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLiveChannelTappedOnTheLiveTabPlaysUnderItsName() throws Exception {
        PlayerActivity player = openLiveChannel("World News 24");
        waitUntilPlayed();

        // Live streams are fetched at the base, the account and the stream id, with no /live/
        // segment and no extension.
        assertEquals(server.baseUrl() + "/" + USER + "/" + PASS + "/101",
                player().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("World News 24", ((TextView) player.findViewById(R.id.exo_item_title)).getText().toString());
        // Live channels hide the 10 s skip and show the EPG button; the movie test checks the
        // reverse.
        assertEquals(View.GONE, player.findViewById(R.id.exo_next_10_sec).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.showEPGBtn).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.streamError).getVisibility());
    }

    @Test
    public void theEpgButtonListsTheChannelsComingProgrammesFetchedAtStart() throws Exception {
        PlayerActivity player = openLiveChannel("World News 24");
        // The programmes are saved after start, so the test waits for three of them for stream 101
        // before opening the sheet.
        waitUntil("the channel's programmes saved", () -> {
            List<EpgModel> saved = realm().getEPGByStreamId("101");
            return saved != null && saved.size() == 3;
        });

        player.findViewById(R.id.showEPGBtn).performClick();
        idle();
        // The sheet is taken as the first fragment, so no other fragment may have been added to
        // the player before it.
        BottomSheetEPGFragment sheet = (BottomSheetEPGFragment) player.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sheet.requireView().findViewById(R.id.epgRecyclerView);
        // The list is measured and laid out by hand at a fixed size so RecyclerView creates its
        // rows; without this shownTexts would find no programme text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> texts = shownTexts(sheet.requireView());

        assertTrue(texts.contains("World News 24"));
        assertTrue(texts.containsAll(List.of("News Hour", "Evening Review", "Night Desk")));
        assertFalse(texts.contains("Overnight Headlines"));

        // Turning the device: the system creates the sheet again, for the same channel.
        controller.recreate();
        idle();
        // recreate() replaces the activity, so the new sheet is read from controller.get() rather
        // than from player.
        BottomSheetEPGFragment again = (BottomSheetEPGFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(shownTexts(again.requireView()).contains("World News 24"));
    }

    @Test
    public void aStreamTheServerDoesNotHaveShowsTheErrorText() throws Exception {
        PlayerActivity player = openChannel("999", "Gone", server.baseUrl() + "/movie/" + USER + "/" + PASS + "/999.mp4");
        // Stream 999 is unknown to the server, so the error text shows, and the loading indicator
        // must be hidden as well.
        waitUntil("the error text", () -> player.findViewById(R.id.streamError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void aMovieOrEpisodePlaysWithSeekButtonsAndNoEpg() throws Exception {
        PlayerActivity player = openChannel("201", "The Last Harbour", server.baseUrl() + "/movie/" + USER + "/" + PASS + "/201.mp4");
        waitUntilPlayed();
        assertEquals("The Last Harbour", ((TextView) player.findViewById(R.id.exo_item_title)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_next_10_sec).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.showEPGBtn).getVisibility());

        // An episode URL under /series/ is opened after the movie player is ended, so the second
        // activity must show its own title.
        openChannelAgain("401", "Northern Lights S01E01 - Arrival", server.baseUrl() + "/series/" + USER + "/" + PASS + "/401.mp4");
        waitUntilPlayed();
        assertEquals("Northern Lights S01E01 - Arrival", ((TextView) controller.get().findViewById(R.id.exo_item_title)).getText().toString());
    }

    @Test
    public void theHeartSavesAndRemovesTheChannelAsAFavourite() throws Exception {
        PlayerActivity player = openLiveChannel("World News 24");
        // Live channel 101 starts without the favourite mark.
        assertEquals(R.drawable.ic_favorite_null, iconOf(player));

        player.findViewById(R.id.exo_favorite_button).performClick();
        // The favourite is stored by stream id and type "live", and the icon follows each toggle.
        assertTrue(realm().isFavorite("101", "live"));
        assertEquals(R.drawable.ic_favorite, iconOf(player));

        player.findViewById(R.id.exo_favorite_button).performClick();
        assertFalse(realm().isFavorite("101", "live"));
        assertEquals(R.drawable.ic_favorite_null, iconOf(player));
    }

    @Test
    public void theControlsSeekResizeSetVolumeBrightnessFullscreenPictureInPictureAndClose() throws Exception {
        PlayerActivity player = openChannel("201", "The Last Harbour", server.baseUrl() + "/movie/" + USER + "/" + PASS + "/201.mp4");
        waitUntilPlayed();
        // Paused first, so the position does not move between reading it and seeking.
        player.findViewById(com.google.android.exoplayer2.R.id.exo_pause).performClick();

        long before = player().getCurrentPosition();
        player.findViewById(R.id.exo_next_10_sec).performClick();
        // The forward button moves exactly 10,000 ms from the position read.
        assertEquals(before + 10_000, player().getCurrentPosition());
        // Pending main-looper work runs before the position is read again.
        idle();
        before = player().getCurrentPosition();
        player.findViewById(R.id.exo_prev_10_sec).performClick();
        assertEquals(before - 10_000, player().getCurrentPosition());

        player.findViewById(R.id.changeRatioBtn).performClick();
        // Each tap of the ratio button switches between ZOOM and FIT.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, playerView().getResizeMode());
        player.findViewById(R.id.changeRatioBtn).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, playerView().getResizeMode());

        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // On open, the music stream is set to 60% of its maximum with integer division: a maximum
        // of 15 gives 15*60/100 = 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) player.findViewById(R.id.volumeSeekBar)).setProgress(30);
        // Volume progress 30 gives a player volume of 0.3, so the bar's progress is read as a
        // percentage.
        assertEquals(0.3f, ((com.google.android.exoplayer2.SimpleExoPlayer) player()).getVolume(), 0.001f);
        // The window brightness starts at 0.6 and follows the brightness bar: progress 80 gives
        // 0.8.
        assertEquals(0.6f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        ((SeekBar) player.findViewById(R.id.brightnessSeekBar)).setProgress(80);
        assertEquals(0.8f, player.getWindow().getAttributes().screenBrightness, 0.001f);

        player.findViewById(R.id.exo_fullscreen).performClick();
        // Fullscreen asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.picInPicBtn).performClick();
        assertTrue(player.isInPictureInPictureMode());

        player.findViewById(R.id.btn_close_activity).performClick();
        // Close only finishes the activity; closePlayer still destroys it after the test.
        assertTrue(player.isFinishing());
    }
}
