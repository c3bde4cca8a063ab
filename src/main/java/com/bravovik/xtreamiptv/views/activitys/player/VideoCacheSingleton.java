/*
 * Keeps one process-wide ExoPlayer disk cache, created on the first request, which PlayerActivity
 * puts in front of non-HLS streams so their data can be reread from disk.
 */
package com.bravovik.xtreamiptv.views.activitys.player;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class VideoCacheSingleton {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; beyond that, least recently used content is evicted.
     */
    private static final int MAX_VIDEO_CACHE_SIZE_IN_BYTES = 100 * 1024 * 1024; // 100MB

    private static Cache instance;
    private String videoPath;

    public static Cache getInstance(Context context) {
        // Created once in a "video" folder under the app cache directory; later calls return the
        // same instance whatever Context they pass.
        if (instance == null) {
            instance = new SimpleCache(
                    new File(context.getCacheDir(), "video"),
                    new LeastRecentlyUsedCacheEvictor(MAX_VIDEO_CACHE_SIZE_IN_BYTES),
                    new ExoDatabaseProvider(context));
        }
        return instance;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
