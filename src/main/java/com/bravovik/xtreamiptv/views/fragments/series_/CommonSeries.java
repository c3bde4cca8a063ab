/*
 * Static helpers behind the series grid: addData shows series already in the local Realm store,
 * getSeries downloads the full series list and saves it, and addEventSearchData filters the stored
 * list by text and selected categories. They share global state in Helper: ON_DOWNLOAD_SERIES
 * works as a busy flag, so no new download starts while it is 1, and CURRENT_MENU_ACTIVE decides
 * whether a finished download reselects the series menu. Parsing and saving run on a worker
 * thread, and the flag reset and menu reselect are posted back to the main looper.
 */
package com.bravovik.xtreamiptv.views.fragments.series_;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.adapters.series.SeriesAdapter;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.series.SerieModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.DetailOnClick;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class CommonSeries {

    /**
     * The list is made visible before any data is checked; when the store holds no series nothing
     * is bound, so the recycler keeps whatever adapter it had and the empty-state view stays
     * hidden.
     */
    public static void addData(FrameLayout noData, RecyclerView recyclerView, Context context, DetailOnClick detailOnClick) {
        recyclerView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        //Get category data
        List<CommonCategoryChannelModel> listCat_series = new XtreamRealm().getCategoryByType("series");
        // Categories are fetched only when a profile username is known and no series category is
        // cached, so while none are cached, every call starts a fetch.
        if (Helper.PROFILE_USERNAME != null && (listCat_series == null || listCat_series.size() == 0)) {
            Helper.getCategoryByTypeMenu(Helper.STREAM_USER_INFO, "series", Helper.processBar);
        }

        //Get Series
        List<SerieModel> list = new XtreamRealm().getSeries();
        if (list.size() > 0) {
            Helper.bindingRecycler(recyclerView,
                    new SeriesAdapter(context, list, detailOnClick),
                    Helper.SPAN_COUNT,
                    context,
                    "series");
        }
    }

    /**
     * Retries happen while countDownload is below 3, so a call starting at 0 can be followed by at
     * most three more requests (with 1, 2 and 3).
     */
    public static void getSeries(final String url, final LinearProgressIndicator processBar, final int countDownload) {
        // The request is skipped while a download is marked busy. The flag is set to 1 only when a
        // progress callback arrives, and each callback below resets it to 0.
        if (Helper.ON_DOWNLOAD_SERIES == 0) {
            HttpUtils.get(url + Helper.STREAM_SERIES, new RequestParams(), new JsonHttpResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    // Whole megabytes are mapped onto the bar starting at 30: 2.5 MB received
                    // gives 2 by integer division, so 30 + 20 = 50, and 7 MB reaches 100.
                    long MegaBytes = bytesWritten / (1024 * 1024);
                    if (processBar != null) {
                        processBar.setProgressCompat((int) (30 + (MegaBytes * 10)), true);
                    }
                    Helper.ON_DOWNLOAD_SERIES = 1;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Parsing the array and writing it to Realm run on a separate thread so
                        // the main thread is not blocked by a large list.
                        new Thread(() -> {
                            try {
                                List<SerieModel> list = new ArrayList<>();
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject objStream = response.getJSONObject(i);

                                    String name = Helper.checkAndAddData(objStream, "name");
                                    String title = Helper.checkAndAddData(objStream, "title");
                                    String streamIcon = Helper.checkAndAddData(objStream, "cover");
                                    String seriesId = Helper.checkAndAddData(objStream, "series_id");
                                    String episode_run_time = Helper.checkAndAddData(objStream, "episode_run_time");
                                    String streamCategoryId = Helper.checkAndAddData(objStream, "category_id");
                                    String year = Helper.checkAndAddData(objStream, "year");
                                    String cast = Helper.checkAndAddData(objStream, "cast");
                                    String director = Helper.checkAndAddData(objStream, "director");
                                    String genre = Helper.checkAndAddData(objStream, "genre");
                                    String rating = Helper.checkAndAddData(objStream, "rating");

                                    // A non-empty title takes precedence over name; for example
                                    // name "a" and title "b" store "b".
                                    if (!title.equals("")) {
                                        name = title;
                                    }
                                    // A failure while building one model skips only that entry,
                                    // but an element that is not a JSON object throws from
                                    // getJSONObject, which aborts the whole loop, and then nothing
                                    // is saved.
                                    try {
                                        SerieModel serieModel = new SerieModel(
                                                name,
                                                streamIcon,
                                                seriesId,
                                                episode_run_time,
                                                streamCategoryId,
                                                "",
                                                Helper.PROFILE_UID
                                        );
                                        serieModel.setYear(year);
                                        serieModel.setCast(cast);
                                        serieModel.setDirector(director);
                                        serieModel.setGenre(genre);
                                        serieModel.setRating(rating);

                                        list.add(serieModel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // An empty result skips saveSeries, leaving the series already
                                // stored untouched.
                                if (list.size() > 0) {
                                    new XtreamRealm().saveSeries(list);

                                    Timber.tag("SeriesHelper").d("Save series stream onSuccess: %s", list.size());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs whether or not parsing succeeded, so the busy flag is cleared
                            // in either case; the series menu is reselected only when the user is
                            // currently on it.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(() -> {
                                //Finished downloading series
                                Helper.ON_DOWNLOAD_SERIES = 0;
                                if (Helper.CURRENT_MENU_ACTIVE.equals("series")) {
                                    Helper.selectMenu(R.id.seriesMenu);
                                }
                            });
                        }).start();
                    } catch (Exception e) {
                        // Reached only if creating or starting the worker thread throws; the flag
                        // is cleared first so the recursive call passes the busy check and sends a
                        // fresh request.
                        Helper.ON_DOWNLOAD_SERIES = 0;
                        e.printStackTrace();
                        if (countDownload < 3) {
                            getSeries(url, processBar, countDownload + 1);
                        } else {
                            Helper.ON_DOWNLOAD_SERIES = 0;
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // A failed request clears the flag; none of the failure callbacks retries.
                    Helper.ON_DOWNLOAD_SERIES = 0;

                }

                // A body that is no JSON array (an error page, or an object), or a list that comes with an
                // error status, ends the download too.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Helper.ON_DOWNLOAD_SERIES = 0;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    Helper.ON_DOWNLOAD_SERIES = 0;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A JSON object where an array was expected ends the download with nothing
                    // saved.
                    Helper.ON_DOWNLOAD_SERIES = 0;
                }
            });
        }
    }

    public static void addEventSearchData(final String key, final ChipGroup chipGroup, RecyclerView recyclerView, final Context context, FrameLayout noData, DetailOnClick detailOnClick) {
        // Ids of the checked category chips; when none are checked, the search covers all stored
        // series.
        String[] listIdsCat = Helper.getCategoryIdInChipGroup(chipGroup);
        List<SerieModel> list;
        if (listIdsCat.length > 0) {
            list = new XtreamRealm().getListSeriesByCategoryIdsAndKey(listIdsCat, key);
        } else {
            list = new XtreamRealm().getListSeriesByKey(key);
        }

        // Unlike addData, the adapter is bound even when the result is empty, so a search with no
        // match empties the grid; noData is not changed here.
        Helper.bindingRecycler(recyclerView,
                new SeriesAdapter(context, list, detailOnClick),
                Helper.SPAN_COUNT,
                context,
                "series");
    }
}
