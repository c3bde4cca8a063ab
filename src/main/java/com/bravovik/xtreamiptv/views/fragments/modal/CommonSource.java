/*
 * Holds the shared static state behind the add-source form and loads a new source in one of two
 * ways. downloadM3u streams an M3U playlist over OkHttp on a background thread, cuts it into packs
 * of about PACKET_SIZE bytes, parses each pack into Channel objects, and hands every batch to
 * Helper to build live and movie categories and channels in XtreamRealm. downloadXTREAM instead
 * splits the URL into host and port, stores the credentials in Helper and lets
 * Helper.checkAndSaveUser verify them. initProfile creates the M3U profile once the server
 * answers, and the two clear methods reset the form values and caches. Every UI change is posted
 * to the main looper through a Handler.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.liuguangqiang.cookie.CookieBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.CategoryChannelModel;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.OKHttpUtils;
import com.bravovik.xtreamiptv.views.activitys.main.MainApplication;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;

/**
 * All members are static, so every screen reads and writes one shared copy of these values; no
 * instance is ever needed.
 */
public class CommonSource {
    public static boolean CHECK_SOURCE = false;
    public static String ADD_URL = "";
    public static String ADD_USERNAME = "";
    public static String ADD_PASSWORD = "";
    public static String ADD_NAME_OPTIONAL = "";
    /**
     * Built by INIT_STREAM_USER_INFO and emptied by clearCacheBeforeDownload.
     */
    public static String STREAM_USER_INFO = "";
    public static boolean IS_HTTPS = false;
    public static boolean IS_XTREAM = false;
    public static boolean DEBUG_MODE = false;
    /**
     * Set true by initProfile on the main thread, and set false when the last pack is handled or
     * when either clear method runs.
     */
    public static boolean IS_DOWNLOADING_SOURCE = false;
    /**
     * Makes the automatic switch to the live menu happen after the first pack that yields channels
     * and not after later packs; clearCacheBeforeDownload sets it back to false.
     */
    public static boolean IS_FIRST_DOWNLOAD = false;
    /**
     * These four form fields are dereferenced by clearCacheAfterDownload(true), so they must be
     * assigned before a download finishes.
     */
    public static TextInputLayout nameOptional;
    public static TextInputLayout username;
    public static TextInputLayout password;
    public static TextInputLayout url;

    /**
     * clearCacheBeforeDownload replaces these with new, empty instances rather than clearing them,
     * so code still holding an old reference keeps the old contents.
     */
    public static List<CommonCategoryChannelModel> CACHE_LIST_LIVE_CATEGORY = new ArrayList<>();
    public static List<CommonCategoryChannelModel> CACHE_CATEGORY_MOVIES = new ArrayList<>();
    public static List<LiveModel> CACHE_LIST_LIVE_STREAM = new ArrayList<>();
    public static List<MovieModel> CACHE_LIST_MOVIES = new ArrayList<>();
    public static Map<String, ArrayList<LiveModel>> CACHE_MAP_LIVE_STREAM_AND_CATEGORY = new HashMap<>();
    public static ArrayList<CategoryChannelModel> CACHE_CATEGORY_LIVE_MODEL_DEFAULT = new ArrayList<>();

    /**
     * When true, the end of a download does not force the live menu open.
     */
    public static boolean IS_USER_PLAYING_XTREAM = false;

    public static String CLIPBOARD_URL = "";
    public static String CLIPBOARD_USERNAME = "";
    public static String CLIPBOARD_PASSWORD = "";
    public static String CLIPBOARD_DATA = "";

    /**
     * Quotes are stripped from every playlist line before matching, so these markers carry no
     * quotes.
     */
    private static final String GROUP_TITLE = "group-title=";
    private static final String TVG_NAME = "tvg-name=";
    private static final String TVG_LOGO = "tvg-logo=";
    private static final String COMMA = ",";
    /**
     * Marks a channel entry with duration -1, and is also the point at which each pack is cut.
     */
    private static final String EXT_INF_SP = "#EXTINF:-1";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String KODIPROP_LICENSE_KEY = "#KODIPROP:inputstream.adaptive.license_key=";
    private static final String KODIPROP_LICENSE_TYPE = "#KODIPROP:inputstream.adaptive.license_type=";

