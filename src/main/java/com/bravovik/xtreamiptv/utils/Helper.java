/*
 * Keeps the active profile's connection details in static fields and builds from them the Xtream
 * API base URL and three playback base paths, which the network helpers here and other screens
 * read. A profile is loaded by calling the SET_PROFILE_* setters and then SET_STREAM_USER_INFO and
 * SET_STREAM_PATH_PLAY; checkAndSaveUser repeats that sequence inside saveProfileToDB after a
 * login reply parses. Category downloads append an action suffix to a base URL and store the
 * parsed rows through XtreamRealm. M3U imports split channels into live and movie by URL
 * extension, give categories ids, append to the CommonSource caches and post Realm saves to the
 * main looper. The remaining methods wire up views, favorites and date and JSON conversions.
 */
package com.bravovik.xtreamiptv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lxj.xpopup.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.bravovik.xtreamiptv.adapters.NestedAdapter;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.views.activitys.common.FavoriteActivity;
import com.bravovik.xtreamiptv.views.activitys.main.MainApplication;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetFilterFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;
import com.bravovik.xtreamiptv.views.fragments.movies_.CommonMovie;
import com.bravovik.xtreamiptv.views.fragments.series_.CommonSeries;
import com.wang.avi.AVLoadingIndicatorView;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every member is static, so each field is process-wide state: a value set by one screen changes
 * the URLs and lookups made by every other caller afterwards.
 */
public class Helper {
    /**
     * The profile fields start as empty strings, and SET_STREAM_USER_INFO joins them as they are,
     * so calling it before the setters gives a URL that starts with ":" followed by
     * "/player_api.php?username=&password=".
     */
    public static String PROFILE_HOST = "";
    public static String PROFILE_USERNAME = "";
    public static String PROFILE_PASSWORD = "";
    public static String PROFILE_UID = "";
    public static String PROFILE_PORT = "";

    /**
     * Null until SET_TYPE_ACCOUNT runs; saveProfileToDB sets it to "STREAM" after a successful
     * login.
     */
    public static String TYPE_ACCOUNT;
    public static String TYPE_ACCOUNT_STREAM = "STREAM";
    public static String TYPE_ACCOUNT_M3U = "M3U";

    public static String Banner_ID_ADS = "@string/ads_banner_id";

    //path stream
    public static String STREAM_PATH = "/player_api.php";
    /**
     * Filled by SET_STREAM_USER_INFO. The action constants below start with "&" because they are
     * appended after this URL's query string, for example STREAM_USER_INFO +
     * STREAM_LIVE_CATEGORIES.
     */
    public static String STREAM_USER_INFO = "";

    public static String STREAM_VOD_CATEGORIES = "&action=get_vod_categories";
    public static String STREAM_VOD_STREAMS = "&action=get_vod_streams";
    /**
     * Ends in "=" so the caller appends the numeric id directly; the same holds for the
     * series-info and EPG suffixes.
     */
    public static String STREAM_VOD_INFO = "&action=get_vod_info&vod_id=";

    public static String STREAM_SERIES_CATEGORIES = "&action=get_series_categories";
    public static String STREAM_SERIES = "&action=get_series";
    public static String STREAM_SERIES_INFO = "&action=get_series_info&series_id=";

    public static String STREAM_LIVE_CATEGORIES = "&action=get_live_categories";
    public static String STREAM_LIVE_STREAMS = "&action=get_live_streams";

    public static String STREAM_SHORT_EPG = "&action=get_short_epg&stream_id=";
    public static String STREAM_ALL_EPG = "&action=get_simple_data_table&stream_id=";


    /**
     * Index 0 holds the live base path, 1 the movie path and 2 the series path, as set by
     * SET_STREAM_PATH_PLAY; all elements are null until that method runs.
     */
    public static String[] STREAM_PATH_PLAY = new String[3];

    //Common
    public static final String MENU_LIVE = "live";
    public static final String MENU_MOVIES = "movies";
    public static final String MENU_SERIES = "series";

    /**
     * CATEGORY_ID and CATEGORY_NAME are also the JSON keys read from each category row in
     * getCategoryByTypeMenu.
     */
    public static final String CATEGORY = "category";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";

    public static final String STREAM_ID = "stream_id";


    public static final String FILE_MIME_TYPE = "audio/x-mpegurl";
    public static final String CHANNEL = "channel_xtream_m3u";

    /**
     * A static reference to a view, replaced through SET_PROCESS_BAR.
     */
    public static LinearProgressIndicator processBar;

    /**
     * Retry limit used by checkAndSaveUser: it retries while the attempt number is below 3, so a
     * first call with 0 can make up to four requests (0, 1, 2, 3) before giving up.
     */
    public static final int NUMBER_DOWNLOAD_AGAIN = 3;

    public static String CURRENT_MENU_ACTIVE;

    public static FrameLayout frameLayout;
    public static FragmentManager fragmentManager;

