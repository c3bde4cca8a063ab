/*
 * Plays one channel with ExoPlayer, taken from the launching Intent's "channel_xtream_m3u" extra,
 * and adds custom controls for volume, brightness, 10-second seeking, aspect ratio, orientation,
 * picture-in-picture, favorites and an EPG sheet. initializePlayer builds the player and
 * releasePlayer tears it down. On API above 23 they run from onStart and onStop; on older versions
 * they run from onResume and onPause. Between those calls, startWindow, startPosition and
 * startAutoPlay hold the resume state, and they are also saved in the instance-state bundle so
 * playback resumes after recreation. The activity is its own player listener, and those callbacks
 * drive the title, favorite icon, loading spinner and error text.
 */
package com.bravovik.xtreamiptv.views.activitys.player;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.databinding.PlayerActivityBinding;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.PlayerUtils;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetEPGFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonEPG;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener, Player.Listener {

    protected PlayerView playerView;
    protected SimpleExoPlayer player;
    /**
     * Built from the current intent and reset to an empty list on release, so the next
     * initializePlayer rebuilds it from whatever intent is then set.
     */
    private List<MediaItem> mediaItems;
    /**
     * Bundle keys under which onSaveInstanceState writes the resume state that initialize reads
     * back.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_AUTO_PLAY = "auto_play";


    /**
     * Resume state is copied from the player in updateStartPosition and reset by
     * clearStartPosition. A startWindow of C.INDEX_UNSET means there is no saved position.
     */
    private boolean startAutoPlay;
    private int startWindow;
    private long startPosition;

    private PlayerActivityBinding binding;

    private FrameLayout favoriteLayout;
    private ImageView favoriteBtn;

    private ImageView prev10SecBtn;
    private ImageView next10SecBtn;
    private ImageView epgBtn;

    private TextView streamError;
    private TextView titleText;

    private AVLoadingIndicatorView loadingIndicatorView;
    private ConstraintLayout centerLayout;

    /**
     * Realm helper used for the favorite lookups in checkFavorite and onClick.
     */
    private XtreamRealm ipTvRealm;
    /**
     * Channel now playing, read from the intent extra in createMediaItems and again in
     * initializePlayer; it stays null until the first initializePlayer.
     */
    private Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize(savedInstanceState);
        // Global flags that mark playback as active; onStop and onDestroy reset the playing flag.
        CommonSource.IS_USER_PLAYING_XTREAM = true;
        ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape fills the screen with RESIZE_MODE_ZOOM, cropping the edges; any other
        // orientation shows the whole frame with RESIZE_MODE_FIT.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // releasePlayer first stores the old position through updateStartPosition, so clearing it
        // afterwards is what drops it. setIntent then makes the next initializePlayer read the new
        // channel.
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
    }

    private void initialize(Bundle savedInstanceState) {

        ipTvRealm = new XtreamRealm();

        playerView = binding.playerView;

        // These controls sit inside the player view's controller layout, so they are looked up on
        // playerView rather than on the binding.
        favoriteBtn = playerView.findViewById(R.id.exo_favorite_icon);
        favoriteLayout = playerView.findViewById(R.id.exo_favorite_button);
        titleText = playerView.findViewById(R.id.exo_item_title);
        ImageView changeRatioBtn = playerView.findViewById(R.id.changeRatioBtn);
        ImageView fullscreenBtn = playerView.findViewById(R.id.exo_fullscreen);
        prev10SecBtn = playerView.findViewById(R.id.exo_prev_10_sec);
        next10SecBtn = playerView.findViewById(R.id.exo_next_10_sec);
        epgBtn = playerView.findViewById(R.id.showEPGBtn);
        ImageView castBtn = playerView.findViewById(R.id.showCastBtn);
        ImageView picInPicBtn = playerView.findViewById(R.id.picInPicBtn);
        centerLayout = playerView.findViewById(R.id.centerLayout);
        BoxedVertical volumeSeekBar = playerView.findViewById(R.id.volumeSeekBar);
        BoxedVertical brightnessSeekBar = playerView.findViewById(R.id.brightnessSeekBar);
        ImageView closeBtn = playerView.findViewById(R.id.btn_close_activity);

        streamError = playerView.findViewById(R.id.streamError);
        loadingIndicatorView = playerView.findViewById(R.id.avi);
        LinearLayout headerLayout = playerView.findViewById(R.id.headerLayout);

        // Only the favorite button routes through onClick; the other buttons get lambdas below.
        favoriteLayout.setOnClickListener(this);

        // After recreation the saved resume state is restored. On a fresh start it is cleared, so
        // playback begins at channelPosition with auto-play on.
        if (savedInstanceState != null) {
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startWindow = savedInstanceState.getInt(KEY_WINDOW);
            startPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            clearStartPosition();
        }

        // Flips between FIT and ZOOM; any mode other than FIT, including ZOOM, switches to FIT.
        changeRatioBtn.setOnClickListener(v -> {
            int resizeMode = playerView.getResizeMode();
            if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
        });

        // From portrait this forces landscape. Otherwise it requests UNSPECIFIED, which lets the
        // system choose the orientation again.
        fullscreenBtn.setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });

        // Starts both sliders, and the values passed to PlayerUtils, at 60 on a 0–100 scale; any
        // exception here is only logged.
        try {
            PlayerUtils.setVolume(60, this);
            PlayerUtils.setBrightness(60, this);

            volumeSeekBar.setValue(60);
            brightnessSeekBar.setValue(60);

            if (player != null) {
                player.setVolume(0.6f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Slider points from 0 to 100 map to player gain from 0.0 to 1.0, so 60 gives 0.6. This
        // listener changes only the player's own volume.
        volumeSeekBar.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                if (player != null) {
                    player.setVolume(points / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {
            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {
            }
        });

        // Sets this window's brightness override to points/100, so 25 gives 0.25; it affects only
        // this activity's window.
        brightnessSeekBar.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
                windowAttributes.screenBrightness = points / 100f;
                getWindow().setAttributes(windowAttributes);
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {
            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {
            }
        });

        // Seeks relative to the current position by 10000 ms: from 25000 ms, back goes to 15000
        // and forward goes to 35000.
        prev10SecBtn.setOnClickListener(v -> {
            if (player != null) {
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        });

        next10SecBtn.setOnClickListener(v -> {
            if (player != null) {
                player.seekTo(player.getCurrentPosition() + 10000);
            }
        });

        epgBtn.setOnClickListener(v -> showBottomSheetDialogFragment());

        // Picture-in-picture needs API 26 (O), so the button is hidden on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            picInPicBtn.setVisibility(View.VISIBLE);
        } else {
            picInPicBtn.setVisibility(View.GONE);
        }

        picInPicBtn.setOnClickListener(v ->
                enterPictureInPictureMode());
        closeBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void enterPictureInPictureMode() {
        // Below API 26 this does nothing. The window ratio is fixed at 16:9 whatever the video's
        // shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
            params.setAspectRatio(new Rational(16,9));
            enterPictureInPictureMode(params.build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The controller is hidden inside the small PiP window and comes back when the activity
        // returns to full size.
        if (isInPictureInPictureMode) {
            playerView.setUseController(false);
        } else {
            playerView.setUseController(true);
        }
    }

    /**
     * A drm type of "live" hides the 10-second buttons, and for live channels the EPG button shows
     * unless Helper.TYPE_ACCOUNT equals Helper.TYPE_ACCOUNT_M3U. Any other type, or null, shows
     * the seek buttons and hides EPG.
     */
    private void onOffButtonByView(Channel channel) {
        String type = channel.getChannelDrmType();
        if (type != null && type.equals("live")) {
            prev10SecBtn.setVisibility(View.GONE);
            next10SecBtn.setVisibility(View.GONE);
            if (Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                epgBtn.setVisibility(View.GONE);
            } else {
                epgBtn.setVisibility(View.VISIBLE);
            }
        } else {
            prev10SecBtn.setVisibility(View.VISIBLE);
            next10SecBtn.setVisibility(View.VISIBLE);
            epgBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the player only when none exists; a later call reuses it and just reapplies the start
     * position, listener, media items and prepare. Exceptions are logged and swallowed.
     */
    private void initializePlayer() {
        try {
            if (player == null) {
                Intent intent = getIntent();

                // createMediaItems also assigns channel, which the EPG request below reads, so
                // this call must come first. If the extra is missing, that NullPointerException
                // lands in this method's catch.
                mediaItems = createMediaItems(intent);

                Timber.d(">>>>>>>>>>>>>>>>>>>>>>>>>download new epg data<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

                // Requests EPG data for this channel's id each time a new player is built.
                CommonEPG.getEpgDataById(channel.getChannelID(), null, this, false);

                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                trackSelector.setParameters(
                        trackSelector.buildUponParameters().setMaxVideoSize(200, 200));

                DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                        .setAllowCrossProtocolRedirects(true);
                Cache cache = VideoCacheSingleton.getInstance(this);

                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, null, httpDataSourceFactory);

                DefaultTrackSelector trackSelector_2 = new DefaultTrackSelector();
                trackSelector_2.setParameters(trackSelector_2.buildUponParameters().build());


                new HlsMediaSource.Factory(dataSourceFactory);

                // The URL picks the source. Any URL containing ".m3u8" plays through the HLS
                // factory straight from the network. Anything else plays as progressive media read
                // through the shared disk cache from VideoCacheSingleton.
                if (channel.getChannelUrl().contains(".m3u8")) {
                    player = new SimpleExoPlayer.Builder(this)
                            .setTrackSelector(trackSelector)
                            .setMediaSourceFactory(new HlsMediaSource.Factory(dataSourceFactory))
                            .setTrackSelector(trackSelector_2)

                            .build();
                    player.setPlayWhenReady(startAutoPlay);
                } else {
                    player = new SimpleExoPlayer.Builder(this)
                            .setTrackSelector(trackSelector)
                            .setMediaSourceFactory(
                                    new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(cache, dataSourceFactory)))
                            .setTrackSelector(trackSelector_2)
                            .build();

                    player.setPlayWhenReady(startAutoPlay);
                }

                // Attaching the player lets the view's controller and the custom buttons act on
                // it.
                playerView.setPlayer(player);

                // Re-reads the channel from the intent; requireNonNull throws if the extra is
                // absent, and the catch below logs it.
                channel = Objects.requireNonNull(intent.getParcelableExtra("channel_xtream_m3u"));

                // Button visibility is set only when a new player is built, matching the channel
                // just read.
                onOffButtonByView(channel);
            }

            // With a saved position, the player seeks to it and passes resetPosition false so
            // setMediaItems keeps it. Without one, it seeks to channelPosition and lets
            // setMediaItems reset to the default position. The seek has to come before
            // setMediaItems for the kept case.
            boolean haveStartPosition = startWindow != C.INDEX_UNSET;
            if (haveStartPosition) {
                player.seekTo(startWindow, startPosition);
            } else {
                player.seekTo(channelPosition(), -1L);
            }

            player.addListener(this);
            player.setMediaItems(mediaItems, !haveStartPosition);
            player.prepare();

            // Playback always starts once prepared, overriding the startAutoPlay value applied
            // earlier.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the filled or empty heart depending on whether the realm lists this channel id and drm
     * type as a favorite.
     */
    private void checkFavorite(String channelId, String channelDrmType) {
        if (ipTvRealm.isFavorite(channelId, channelDrmType)) {
            favoriteBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite, null));
        } else {
            favoriteBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_null, null));
        }
    }

    /**
     * The position is captured before release because the player cannot be queried once released.
     * Does nothing when no player exists.
     */
    protected void releasePlayer() {
        if (player != null) {
            updateStartPosition();
            player.release();
            player = null;
            mediaItems = Collections.emptyList();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Content position is clamped at 0 so a negative value is never stored.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    protected void clearStartPosition() {
        // Means "no saved position": auto-play on, window and position unset, so initializePlayer
        // falls back to channelPosition.
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Called when the player moves to a media item, including the first one. Refreshes the
        // title and the favorite icon for the current channel.
        if (mediaItem != null) {
            // Throws if the metadata has no title. buildMediaItem always sets one from the channel
            // name.
            titleText.setText(mediaItem.mediaMetadata.title.toString());
            checkFavorite(channel.getChannelID(), channel.getChannelDrmType());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Updating first makes the bundle reflect the live player. If the player was already
        // released, the values stored by releasePlayer are written instead.
        updateStartPosition();
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay);
        outState.putInt(KEY_WINDOW, startWindow);
        outState.putLong(KEY_POSITION, startPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 an activity can be visible while paused in multi-window, so the player
        // lives from onStart to onStop. On 23 and below it lives from onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also initializes on newer APIs when player is null, for example after onNewIntent
        // released it while the activity stayed started.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        // Clears the global flags each time the activity leaves the screen, on every API level.
        CommonSource.IS_USER_PLAYING_XTREAM = false;
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonSource.IS_USER_PLAYING_XTREAM = false;
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
        finish();
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        error.printStackTrace();
        Timber.tag("ExoPlayer").e(error);
        streamError.setVisibility(View.VISIBLE);
        loadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onPlaybackStateChanged(int state) {

        // Buffering shows the center layout and spinner and hides any earlier error; every other
        // state hides only the spinner.
        if (state == Player.STATE_BUFFERING) {
            centerLayout.setVisibility(View.VISIBLE);
            streamError.setVisibility(View.GONE);
            loadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            loadingIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at most one item, for the intent's channel; if any step throws, the exception is
     * logged and the list comes back empty.
     */
    private List<MediaItem> createMediaItems(Intent intent) {
        List<MediaItem> mediaItems = new ArrayList<>();
        try {
            channel = intent.getParcelableExtra("channel_xtream_m3u");
            XtreamRealm ipTvRealm = new XtreamRealm();
            ipTvRealm.getCategoriesChannel(Objects.requireNonNull(channel).getChannelGroup());
            mediaItems.add(buildMediaItem(channel));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaItems;
    }

    /**
     * Channel URL becomes the URI, name becomes tag and title, id becomes media id, group becomes
     * artist, and the drm key becomes the Widevine license URI.
     */
    private MediaItem buildMediaItem(Channel channel) {
        return new MediaItem.Builder()
                .setUri(channel.getChannelUrl())
                .setTag(channel.getChannelName())
                .setMediaId(channel.getChannelID())
                .setDrmLicenseUri(channel.getChannelDrmKey())
                .setDrmUuid(Util.getDrmUuid(C.WIDEVINE_UUID.toString()))
                .setMediaMetadata(new MediaMetadata.Builder()
                        .setTitle(channel.getChannelName())
                        .setMediaUri(Uri.parse(channel.getChannelUrl()))
                        .setArtist(channel.getChannelGroup())
                        .build())
                .build();
    }

    /**
     * Always 0, so without a saved position playback starts at the first item, the only one
     * createMediaItems adds.
     */
    private int channelPosition() {
        return 0;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden again every time the window regains focus, for example after a
        // dialog closes, since the hide-navigation flag is cleared once the user touches the
        // screen.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onClick(View v) {
        // Toggles favorite state only when the player has a current item, and updates the icon
        // directly rather than through checkFavorite.
        if (v.getId() == favoriteLayout.getId()) {
            if (player != null && player.getCurrentMediaItem()!=null) {
                if (ipTvRealm.isFavorite(channel.getChannelID(), channel.getChannelDrmType())) {
                    Helper.removeFavoriteChannel(channel.getChannelID(), channel.getChannelDrmType());
                    favoriteBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_null, null));
                } else {
                    Helper.saveFavoriteChannel(channel.getChannelID(), channel.getChannelName(), channel.getChannelUrl(), channel.getChannelImg(), channel.getChannelDrmType());
                    favoriteBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite, null));
                }
            }
        }
    }

    /**
     * Opens the EPG bottom sheet for the current channel; failures are logged, not shown.
     */
    public void showBottomSheetDialogFragment() {
        try {
            BottomSheetEPGFragment bottomSheetEPGFragment = new BottomSheetEPGFragment(channel);
            bottomSheetEPGFragment.show(getSupportFragmentManager(), bottomSheetEPGFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