    /**
     * Number of buffered bytes that triggers parsing of a pack; 256000 bytes is about 0.24 MB.
     */
    public static int PACKET_SIZE = 256000;
    public static boolean CACHE_NEW_SOURCE_DATA = true;
    public static boolean SAVE_PACK_FINISH = true;
    public static int SAVE_PACK_FINISH_DELAY = 5;
    public static boolean SAVE_PACK_RUNTIME = true;
    public static String STREAM_PATH = "/player_api.php";
    public static String INIT_STREAM_USER_INFO(String url, String port, String userName, String password) {
        String link = url;

        // Counts colons by comparing the length before and after removing them.
        int countColon = link.length() - link.replace(":", "").length();
        int lastColonIndex = link.lastIndexOf(":");
        // The scheme supplies one colon, so a second one means a port is attached; a URL without a
        // scheme, such as "host:8080", has one colon and keeps its port text.
        if (countColon > 1) {
            link = link.substring(0, lastColonIndex);
        }

        STREAM_USER_INFO = link + ":" + (port.equals("") ? "80" : port) + STREAM_PATH + "?username=" + userName + "&password=" + password;

        return STREAM_USER_INFO;
    }

    public static Map<String, String> getStreamInfo(String linkUrl, String key_user_name, String key_user_password) { // key_user_name and key_password when parse url
        String[] stream_url_array = linkUrl.split("&");
        Map<String, String> streamInfo = new HashMap<>();

        for (String objDetail : stream_url_array) {
            // Keys match anywhere in a segment, and the value is taken after that segment's first
            // "=".
            if (objDetail.contains(key_user_name)) {
                streamInfo.put("username", objDetail.substring(objDetail.indexOf("=") + 1));
            }
            // Checked independently, so a segment holding both key strings fills both entries.
            if (objDetail.contains(key_user_password))
                streamInfo.put("password", objDetail.substring(objDetail.indexOf("=") + 1));
        }

        String[] urlParts = linkUrl.split("\\?");

        String http_type = "";

        // A link with no "?" gets empty host and port, and no "http_type" entry.
        if (urlParts.length > 1) {
            // "https" is looked for anywhere before the "?", not only at the start.
            if (urlParts[0].contains("https")) {
                urlParts[0] = urlParts[0].replace(HTTPS, "");
                http_type = HTTPS;
            } else {
                urlParts[0] = urlParts[0].replace(HTTP, "");
                http_type = HTTP;
            }

            String[] host_port = urlParts[0].split(":");

            if (host_port.length > 1) {
                streamInfo.put("host", http_type + host_port[0]);
                // The port runs only up to the first "/", so any path after it is dropped.
                if (host_port[1].contains("/")) {
                    String port1 = host_port[1];
                    int finish = port1.indexOf("/");
                    streamInfo.put("port", port1.substring(0, finish));
                } else {
                    streamInfo.put("port", host_port[1]);
                }
            } else { // does not contain the port
                streamInfo.put("host", http_type + urlParts[0]);
                streamInfo.put("port", "");
            }
            streamInfo.put("http_type", http_type);
        } else {
            streamInfo.put("host", "");
            streamInfo.put("port", "");
        }

        return streamInfo;
    }