    public static int SPAN_COUNT = 3;
    public static int WIDTH_SCREEN = 0;
    public static int HEIGHT_SCREEN = 0;

    /**
     * Saved list positions; bindingNestedRecycler reads only CACHE_POSITION_LIVE and treats 0 as
     * "nothing saved".
     */
    public static int CACHE_POSITION_LIVE = 0;
    public static int CACHE_POSITION_MOVIES = 0;
    public static int CACHE_POSITION_SERIES = 0;


    /**
     * Download counters; checkAndSaveUser sets the live, movie and series counters back to 0 once
     * its retries run out.
     */
    public static int ON_DOWNLOAD_LIVE_CATEGORY = 0;

    public static int ON_DOWNLOAD_LIVE = 0;
    public static int ON_DOWNLOAD_MOVIES = 0;
    public static int ON_DOWNLOAD_SERIES = 0;

    public static String APP_VERSION_NAME = "1.0.0";
    public static int APP_VERSION_CODE = 1;

    /**
     * Dismissed by checkAndSaveUser after a profile reply is handled; if it was never set, the
     * resulting exception is caught and ignored there.
     */
    public static DialogPlus dialog;


    /**
     * May be null; selectMenu does nothing until SET_BOTTOM_NAVIGATION_VIEW has supplied a view.
     */
    public static BottomNavigationView bottomNavigationView;

    public static void SET_APP_VERSION_CODE(int versionCode) {
        Helper.APP_VERSION_CODE = versionCode;
    }

    public static void SET_APP_VERSION_NAME(String versionName) {
        Helper.APP_VERSION_NAME = versionName;
    }

    public static void SET_DIALOG(DialogPlus dialog) {
        Helper.dialog = dialog;
    }

    public static void SET_PROFILE_HOST(String host) {
        PROFILE_HOST = host;
    }

    public static void SET_TYPE_ACCOUNT(String typeAccount) {
        TYPE_ACCOUNT = typeAccount;
    }

    public static void SET_PROFILE_USERNAME(String username) {
        PROFILE_USERNAME = username;
    }

    public static void SET_PROFILE_PASSWORD(String password) {
        PROFILE_PASSWORD = password;
    }

    public static void SET_PROFILE_UID(String uid) {
        PROFILE_UID = uid;
    }

    public static void SET_PROFILE_PORT(String port) {
        PROFILE_PORT = port;
    }

    public static void SET_PROCESS_BAR(LinearProgressIndicator processBar) {
        Helper.processBar = processBar;
    }

    public static void SET_BOTTOM_NAVIGATION_VIEW(BottomNavigationView bottomNavigationView) {
        Helper.bottomNavigationView = bottomNavigationView;
    }

    public static void SET_STREAM_USER_INFO() {
        if ((PROFILE_HOST.length() - PROFILE_HOST.replace(":", "").length()) > 1) {
            PROFILE_HOST = PROFILE_HOST.substring(0, PROFILE_HOST.lastIndexOf(":"));
        }
        // The URL ends inside its query string, which is why the action suffixes can be appended
        // to it directly.
        STREAM_USER_INFO = PROFILE_HOST + ":" + PROFILE_PORT + STREAM_PATH + "?username=" + PROFILE_USERNAME + "&password=" + PROFILE_PASSWORD;
        // Logs host, port and path only; the query string with the credentials is left out of the
        // log line.
        System.out.println("STREAM_USER_INFO: " + PROFILE_HOST + ":" + PROFILE_PORT + STREAM_PATH);
    }

