package com.bravovik.xtreamiptv.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * One shared android-async-http client. A handler created on the main thread gets its callbacks
 * there.
 */
public class HttpUtils {

    /**
     * All gets share this client, so a setting changed on it applies to every later call.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * params may be null: the url is sent as it is.
     */
    public static void get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.get(url, params, responseHandler);
    }
}
