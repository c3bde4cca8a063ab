package com.bravovik.xtreamiptv.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One shared OkHttp client, used directly for blocking calls on worker threads.
 */
public class OKHttpUtils {

    /**
     * Public and not final, so it can be replaced; getInstance then returns the replacement.
     */
    public static OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getInstance() {
        return client;
    }

    /**
     * Asynchronous GET; the callback runs on OkHttp's worker thread, not the main thread.
     */
    public static void get(String url, Callback callback) {
        // An invalid url makes the builder throw here, before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }
}