    public static void SET_STREAM_PATH_PLAY() {
        if ((PROFILE_HOST.length() - PROFILE_HOST.replace(":", "").length()) > 1) {
            PROFILE_HOST = PROFILE_HOST.substring(0, PROFILE_HOST.lastIndexOf(":"));
        }
        STREAM_PATH_PLAY[0] = PROFILE_HOST + ":" + PROFILE_PORT + "/" + PROFILE_USERNAME + "/" + PROFILE_PASSWORD;
        STREAM_PATH_PLAY[1] = PROFILE_HOST + ":" + PROFILE_PORT + "/movie/" + PROFILE_USERNAME + "/" + PROFILE_PASSWORD;
        STREAM_PATH_PLAY[2] = PROFILE_HOST + ":" + PROFILE_PORT + "/series/" + PROFILE_USERNAME + "/" + PROFILE_PASSWORD;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns false when there is no active network; otherwise it reports whether that network is
     * connected.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Sets up a vertical staggered grid with spanCount columns. Any exception is printed and
     * swallowed, so a failure part-way leaves the RecyclerView only partly configured.
     */
    public static void bindingRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount, Context context, String className) {
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            recyclerView.setVerticalScrollBarEnabled(false);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the layout manager passed in. It always restores CACHE_POSITION_LIVE, whatever list is
     * being bound.
     */
    public static void bindingNestedRecycler(RecyclerView recyclerView, NestedAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        try {
            // Zero doubles as "no saved position", so a saved first-row position is never scrolled
            // to explicitly; the list simply starts at the top.
            if(CACHE_POSITION_LIVE != 0){
                recyclerView.scrollToPosition(CACHE_POSITION_LIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first occurrence of each value in its original order; ["A","B","A"] gives
     * ["A","B"]. contains makes this quadratic in list size, and a null element is kept once.
     */
    public static List<String> removeDuplicate(List<String> list) {
        List<String> uniqueList = new ArrayList<>();
        for (String element : list) {
            if (!uniqueList.contains(element)) {
                uniqueList.add(element);
            }
        }
        return uniqueList;
    }

    /**
     * Expects the player_api reply plus the name_optional and profile_id keys that
     * checkAndSaveUser injects. optJSONObject returns null for a missing section; checkAndAddData
     * then catches the resulting exception and returns "", so absent fields are saved as empty
     * strings. After saving, it reloads the static profile from the stored model and rebuilds both
     * URL sets.
     */
    private static void saveProfileToDB(JSONObject response) {
        try {
            ProfileModel profileModel = new ProfileModel();
            JSONObject user_info = response.optJSONObject("user_info");
            JSONObject server_info = response.optJSONObject("server_info");
            profileModel.setName_optional(checkAndAddData(response, "name_optional"));
            profileModel.setId(checkAndAddData(response, "profile_id"));
            profileModel.setUrl(PROFILE_HOST);
            profileModel.setUsername(PROFILE_USERNAME);
            profileModel.setPassword(PROFILE_PASSWORD);
            profileModel.setMessage(checkAndAddData(user_info, "message"));
            profileModel.setStatus(checkAndAddData(user_info, "status"));
            profileModel.setMax_connections(checkAndAddData(user_info, "max_connections"));
            profileModel.setCreated_at(checkAndAddData(user_info, "created_at"));
            profileModel.setExp_date(checkAndAddData(user_info, "exp_date"));
            profileModel.setIs_trial(checkAndAddData(user_info, "is_trial"));
            profileModel.setActive_cons(checkAndAddData(user_info, "active_cons"));
            profileModel.setServer_protocol(checkAndAddData(server_info, "server_protocol"));
            // The port comes from the server's reply, not from the user's input, so after this
            // save PROFILE_PORT is the server-reported value; it is empty if the reply lacks it.
            profileModel.setPort(checkAndAddData(server_info, "port"));
            profileModel.setHttps_port(checkAndAddData(server_info, "https_port"));
            profileModel.setRtmp_port(checkAndAddData(server_info, "rtmp_port"));
            profileModel.setIsAccountActive("true");
            profileModel.setTypeAccount("STREAM");
            new XtreamRealm().saveProfile(profileModel);
            // Uses the same updateProfile call that changeActiveProfile wraps, with status "true".
            new XtreamRealm().updateProfile(profileModel.getId(), "true");
            Helper.SET_PROFILE_USERNAME(profileModel.getUsername());
            Helper.SET_PROFILE_PASSWORD(profileModel.getPassword());
            Helper.SET_TYPE_ACCOUNT(profileModel.getTypeAccount());
            Helper.SET_PROFILE_HOST(profileModel.getUrl());
            Helper.SET_PROFILE_PORT(profileModel.getPort());
            // Host and port must be set before these two calls because both read them; reversing
            // the order would build URLs from the previous profile.
            Helper.SET_STREAM_USER_INFO();
            Helper.SET_STREAM_PATH_PLAY();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the key is missing, when getString throws, or when response is null (the
     * resulting exception is caught). getString turns numbers into text, so {"port":8080} gives
     * "8080".
     */
    @NonNull
    public static String checkAndAddData(JSONObject response, String key) {
        try {
            if (response.has(key))
                return String.valueOf(response.getString(key));
            else
                return "";
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Flow: onStart clears the caches, onSuccess parses the reply and saves only when
     * downloadAgain is true, and a parse failure retries with downloadAgain forced to true until
     * NUMBER_DOWNLOAD_AGAIN is reached. An HTTP failure shows a message and does not retry.
     */
    public static void checkAndSaveUser(String nameOptional, String profileId, LinearProgressIndicator processBar, boolean downloadAgain, int numberDownloadAgain, MainApplication context, AVLoadingIndicatorView aviGetData, Button btnSaveApi) {
        // The URL is read when the call is made, so SET_STREAM_USER_INFO must already have run for
        // the intended profile.
        String url = Helper.STREAM_USER_INFO;
        RequestParams params = new RequestParams();
        HttpUtils.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                CommonSource.clearCacheBeforeDownload();
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, StandardCharsets.UTF_8);
                    JSONObject result = new JSONObject(responseString);
                    result.put("name_optional", nameOptional);
                    result.put("profile_id", profileId);
                    // With downloadAgain false the parsed reply is dropped, but the cache cleanup
                    // and dialog dismissal below still run.
                    if (downloadAgain) {
                        CommonSource.notificationSnackbar(context, "Data is syncing, pull to refresh", 3000, "CLOSE", "CLOSE");
                        Helper.saveProfileToDB(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (numberDownloadAgain < Helper.NUMBER_DOWNLOAD_AGAIN) {
                        // The retry passes true for downloadAgain, so a later successful parse is
                        // saved even if the first call did not ask for it.
                        checkAndSaveUser(nameOptional, profileId, processBar, true, numberDownloadAgain + 1, context, aviGetData, btnSaveApi);
                    } else {
                        // Out of retries: the download counters are cleared and the controls are
                        // returned to their idle state, so the user can submit again.
                        Helper.ON_DOWNLOAD_LIVE = 0;
                        Helper.ON_DOWNLOAD_MOVIES = 0;
                        Helper.ON_DOWNLOAD_SERIES = 0;
                        processBar.setProgressCompat(0, true);
                        aviGetData.setVisibility(View.INVISIBLE);
                        btnSaveApi.setEnabled(true);
                    }
                    // The return skips the cleanup and dismissal below, so the dialog stays open
                    // after a parse failure.
                    return;
                }
                try {
                    CommonSource.clearCacheAfterDownload(true);
                    // Any exception here, including one from a dialog that was never set, is
                    // ignored.
                    Helper.dialog.dismiss();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] response, Throwable e) {
                try {
                    // The message and control reset happen only when a progress bar was passed;
                    // with null the failure produces no visible response.
                    if (processBar != null) {
                        CommonSource.notificationSnackbar(context, "Please check the url and try again", 3000, "CLOSE", "CLOSE");
                        aviGetData.setVisibility(View.INVISIBLE);
                        btnSaveApi.setEnabled(true);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Returns view ids, not category ids: chips made by createChip get genreId.hashCode() as their
     * id, so a chip for "1" yields "49". Every child must be a Chip, otherwise the cast throws.
     */
    public static String[] getCategoryIdInChipGroup(ChipGroup chipGroup) {
        List<String> list = new ArrayList<>();
        List<Chip> chips = new ArrayList<>();
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            chips.add(chip);
        }
        chips.forEach(chip -> list.add(String.valueOf(chip.getId())));
        String[] categoryId = new String[list.size()];
        list.toArray(categoryId);
        return categoryId;
    }

    /**
     * Any state other than GONE, including INVISIBLE, is treated as shown, so a click hides it.
     */
    public static void addEventClickButtonShowCategory(CheckBox btnButtonShow, NavigationView nav_view) {
        btnButtonShow.setOnClickListener(v -> {
            if (nav_view.getVisibility() == View.GONE) {
                nav_view.setVisibility(View.VISIBLE);
            } else {
                nav_view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the soft keyboard as soon as the user starts dragging the list.
     */
    public static void addEventScrollOnSearchMainListView(RecyclerView recyclerView, FragmentActivity requiredActivity, String menuType) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Helper.hideKeyboard(requiredActivity);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * After each edit, a search is scheduled one second later on the handler. r is overwritten
     * each time, but earlier posts are not removed, so every edit runs its own search. The menu
     * type decides which Common* loader receives the query.
     */
    public static void addEventSearchOnMainListView(EditText txtSearch, ChipGroup chipGroup, RecyclerView mainRecyclerView, CheckBox btnClearData, Context context, FrameLayout frameLayout, DetailOnClick categoryClick, NavigationView nav_view, String menuType) {
        txtSearch.addTextChangedListener(new TextWatcher() {
            // The no-argument Handler binds to the looper of the thread that calls this method, so
            // it must be called from a thread with a looper, normally the UI thread.
            Handler handler = new Handler();
            Runnable r;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                System.out.println("beforeTextChanged: " + s);
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                System.out.println("onTextChanged: " + s);
            }

            public void afterTextChanged(Editable s) {
                r = new Runnable() {
                    @Override
                    public void run() {
                        String query = s.toString();
                        System.out.println("onQueryTextChange: " + query);
                        if (query.length() > 0) {
                            btnClearData.setVisibility(View.VISIBLE);
                        } else {
                            btnClearData.setVisibility(View.GONE);
                        }
                        // The live search passes null for the progress bar and layout and ignores
                        // the chip group, unlike the movie and series branches.
                        if (menuType.equals(Helper.MENU_LIVE)) {
                            CommonLive.addData(query, mainRecyclerView, context, null, null);
                        } else if (menuType.equals(Helper.MENU_MOVIES)) {
                            CommonMovie.addEventSearchData(query, chipGroup, mainRecyclerView, context, frameLayout, categoryClick);
                        } else if (menuType.equals(Helper.MENU_SERIES)) {
                            CommonSeries.addEventSearchData(query, chipGroup, mainRecyclerView, context, frameLayout, categoryClick);
                        }
                    }
                };

                handler.postDelayed(r, 1 * 1000); // set time here to refresh listView
            }
        });

        // Clearing the text fires afterTextChanged, which schedules a search with an empty query
        // one second later and so reloads the full list.
        btnClearData.setOnClickListener(view -> {
            txtSearch.setText("");
            btnClearData.setVisibility(View.GONE);
        });
    }

    /**
     * The query argument is not used; live data always loads with "". An unknown menuType loads
     * nothing.
     */
    public static void addDataMainListView(String query, FrameLayout frameLayout, DetailOnClick categoryClick, ChipGroup chipGroup, RecyclerView recyclerView, Context context, String menuType, LinearProgressIndicator progressIndicator, LinearLayout linColLive) {
        if (menuType.equals(Helper.MENU_LIVE)) {
            CommonLive.addData("", recyclerView, context, progressIndicator, linColLive);
        } else if (menuType.equals(Helper.MENU_MOVIES)) {
            CommonMovie.addData(frameLayout, recyclerView, context, categoryClick);
        } else if (menuType.equals(Helper.MENU_SERIES)) {
            CommonSeries.addData(frameLayout, recyclerView, context, categoryClick);
        }
    }

    /**
     * url is a base such as STREAM_USER_INFO. An unknown menuType replaces it with "", and that
     * empty URL is still passed to HttpUtils.get.
     */
    public static void getCategoryByTypeMenu(String url, String menuType, LinearProgressIndicator processBar) {
        if (menuType.equals(Helper.MENU_LIVE)) {
            url = url + Helper.STREAM_LIVE_CATEGORIES;
        } else if (menuType.equals(Helper.MENU_MOVIES)) {
            url = url + Helper.STREAM_VOD_CATEGORIES;
        } else if (menuType.equals(Helper.MENU_SERIES)) {
            url = url + Helper.STREAM_SERIES_CATEGORIES;
        } else {
            url = "";
        }
        RequestParams params = new RequestParams();
        HttpUtils.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Whole mebibytes received: 2.5 MiB integer-divides to 2, so the bar is set to 30
                // + 2 * 10 = 50.
                long progress = bytesWritten / 1048576;
                if (processBar != null) {
                    processBar.setProgressCompat((int) (30 + progress * 10), true);
                }
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, StandardCharsets.UTF_8);
                    // Expects a top-level JSON array; an object or an error page throws here, and
                    // the catch resets the bar to 0.
                    JSONArray categories = new JSONArray(responseString);
                    List<CommonCategoryChannelModel> categoryChannelModels = new ArrayList<>();
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject c = categories.getJSONObject(i);
                        String categoryId = checkAndAddData(c, Helper.CATEGORY_ID);
                        String categoryName = checkAndAddData(c, Helper.CATEGORY_NAME);
                        String parentId = checkAndAddData(c, "parent_id");
                        // Each row is tagged with the menu type and the current PROFILE_UID, so
                        // categories from different profiles and menus are stored apart.
                        CommonCategoryChannelModel model = new CommonCategoryChannelModel(categoryId, categoryName, parentId, menuType, Helper.PROFILE_UID);
                        categoryChannelModels.add(model);
                    }
                    // An empty array saves nothing and leaves the progress bar where it was.
                    if (categoryChannelModels.size() > 0) {
                        new XtreamRealm().saveCategory(categoryChannelModels);
                        Timber.tag("LiveFragment").d("Live category onSuccess: %s", categoryChannelModels.size());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (processBar != null) {
                            processBar.setProgressCompat(0, true);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] errorResponse, Throwable e) {
                Timber.tag("LiveFragment").d("Live category onFailure: %s", e.getMessage());
                try {
                    if (processBar != null) {
                        processBar.setProgressCompat(0, true);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Replaces whatever fragment fills the container and records the change on the back stack, so
     * Back restores the previous fragment. commit is asynchronous and throws IllegalStateException
     * if called after the host's state has been saved.
     */
    public static void openFragment(Fragment fragment, FragmentManager fragmentManager, FrameLayout frameLayout) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameLayout.getId(), fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Treats the input as seconds since the epoch and formats it in the device's time zone. Input
     * that is not a number is returned unchanged, so "abc" stays "abc".
     */
    public static String convertTimestampToDate(String timestampText) {
        try {
            long timestamp = Long.parseLong(timestampText);
            // Date takes milliseconds, so the seconds value is multiplied by 1000; "60" becomes
            // one minute after the epoch.
            Date date = new Date(timestamp * 1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timestampText = simpleDateFormat.format(date);
        } catch (Exception ignored) {
        }

        return timestampText;
    }

    /**
     * The favorite is keyed by stream id, menu type and the current PROFILE_UID.
     */
    public static void saveFavoriteChannel(String streamId, String name, String streamUrl, String imageUrl, String menuType) {
        FavoriteModel favoriteModel = new FavoriteModel(streamId, name, streamUrl, imageUrl, menuType, Helper.PROFILE_UID);
        new XtreamRealm().saveFavorite(favoriteModel);
    }

    public static void removeFavoriteChannel(String streamId, String menuType) {
        FavoriteModel favoriteModel = new FavoriteModel(streamId, menuType, Helper.PROFILE_UID);
        new XtreamRealm().removeFavorite(favoriteModel);
    }

    /**
     * Looks up by stream id and menu type only; true when a stored record is returned.
     */
    public static boolean isFavoriteChannel(String streamId, String menuType) {
        FavoriteModel favoriteModel = new XtreamRealm().getFavoriteByStreamId(streamId, menuType);
        return favoriteModel != null;
    }

    public static void changeActiveProfile(String profileId, String status) {
        new XtreamRealm().updateProfile(profileId, status);
    }

    public static void deleteProfile(String profileId) {
        new XtreamRealm().deleteProfile(profileId);
    }

    public static void showFavorite(CheckBox btnFavorite, Context context) {
        btnFavorite.setOnClickListener(view -> {
            // Both flags are set before the activity starts, so they are already set when
            // FavoriteActivity runs.
            ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
            ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;
            context.startActivity(new Intent(context, FavoriteActivity.class));
        });
    }

    /**
     * ext ".m3u8" collects group names of channels whose URL contains none of six video
     * extensions; ".mp4" collects those whose URL contains one; any other ext collects nothing.
     * Names not yet in the menu's cache get a random id and are appended to it. The returned map
     * covers the whole cache, so names seen before keep their cached ids.
     */
    public static Map<String, String> m3uCreateCategoryList(XtreamRealm xtreamRealm, List<Channel> channelList, String ext, String menu) {
        Map<String, String> newCategoryIdMap = new HashMap<>();
        List<CommonCategoryChannelModel> categoryList = new ArrayList<>();
        Map<String, String> categoryListMap = new HashMap<>();
        List<String> tempCategoryList = new ArrayList<>();
        for (Channel channel : channelList) {
            String channelUrl = channel.getChannelUrl();
            // contains is a substring test, so ".mp4" anywhere in the URL, such as in a query
            // string, counts as a match.
            if (ext.equals(".m3u8")) {
                if (!(channelUrl.contains(".mp4") || channelUrl.contains(".mkv") || channelUrl.contains(".avi") || channelUrl.contains(".mov") || channelUrl.contains(".flv") || channelUrl.contains(".wmv"))) {
                    tempCategoryList.add(channel.getChannelGroup());
                }
            }
            if (ext.equals(".mp4")) {
                if (channelUrl.contains(".mp4") || channelUrl.contains(".mkv") || channelUrl.contains(".avi") || channelUrl.contains(".mov") || channelUrl.contains(".flv") || channelUrl.contains(".wmv")) {
                    tempCategoryList.add(channel.getChannelGroup());
                }
            }
        }
        // Duplicates are removed before ids are drawn, so each distinct raw group name gets one
        // id.
        tempCategoryList = removeDuplicate(tempCategoryList);
        for (String categoryName : tempCategoryList) {
            // Ids are random numbers from 0 to 999999 and are not derived from the name.
            String categoryId = "" + new Random().nextInt(1000000);
            boolean categoryExists = false;
            CommonCategoryChannelModel categoryModel = null;
            try {
                // Cuts the name at the marker: "News user-agent=x" becomes "News " with the
                // trailing space kept. Channel lookups later use the raw group name, so such
                // channels find no entry in the returned map.
                if (categoryName.contains("user-agent")) {
                    categoryName = categoryName.substring(0, categoryName.indexOf("user-agent"));
                }
            } catch (Exception ignored) {
            }
            // Existing names are looked up in the cache of this menu's categories.
            List<CommonCategoryChannelModel> categoryCache = menu.equals(Helper.MENU_MOVIES) ? CommonSource.CACHE_CATEGORY_MOVIES : CommonSource.CACHE_LIST_LIVE_CATEGORY;
            // Movie names are checked against the movie cache; every other menu value is checked
            // against the live category cache.
            if (categoryCache.size() != 0) {
                for (CommonCategoryChannelModel model : categoryCache) {
                    try {
                        if (model.getCategory_name().equals(categoryName)) {
                            categoryExists = true;
                            break;
                        }
                    } catch (Exception ignored) {
                        // A cached entry whose name cannot be read counts as a match, so the new
                        // name is skipped.
                        categoryExists = true;
                    }
                }
                if (!categoryExists && categoryName != null) {
                    categoryModel = new CommonCategoryChannelModel(categoryId, categoryName, "", menu, Helper.PROFILE_UID);
                }
            } else {
                if (categoryName != null) {
                    categoryModel = new CommonCategoryChannelModel(categoryId, categoryName, "", menu, Helper.PROFILE_UID);
                }


            }
            // When a category already exists, categoryModel stays null and is not added.
            if (categoryModel != null) {
                categoryList.add(categoryModel);
            }
            newCategoryIdMap.put(categoryName, categoryId);
        }
        // An empty cache is replaced by a copy of the new list; otherwise the new categories are
        // appended.
        if (menu.equals(Helper.MENU_LIVE)) {
            if (CommonSource.CACHE_LIST_LIVE_CATEGORY.size() == 0) {
                CommonSource.CACHE_LIST_LIVE_CATEGORY = new ArrayList<>(categoryList);
            } else {
                CommonSource.CACHE_LIST_LIVE_CATEGORY.addAll(categoryList);
            }
        } else if (menu.equals(Helper.MENU_MOVIES)) {
            if (CommonSource.CACHE_CATEGORY_MOVIES.size() == 0) {
                CommonSource.CACHE_CATEGORY_MOVIES = new ArrayList<>(categoryList);
            } else {
                CommonSource.CACHE_CATEGORY_MOVIES.addAll(categoryList);
            }
        }
        // Later cache entries with the same name overwrite earlier ones here. Example: a cache
        // holding "News" with id "42" plus a new "Sport" returns both, with News still mapped to
        // "42".
        if (menu.equals(Helper.MENU_LIVE)) {
            for (CommonCategoryChannelModel model : CommonSource.CACHE_LIST_LIVE_CATEGORY) {
                try {
                    categoryListMap.put(model.getCategory_name(), model.getCategory_id());
                } catch (Exception ignored) {
                }
            }
        } else if (menu.equals(Helper.MENU_MOVIES)) {
            for (CommonCategoryChannelModel model : CommonSource.CACHE_CATEGORY_MOVIES) {
                try {
                    categoryListMap.put(model.getCategory_name(), model.getCategory_id());
                } catch (Exception ignored) {
                }
            }
        }
        if (categoryList.size() > 0) {
            // The save is posted to the main looper, so this method may run on a worker thread.
            // SAVE_PACK_RUNTIME is checked when the post runs, not when it is queued.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CommonSource.SAVE_PACK_RUNTIME) {
                    xtreamRealm.saveCategory(categoryList);
                }
                Timber.tag("LiveFragment").d("Live category onSuccess: %s", categoryList.size());
            });
        }
        return categoryListMap;
    }

    /**
     * Only live and movie menus are handled; any other value stores nothing.
     */
    public static void m3uCreateChannelList(XtreamRealm xtreamRealm, List<Channel> channelList, Map<String, String> categoryListMap, String menuType) {
        if (menuType.equals(Helper.MENU_LIVE)) {
            m3uSaveLiveChannel(xtreamRealm, channelList, categoryListMap);
        } else if (menuType.equals(Helper.MENU_MOVIES)) {
            m3uSaveMovieChannel(xtreamRealm, channelList, categoryListMap);
        }
    }

    /**
     * Ids count from 1 over matching channels only and restart at 1 on each call. Category ids are
     * looked up by the raw group name, so a group with no entry gets null.
     */
    private static void m3uSaveMovieChannel(XtreamRealm xtreamRealm, List<Channel> channelList, Map<String, String> categoryListMap) {
        List<MovieModel> movieModels = new ArrayList<>();
        int index = 1;
        for (Channel channel : channelList) {
            String channelUrl = channel.getChannelUrl();
            if (channelUrl.contains(".mkv") || channelUrl.contains(".mp4") || channelUrl.contains(".avi") || channelUrl.contains(".mov") || channelUrl.contains(".flv") || channelUrl.contains(".wmv")) {
                MovieModel movieModel = new MovieModel(index + "", channel.getChannelName(), channel.getChannelName(), 0, "movie",
                        channel.getChannelUrl(), channel.getChannelImg(), 0f, "", "", "", "", "", "", "", "", "",
                        categoryListMap.get(channel.getChannelGroup()), "", ".mp4", "", "", Helper.PROFILE_UID);
                movieModels.add(movieModel);
                index++;
            }
        }
        // An empty cache gets a copy of this list, so later addAll calls leave the pack being saved
        // alone.
        if (CommonSource.CACHE_LIST_MOVIES.size() == 0) {
            CommonSource.CACHE_LIST_MOVIES = new ArrayList<>(movieModels);
        } else {
            CommonSource.CACHE_LIST_MOVIES.addAll(movieModels);
        }
        // Only a non-empty list posts a save.
        if (movieModels.size() > 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CommonSource.SAVE_PACK_RUNTIME) {
                    xtreamRealm.saveMovies(movieModels);
                }
                Timber.tag("LiveFragment").d("Live stream onSuccess: %s", movieModels.size());
            });
        }
    }

    /**
     * Takes the complement of the movie filter, the same rule as the ".m3u8" branch of
     * m3uCreateCategoryList. Ids again count from 1 per call.
     */
    private static void m3uSaveLiveChannel(XtreamRealm xtreamRealm, List<Channel> channelList, Map<String, String> categoryListMap) {
        List<LiveModel> streams = new ArrayList<>();
        int index = 1;
        for (Channel channel : channelList) {
            String channelUrl = channel.getChannelUrl();
            if (!(channelUrl.contains(".mp4") || channelUrl.contains(".mkv") || channelUrl.contains(".avi") || channelUrl.contains(".mov") || channelUrl.contains(".flv") || channelUrl.contains(".wmv"))) {
                LiveModel model = new LiveModel(index + "", channel.getChannelName(), "live", channel.getChannelUrl(),
                        channel.getChannelImg(), "", "", "", "0", "", "0", categoryListMap.get(channel.getChannelGroup()),
                        "", "", Helper.PROFILE_UID, "111");
                streams.add(model);
                index++;
            }
        }
        // The same copy-or-append rule as the movie cache: an empty cache gets its own copy of the
        // list.
        if (CommonSource.CACHE_LIST_LIVE_STREAM.size() == 0) {
            CommonSource.CACHE_LIST_LIVE_STREAM = new ArrayList<>(streams);
        } else {
            CommonSource.CACHE_LIST_LIVE_STREAM.addAll(streams);
        }
        if (streams.size() > 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CommonSource.SAVE_PACK_RUNTIME) {
                    xtreamRealm.saveLive(streams);
                }
                Timber.tag("LiveFragment").d("Live stream onSuccess: %s", streams.size());
            });
        }
    }

    /**
     * setSelectedItemId behaves like tapping the item, so the navigation view's selection listener
     * runs as well.
     */
    public static void selectMenu(int menuBottomIdSelected) {
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(menuBottomIdSelected);
        }
    }

    /**
     * Returns 23:59:59 tomorrow in local time. Milliseconds are not reset, so they carry over from
     * the current instant.
     */
    public static Date getTomorrow() {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DAY_OF_YEAR, 1);
        // set the calendar to the end of tomorrow
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }

    /**
     * Returns 00:00:00 yesterday in local time, with the current instant's milliseconds left in
     * place.
     */
    public static Date getYesterday() {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DAY_OF_YEAR, -1);
        // set the calendar to the start of yesterday
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    /**
     * Returns the current instant with no truncation; the Calendar round trip doesn't change the
     * value.
     */
    public static Date getToday() {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        return c.getTime();
    }

    /**
     * Returns null for malformed or null input, so callers must check the result before use.
     */
    public static JSONObject convertStringToJsonObject(String datasJson) {
        try {
            return new JSONObject(datasJson);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing key or a JSON null returns defaultValue. Any exception, such as a null object,
     * returns "" instead of the default.
     */
    public static String getJsonString(JSONObject object, String key, String defaultValue) {
        String val = "";
        try {
            if (!object.has(key)) {
                return defaultValue;
            }

            if (object.isNull(key)) {
                return defaultValue;
            }

            val = object.getString(key);

        } catch (Exception ignored) {
            return val;
        }

        return val;
    }

    /**
     * The view id is genreId.hashCode(), so "12" gives id 1569. Different ids can hash to the same
     * value, and getCategoryIdInChipGroup reads back these hashes, not the original ids.
     */
    public static Chip createChip(String genreName, String genreId, Context context, int genreWidth) {
        Chip chip = new Chip(context);
        chip.setText(genreName);
        chip.setId(genreId.hashCode());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(genreWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        chip.setLayoutParams(params);
        ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(context, null, 0, R.style.Widget_MaterialComponents_Chip_Filter);
        chip.setChipDrawable(chipDrawable);
        return chip;
    }

    /**
     * Reads live categories and builds chips on a new thread, then assigns the list in one step.
     * The try covers only creating and starting the thread; exceptions inside the thread are not
     * caught here.
     */
    public static void convertCategoryChannelToList(Context context, int genreWidth) {
        try {
            Thread t = new Thread(() -> {
                List<CommonCategoryChannelModel> categoryList = new XtreamRealm().getLiveCategoryByKey("", null, Helper.MENU_LIVE);
                List<Chip> tmpGenreChip = new ArrayList<>();
                for (CommonCategoryChannelModel model : categoryList) {
                    Map<String, String> map = new HashMap<>();
                    map.put("genre_id", model.getCategory_id());
                    map.put("genre", model.getCategory_name());
                    Chip chip = createChip(model.getCategory_name(), model.getCategory_id(), context, genreWidth);
                    tmpGenreChip.add(chip);
                }
                // Readers of genreLiveList see the new chips only after the thread finishes; until
                // then they see whatever list the field held before.
                BottomSheetFilterFragment.genreLiveList = tmpGenreChip;
            });
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Present keys are read as a number, keeping any fraction; valueDefault must parse as an int
     * or the catch throws NumberFormatException.
     */
    public static float checkAndAddDataWithType(JSONObject response, String key, String valueDefault) {
        try {
            if (response.has(key)) {
                // getDouble also parses numeric strings, so "7.5" gives 7.5f.
                return (float) response.getDouble(key);
            } else {
                return Integer.parseInt(valueDefault);
            }
        } catch (Exception ignored) {
            return Integer.parseInt(valueDefault);
        }
    }
}