    /**
     * Makes the policy text in the given view open a fixed web page in whatever app handles
     * ACTION_VIEW; the view must contain R.id.txtPolicy.
     */
    public static void setLinkPolicy(final View view, final Context context) {
        final TextView btnPolicy = view.findViewById(R.id.txtPolicy);

        btnPolicy.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
            context.startActivity(intent);
        });
    }

    /**
     * Returns at once; a new thread downloads the playlist, and each full pack is parsed and
     * stored before more of the stream is read. Status reaches the user through notifications and
     * snackbars posted to the main thread, and failures only reset the progress bar and show a
     * message.
     */
    public static void downloadM3u(final String nameOptionalLog, final String urlLog, final LinearProgressIndicator progressBar, final DialogPlus dialogAdd, final MainApplication app) {
        System.out.println("downloadM3u");

        // The live and movie type names are passed to Helper together with the matching file
        // extension, once for live channels and once for movies.
        final String TYPE_LIVE = "live";
        final String TYPE_VOD = "movies";
        final String EXT_M3U8 = ".m3u8";
        final String EXT_MP4 = ".mp4";

        new Thread(() -> {
            Response response = null;

            try {
                Request request = new Request.Builder().url(urlLog).build();
                // A blocking call is allowed here because this runs off the main thread.
                response = OKHttpUtils.client.newCall(request).execute();

                if (response.isSuccessful()) {
                    // OkHttp reports -1 when the length is unknown; the value is only printed.
                    long totalSize = response.body().contentLength(); // get size of source
                    System.out.println("totalSize: " + totalSize);

                    // The profile is created only after the server answers successfully. It is
                    // posted to the main thread, so it can run after parsing has begun; its id is
                    // set at once.
                    CommonSource.initProfile(nameOptionalLog, urlLog, progressBar, dialogAdd); // must be initialized after success response

                    InputStream inputStream = response.body().byteStream();

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];  // Chunk size
                    int bytesRead;
                    float MB = 0;
                    int totalPackSize = 0;
                    int packSize = 0;

                    // Every chunk read is appended to the buffer, and packSize counts bytes not
                    // yet parsed.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        totalPackSize += bytesRead;
                        packSize += bytesRead;

                        byteArrayOutputStream.write(buffer, 0, bytesRead);

                        // Example: with PACKET_SIZE 256000 and full 1024-byte reads, the 250th
                        // read brings packSize to 256000 and triggers parsing.
                        if (packSize >= PACKET_SIZE) {
                            // Rounds to two decimals: 512000 bytes is 0.48828 MB, times 100 rounds
                            // to 49, shown as 0.49 MB.
                            float MB_pack = totalPackSize / (1024f * 1024f);
                            MB = Math.round(MB_pack * 100) / 100f;

                            // Copied into an effectively final local so the lambda can capture it.
                            float finalMB = MB;
                            new Handler(Looper.getMainLooper()).post(() -> {
                                notification(app, "STATUS_DOWNLOAD", "Data is syncing, Downloading...", finalMB + " MB");
                            });

                            List<Channel> channel_list_temp = new ArrayList<>();
                            // The pack is parsed up to its last #EXTINF line: that channel may go
                            // on in the next pack, so its bytes are kept for it.
                            byte[] pack = byteArrayOutputStream.toByteArray();
                            // ISO-8859-1 maps each byte to one char, so the char index equals the
                            // byte offset, which UTF-8 decoding would not guarantee. Example: a
                            // 300000-byte pack whose last "#EXTINF:-1" starts at 299500 parses
                            // bytes 0 to 299499 and keeps 500. With no marker, lastIndexOf gives
                            // -1, cut becomes 0, nothing is parsed and the whole pack is kept.
                            int cut = Math.max(new String(pack, StandardCharsets.ISO_8859_1).lastIndexOf(EXT_INF_SP), 0);
                            // The cut falls on an ASCII marker, so decoding the parsed part as
                            // UTF-8 never splits a multi-byte character.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(pack, 0, cut), StandardCharsets.UTF_8));
                            String line;

                            // One Channel gathers attributes over several lines and is complete
                            // only when its URL line arrives.
                            Channel channel = new Channel();

                            while ((line = reader.readLine()) != null) {
                                // Removing quotes lets the attribute values be read by plain
                                // splitting.
                                String str = line.replaceAll("\"", "");

                                // DRM lines apply to the pending channel; a line with nothing
                                // after the prefix throws on the index and is caught, leaving that
                                // field unset.
                                if (str.startsWith(KODIPROP_LICENSE_TYPE)) {
                                    try {
                                        channel.setChannelDrmType(str.split(KODIPROP_LICENSE_TYPE)[1].trim());
                                    } catch (Exception e_type) {
                                        e_type.printStackTrace();
                                    }

                                    continue;
                                } else if (str.startsWith(KODIPROP_LICENSE_KEY)) {
                                    try {
                                        channel.setChannelDrmKey(str.split(KODIPROP_LICENSE_KEY)[1].trim());
                                    } catch (Exception e_key) {
                                        e_key.printStackTrace();
                                    }

                                    continue;
                                }

                                if (!str.startsWith(EXT_INF_SP)) {
                                    if (str.startsWith(HTTP) || str.startsWith(HTTPS)) {
                                        // set the link
                                        channel.setChannelUrl(str);
                                        // add the finished channel to the temporary list
                                        channel_list_temp.add(channel);

                                        // Reinitialize new channel model object
                                        channel = new Channel();
                                    }
                                    continue;
                                }

                                try {
                                    String nameChan = "";
                                    if (str.split(TVG_NAME).length <= 1) {
                                        nameChan = str.split(COMMA)[1];
                                    } else {
                                        nameChan = str.split(TVG_NAME)[1].split(TVG_LOGO)[0];
                                    }

                                    channel.setChannelName(nameChan);
                                    channel.setChannelGroup(str.split(GROUP_TITLE)[1].split(COMMA)[0]);
                                    channel.setChannelImg(str.split(TVG_LOGO).length > 1 ? str.split(TVG_LOGO)[1].split(GROUP_TITLE)[0] : "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // A pack is stored only if it completed at least one channel; the
                            // category maps returned for live and movies are passed to the
                            // matching channel-list calls.
                            if (channel_list_temp.size() > 0) {
                                Map<String, String> mapCategoryLive = Helper.m3uCreateCategoryList(new XtreamRealm(), channel_list_temp, EXT_M3U8, TYPE_LIVE);
                                System.out.println("size mapCategoryLive: " + mapCategoryLive.size());

                                Map<String, String> mapCategoryVod = Helper.m3uCreateCategoryList(new XtreamRealm(), channel_list_temp, EXT_MP4, TYPE_VOD);
                                System.out.println("size mapCategoryVod: " + mapCategoryVod.size());

                                Helper.m3uCreateChannelList(new XtreamRealm(), channel_list_temp, mapCategoryLive, TYPE_LIVE);
                                System.out.println("size MENU_LIVE: " + channel_list_temp.size());

                                Helper.m3uCreateChannelList(new XtreamRealm(), channel_list_temp, mapCategoryVod, TYPE_VOD);
                                System.out.println("size MENU_MOVIES: " + channel_list_temp.size());

                                // Only the first stored pack schedules the menu switch; the flag
                                // is set on this thread so later packs skip it.
                                if (!CommonSource.IS_FIRST_DOWNLOAD) {
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        if (!IS_USER_PLAYING_XTREAM) { // check if the user is currently viewing the xtream source. Avoid redirecting to LIVE menu forcibly
                                            Helper.selectMenu(R.id.liveMenu);
                                        }
                                    });
                                    CommonSource.IS_FIRST_DOWNLOAD = true;
                                }
                            }

                            // The next pack starts with the bytes kept from this one.
                            byteArrayOutputStream.reset(); // reset the buffer to reuse
                            // The kept bytes, which start at the last EXTINF marker, become the
                            // start of the next pack.
                            byteArrayOutputStream.write(pack, cut, pack.length - cut);

                            // Counting the kept bytes means the next pack triggers sooner: with
                            // 500 kept, 255500 more bytes reach the threshold.
                            packSize = pack.length - cut; // reset pack size
                        }
                    }

                    // Handles what is left once the stream ends, including bytes kept from the
                    // last pack; here the whole buffer is parsed, so the final channel needs no
                    // following marker.
                    if (packSize > 0) {
                        List<Channel> channel_list_temp = new ArrayList<>();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), StandardCharsets.UTF_8));
                        String line;

                        Channel channel = new Channel();

                        try {
                            while ((line = reader.readLine()) != null) {
                                String str = line.replaceAll("\"", "");

                                if (str.startsWith(KODIPROP_LICENSE_TYPE)) {
                                    try {
                                        channel.setChannelDrmType(str.split(KODIPROP_LICENSE_TYPE)[1].trim());
                                    } catch (Exception e_type) {
                                        e_type.printStackTrace();
                                    }

                                    continue;
                                } else if (str.startsWith(KODIPROP_LICENSE_KEY)) {
                                    try {
                                        channel.setChannelDrmKey(str.split(KODIPROP_LICENSE_KEY)[1].trim());
                                    } catch (Exception e_key) {
                                        e_key.printStackTrace();
                                    }

                                    continue;
                                }

                                if (!str.startsWith(EXT_INF_SP)) {
                                    if (str.startsWith(HTTP) || str.startsWith(HTTPS)) {
                                        // set the link
                                        channel.setChannelUrl(str);
                                        // add the finished channel to the temporary list
                                        channel_list_temp.add(channel);

                                        // Reinitialize new channel model object
                                        channel = new Channel();
                                    }

                                    continue;
                                }

                                try {
                                    String nameChan = "";
                                    if (str.split(TVG_NAME).length <= 1) {
                                        nameChan = str.split(COMMA)[1];
                                    } else {
                                        nameChan = str.split(TVG_NAME)[1].split(TVG_LOGO)[0];
                                    }

                                    channel.setChannelName(nameChan);
                                    channel.setChannelGroup(str.split(GROUP_TITLE)[1].split(COMMA)[0]);
                                    channel.setChannelImg(str.split(TVG_LOGO).length > 1 ? str.split(TVG_LOGO)[1].split(GROUP_TITLE)[0] : "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (channel_list_temp.size() > 0) {
                                Map<String, String> mapCategoryLive = Helper.m3uCreateCategoryList(new XtreamRealm(), channel_list_temp, EXT_M3U8, TYPE_LIVE);
                                System.out.println("size mapCategoryLive: " + mapCategoryLive.size());

                                Map<String, String> mapCategoryVod = Helper.m3uCreateCategoryList(new XtreamRealm(), channel_list_temp, EXT_MP4, TYPE_VOD);
                                System.out.println("size mapCategoryVod: " + mapCategoryVod.size());

                                Helper.m3uCreateChannelList(new XtreamRealm(), channel_list_temp, mapCategoryLive, TYPE_LIVE);
                                System.out.println("size MENU_LIVE: " + channel_list_temp.size());

                                Helper.m3uCreateChannelList(new XtreamRealm(), channel_list_temp, mapCategoryVod, TYPE_VOD);
                                System.out.println("size MENU_MOVIES: " + channel_list_temp.size());

                                // The CommonLive conversions run only after this last batch, once
                                // every pack has been stored.
                                CommonLive.convertToObjLiveStreamAndLiveCategory();
                                CommonLive.convertToCategoryLiveModel();

                                // The completion message and the clearing of the downloading flag
                                // are posted only if this last batch produced channels.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    CommonSource.IS_DOWNLOADING_SOURCE = false;

                                    if (!IS_USER_PLAYING_XTREAM) { // check if the user is currently viewing the xtream source. Avoid redirecting to LIVE menu forcibly
                                        Helper.selectMenu(R.id.liveMenu);
                                    }

                                    CommonSource.notificationSnackbar(app,
                                            "The data has been synchronized to the latest. Have a good day",
                                            10000, "CLOSE", "CLOSE");

                                    CommonSource.notification(app, "STATUS_DOWNLOAD", "Sync data successfully", "Enjoy every memorable moment!");
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        byteArrayOutputStream.reset(); // reset the buffer to reuse
                    }

                    // Runs after every successful response, whether or not any channels were
                    // found, and clears the form fields too.
                    CommonSource.clearCacheAfterDownload(true);

                    inputStream.close();
                    byteArrayOutputStream.close();
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!Helper.isNetworkConnected(app)) {
                            CommonSource.notificationSnackbar(app, "Please check your internet connection and try again", 10000, "CLOSE", "CLOSE");
                        } else {
                            CommonSource.notificationSnackbar(app, "Please check the url and try again", 3000, "CLOSE", "CLOSE");
                        }

                        if (progressBar != null) {
                            progressBar.setProgressCompat(0, true);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onDownloadError: " + e.getMessage());

                        if (!Helper.isNetworkConnected(app)) {
                            CommonSource.notificationSnackbar(app, "Please check your internet connection and try again", 10000, "CLOSE", "CLOSE");
                        } else {
                            CommonSource.notificationSnackbar(app, "Please check the url and try again", 3000, "CLOSE", "CLOSE");
                        }

                        if (progressBar != null) {
                            progressBar.setProgressCompat(0, true);
                        }
                    }
                });
            } finally {
                if (response != null) {
                    response.close();
                }
                // Interrupts this download thread just before it ends, after the response is
                // closed.
                Thread.currentThread().interrupt();
            }
        }).start();
    }

    /**
     * Creates and activates the profile for a playlist source. The id is generated on the calling
     * thread; everything else is posted to the main thread, where caches are cleared, Helper's
     * profile values are set, a ProfileModel with fixed M3U values is saved and marked active, and
     * Helper.dialog is dismissed.
     */
    public static void initProfile(final String nameOpt, final String url, final LinearProgressIndicator progressBar, final DialogPlus dialogPlus) {
        // The id is a random number from 0 to 999999, with no check for collisions. The same
        // number forms the generated username and password, "account_N". It is set here, on the
        // download thread, so the rows parsed next are tagged with it.
        String randomNumAsString = "" + (new Random()).nextInt(1000000);
        Helper.SET_PROFILE_UID(randomNumAsString);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setProgressCompat(100, true);
                }

                // clearCacheBeforeDownload sets IS_DOWNLOADING_SOURCE to false, so the flag is set
                // back to true only after it.
                clearCacheBeforeDownload();
                Helper.SET_PROFILE_USERNAME("account_" + randomNumAsString);
                Helper.SET_PROFILE_PASSWORD("account_" + randomNumAsString);
                Helper.SET_TYPE_ACCOUNT("M3U");
                Helper.SET_PROFILE_HOST(url);
                // Called after the host and credentials are set, in the same order as in
                // downloadXTREAM.
                Helper.SET_STREAM_USER_INFO();
                Helper.SET_DIALOG(dialogPlus);
                Helper.SET_PROCESS_BAR(progressBar);

                ProfileModel profile = new ProfileModel();
                profile.setName_optional(nameOpt);
                profile.setUsername("account_" + randomNumAsString);
                profile.setPassword("account_" + randomNumAsString);
                profile.setId(randomNumAsString);
                profile.setUrl(url);
                // Stored in the text form that Date.toString gives.
                profile.setCreated_at(new Date().toString());
                profile.setIsAccountActive("true");
                profile.setTypeAccount("M3U");

                // Playlist sources have no server account, so these account fields get fixed
                // values.
                profile.setExp_date("Lifetime");
                profile.setMax_connections("1");
                profile.setActive_cons("0");
                profile.setIs_trial("0");
                profile.setStatus("Active");

                CommonSource.IS_DOWNLOADING_SOURCE = true;

                // The profile is saved first and then marked active by its id.
                new XtreamRealm().saveProfile(profile);

                (new XtreamRealm()).updateProfile(profile.getId(), "true");

                // Any failure to dismiss, for example when no dialog is set, is ignored.
                try {
                    Helper.dialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
    }

    public static void downloadXTREAM(final String nameOpt, final String usernameLog, final String passwordLog, final String urlLog, final LinearProgressIndicator progressBar, final DialogPlus dialogAdd, final MainApplication app, final AVLoadingIndicatorView loadingView, final Button submit) {
        try {
            Helper.SET_PROFILE_USERNAME(usernameLog);
            Helper.SET_PROFILE_PASSWORD(passwordLog);
            Helper.SET_TYPE_ACCOUNT("XTREAM");

            // Check if a protocol or port is added to the URL
            String urlLinkXt = urlLog;
            int countColon = urlLinkXt.length() - urlLinkXt.replace(":", "").length();
            int lastColonIndex = urlLinkXt.lastIndexOf(":");
            if (countColon > 1) {
                Helper.SET_PROFILE_PORT(urlLog.split(":")[2]); // get the port
                urlLinkXt = urlLinkXt.substring(0, lastColonIndex);
            } else {
                Helper.SET_PROFILE_PORT("80"); // default port
            }

            Helper.SET_PROFILE_HOST(urlLinkXt);
            Helper.SET_STREAM_USER_INFO();

            Helper.SET_DIALOG(dialogAdd);
            Helper.SET_PROCESS_BAR(progressBar);

            String randomNumAsString = "" + (new Random()).nextInt(1000000);
            Helper.SET_PROFILE_UID(randomNumAsString);

            Helper.checkAndSaveUser(nameOpt, randomNumAsString, progressBar, true, 0, app, loadingView, submit);
        } catch (Exception e) {
            e.printStackTrace();
            loadingView.setVisibility(View.INVISIBLE);
            submit.setEnabled(true);
        }
    }

    // CLEAR CACHE
    public static void clearCacheAfterDownload(boolean clearForm) {
        CHECK_SOURCE = false;
        CLIPBOARD_URL = "";
        CLIPBOARD_USERNAME = "";
        CLIPBOARD_PASSWORD = "";
        CLIPBOARD_DATA = "";
        ADD_NAME_OPTIONAL = "";
        ADD_USERNAME = "";
        ADD_PASSWORD = "";
        ADD_URL = "";
        IS_DOWNLOADING_SOURCE = false;

        if (clearForm) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Objects.requireNonNull(username.getEditText()).setText("");
                Objects.requireNonNull(username.getEditText()).setText("");
                Objects.requireNonNull(password.getEditText()).setText("");
                Objects.requireNonNull(url.getEditText()).setText("");
                Objects.requireNonNull(nameOptional.getEditText()).setText("");
            }); // end post
        }
    }

    /**
     * Full reset before a new source loads: form values, protocol flags and the user info are
     * emptied, CommonLive's lists are set to null and every cache gets a new instance.
     */
    public static void clearCacheBeforeDownload() {
        ADD_NAME_OPTIONAL = "";
        ADD_USERNAME = "";
        ADD_PASSWORD = "";
        ADD_URL = "";
        CHECK_SOURCE = false;
        CLIPBOARD_URL = "";
        CLIPBOARD_USERNAME = "";
        CLIPBOARD_PASSWORD = "";
        CLIPBOARD_DATA = "";
        IS_HTTPS = false;
        IS_XTREAM = false;
        STREAM_USER_INFO = "";

        CommonLive.listLiveCategory = null;
        CommonLive.listLiveStream = null;
        CACHE_LIST_LIVE_CATEGORY = new ArrayList<>();
        CACHE_CATEGORY_MOVIES = new ArrayList<>();
        CACHE_LIST_LIVE_STREAM = new ArrayList<>();
        CACHE_LIST_MOVIES = new ArrayList<>();
        CACHE_MAP_LIVE_STREAM_AND_CATEGORY = new HashMap<>();
        CACHE_CATEGORY_LIVE_MODEL_DEFAULT = new ArrayList<>();
        IS_DOWNLOADING_SOURCE = false;
        // Resetting this lets the next download switch to the live menu again after its first
        // batch.
        IS_FIRST_DOWNLOAD = false;
    }

    /**
     * Shows a CookieBar banner for the given number of milliseconds. Only the "REFRESH" tag makes
     * the action open the live menu; other tags, such as "CLOSE" used throughout this file, run no
     * code of their own. Errors are printed and not thrown.
     */
    public static void notificationSnackbar(final Activity activity, final String message, final int delay_time_hide, final String action_title, final String action_tag) {
        try {
            new CookieBar.Builder(activity)
                    .setTitle(R.string.app_name_short)
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(message)
                    .setAction(action_title, () -> {
                        if (action_tag.equals("REFRESH")) {
                            Helper.selectMenu(R.id.liveMenu);
                        }
                    })
                    .setDuration(delay_time_hide)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping anywhere on the given layout hides the soft keyboard.
     */
    public static void clickLayoutAddProfile(LinearLayout linearLayout, MainApplication app) {
        linearLayout.setOnClickListener(view -> Helper.hideKeyboard(app));// end layout
    }

    /**
     * Always posts with id 1, so each call replaces the previous notification; download progress
     * therefore updates one entry. On Android 8.0 and later it is shown only if a channel with
     * this id exists.
     */
    public static void notification(Context context, String channelId, String title, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.play_filled)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, builder.build());
    }
}
