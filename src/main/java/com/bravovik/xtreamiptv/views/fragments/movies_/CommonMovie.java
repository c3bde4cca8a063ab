/*
 * Fills and refreshes the movie grid from the local Realm store, and downloads the full VOD list
 * from the server into that store. getMovies fetches the stream list and parses it off the main
 * thread. It then posts the Realm save and the end-of-download steps back to the main thread. The
 * static Helper.ON_DOWNLOAD_MOVIES flag is shared state: it blocks a second download while one
 * runs, and each completion path of the request clears it. addData and addEventSearchData bind
 * whatever movies Realm holds, so the grid stays empty until a download has been saved.
 */
package com.bravovik.xtreamiptv.views.fragments.movies_;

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
import com.bravovik.xtreamiptv.adapters.movies.MovieAdapter;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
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

public class CommonMovie {
    /**
     * Makes the grid visible and binds every stored movie to it. When no movie categories are
     * stored and a profile username is set, it first asks Helper to load them. With zero stored
     * movies no adapter is bound, so the recycler keeps whatever it showed before.
     */
    public static void addData(FrameLayout bottomFrameLayout, RecyclerView recyclerMain, Context ctx, DetailOnClick onClickDetail) {
        recyclerMain.setVisibility(View.VISIBLE);
        XtreamRealm xtreamRealm = new XtreamRealm();
        List<CommonCategoryChannelModel> listCates = xtreamRealm.getCategoryByType("movies");
        if (listCates == null || listCates.size() == 0)
            if (Helper.PROFILE_USERNAME != null)
                Helper.getCategoryByTypeMenu(Helper.STREAM_USER_INFO, "movies", Helper.processBar);
        List<MovieModel> movieList = xtreamRealm.getMovie();
        if (movieList.size() > 0) {
            Helper.bindingRecycler(recyclerMain, new MovieAdapter(ctx, movieList, onClickDetail), Helper.SPAN_COUNT, ctx, "movies");
        }
    }

    /**
     * Starts one download of the VOD stream list from baseUrl. countDownloadAgain counts the
     * retries made so far, and callers start it at 0. While ON_DOWNLOAD_MOVIES is non-zero it
     * returns at once, so a second call during a download is dropped rather than queued.
     */
    public static void getMovies(String baseUrl, LinearProgressIndicator processBar, int countDownloadAgain) {
        if (Helper.ON_DOWNLOAD_MOVIES != 0) {
            return;
        }
        HttpUtils.get(baseUrl + Helper.STREAM_VOD_STREAMS, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Integer division turns bytes into whole megabytes, offset by 30: 5,242,880 bytes
                // gives 5 MB and progress 35, while anything under 1 MB gives 30.
                long currentSize = bytesWritten / (1024 * 1024);
                if (processBar != null) {

                    processBar.setProgressCompat((int) (currentSize + 30), true);
                }
                // Marks the download as running on every progress tick, even if the caller never
                // set the flag.
                Helper.ON_DOWNLOAD_MOVIES = 1;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Parsing runs on a plain background thread. Realm and the views are touched
                    // only in the posts to the main looper below.
                    new Thread(() -> {
                        try {
                            List<MovieModel> list = new ArrayList<>();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject item = response.getJSONObject(i);
                                String num = Helper.checkAndAddData(item, "num");
                                String name = Helper.checkAndAddData(item, "name");
                                String title = Helper.checkAndAddData(item, "title");
                                // Missing year or rating values default to "0" before the cast.
                                int year = (int) Helper.checkAndAddDataWithType(item, "year", "0");
                                String streamType = Helper.checkAndAddData(item, "stream_type");
                                String streamId = Helper.checkAndAddData(item, "stream_id");
                                String streamIcon = Helper.checkAndAddData(item, "stream_icon");
                                float rating = Helper.checkAndAddDataWithType(item, "rating", "0");
                                String rating5based = Helper.checkAndAddData(item, "rating_5based");
                                String added = Helper.checkAndAddData(item, "added");
                                String plot = Helper.checkAndAddData(item, "plot");
                                String cast = Helper.checkAndAddData(item, "cast");
                                String director = Helper.checkAndAddData(item, "director");
                                String genre = Helper.checkAndAddData(item, "genre");
                                String releaseDate = Helper.checkAndAddData(item, "release_date");
                                String youtubeTrailer = Helper.checkAndAddData(item, "youtube_trailer");
                                String episodeRunTime = Helper.checkAndAddData(item, "episode_run_time");
                                String categoryId = Helper.checkAndAddData(item, "category_id");
                                String container_extension = Helper.checkAndAddData(item, "container_extension");
                                String custom_sid = Helper.checkAndAddData(item, "custom_sid");
                                String direct_source = Helper.checkAndAddData(item, "direct_source");
                                // A movie whose model construction throws is logged and skipped,
                                // so one bad entry does not drop the rest of the list.
                                try {
                                    MovieModel movie = new MovieModel(num, name, title, year, streamType, streamId, streamIcon, rating, rating5based, added, plot, cast, director, genre, releaseDate, youtubeTrailer, episodeRunTime, categoryId, "", container_extension, custom_sid, direct_source, Helper.PROFILE_UID);
                                    list.add(movie);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // An empty array saves nothing, but the flag reset below still runs.
                            if (list.size() > 0) {
                                // Posts to one looper run in order. Because the save is posted
                                // before the flag reset and menu reselect, the menu is reselected
                                // only after the movies are in Realm.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    XtreamRealm xtreamRealm = new XtreamRealm();
                                    xtreamRealm.saveMovies(list);
                                    Timber.tag("MovieHelper").d("Save movie stream onSuccess: %s", list.size());
                                });
                            }
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Helper.ON_DOWNLOAD_MOVIES = 0;
                                // The movie menu is reselected only if the user is still on it.
                                // Otherwise the saved list simply waits in Realm.
                                if (Helper.CURRENT_MENU_ACTIVE.equals("movies")) {
                                    Helper.selectMenu(R.id.movieMenu);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed parse ends the download as well.
                            new Handler(Looper.getMainLooper()).post(() -> Helper.ON_DOWNLOAD_MOVIES = 0);
                        }
                    }).start();
                } catch (Exception e) {
                    // Reached only if creating or starting the thread throws. The flag is cleared
                    // first so the recursive call passes the guard. The count caps retries at
                    // three: calls with 0, 1 and 2 each retry, and the call with 3 stops.
                    Helper.ON_DOWNLOAD_MOVIES = 0;
                    e.printStackTrace();
                    int count = countDownloadAgain;
                    if (count < 3) {
                        count++;
                        getMovies(baseUrl, processBar, count);
                    }else{
                        Helper.ON_DOWNLOAD_MOVIES = 0;
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Helper.ON_DOWNLOAD_MOVIES = 0;
            }

            // A body that is no JSON array (an error page, or an object), or a list that comes with an
            // error status, ends the download too.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Helper.ON_DOWNLOAD_MOVIES = 0;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Helper.ON_DOWNLOAD_MOVIES = 0;
            }

            // A JSON object arriving instead of an array stores nothing and still ends the
            // download.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Helper.ON_DOWNLOAD_MOVIES = 0;
            }
        });
    }

    /**
     * Rebuilds the grid for a search. With category chips selected, it matches the text only
     * within those categories; otherwise it searches all stored movies. A new adapter is bound on
     * each call, so the grid shows only the latest result.
     */
    public static void addEventSearchData(String data, ChipGroup chipGroup, RecyclerView recyclerParent, Context ctx, FrameLayout bottomFrameLayout, DetailOnClick onClickDetail) {
        String[] listCat = Helper.getCategoryIdInChipGroup(chipGroup);
        List<MovieModel> listData;
        if (listCat.length > 0)
            listData = new XtreamRealm().getListMovieByCategoryIdsAndKey(listCat, data);
        else listData = new XtreamRealm().getListMovieByKey(data);
        Helper.bindingRecycler(recyclerParent, new MovieAdapter(ctx, listData, onClickDetail), Helper.SPAN_COUNT, ctx, "movies");
    }
}
