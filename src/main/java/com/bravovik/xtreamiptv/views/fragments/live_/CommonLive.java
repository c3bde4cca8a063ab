/*
 * Downloads live categories and their live streams from the server, stores them through
 * XtreamRealm, and builds the category-to-stream groupings that feed the live screen's nested
 * RecyclerView. getLiveCategory fetches the category list on a new thread and hands the parsed ids
 * to getLivesV2, which queries each category on a two-thread pool and asks the main thread to
 * reselect the live menu as results arrive. The shared flag Helper.ON_DOWNLOAD_LIVE gates both
 * downloads and the scroll listener; it is set to 1 while a body is read and back to 0 when work
 * ends or fails. convertToObjLiveStreamAndLiveCategory and convertToCategoryLiveModel read either
 * Realm or the CommonSource caches depending on CommonSource.IS_DOWNLOADING_SOURCE. addData
 * chooses a filtering path by account type, binds the adapter and attaches initScrollListener.
 */
package com.bravovik.xtreamiptv.views.fragments.live_;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.adapters.NestedAdapter;
import com.bravovik.xtreamiptv.models.CategoryChannelModel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.OKHttpUtils;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * All members are static, so the maps, lists and flags below are shared by every caller in the
 * process rather than owned by one screen.
 */
public class CommonLive {

    //    default list data and model data
    public static Map<String, ArrayList<LiveModel>> mapLiveStreamAndCategory = new HashMap<>();
    //    converted to use in Recycler object
    public static ArrayList<CategoryChannelModel> categoryLiveModelDefault = new ArrayList<>();
    public static List<LiveModel> listLiveStream;
    /**
     * Categories that the Realm branches of the two convert methods iterate; it must be assigned
     * before they run, otherwise the loop throws and the outer catch leaves the previous results
     * in place.
     */
    public static List<CommonCategoryChannelModel> listLiveCategory;
    /**
     * Set while a delayed live-menu refresh from the scroll listener is pending, so repeated
     * bottom-of-list scroll events within those two seconds post only one refresh.
     */
    static boolean isLoading = false;
    static boolean isHideAppbar = false;

    /**
     * Loads live categories with OkHttp on a background thread.
     * @param baseUrl The base URL for the categories.
     * @param progress The LinearProgressIndicator to show progress.
     * @param countDownloadAgain The retries made so far; at most three follow a failure.
     */
    public static void getLiveCategory(String baseUrl, LinearProgressIndicator progress, int countDownloadAgain) {
        try {
            // Nothing starts while the flag is nonzero, so a call made during an ongoing live
            // download returns without sending a request.
            if (Helper.ON_DOWNLOAD_LIVE == 0) {
                new Thread(() -> {
                    try {
                        Request request = new Request.Builder()
                                .url(baseUrl + Helper.STREAM_LIVE_CATEGORIES)
                                .build();
                        // The call is synchronous; running it on the new thread keeps the network
                        // wait off the caller's thread.
                        Response response = OKHttpUtils.getInstance().newCall(request).execute();
                        if (response.isSuccessful()) {
                            InputStream inputStream = response.body().byteStream();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, bytesRead);
                                // Raising the flag inside the read loop marks the download as in
                                // progress, for other callers and for the scroll listener, while
                                // the body streams in.
                                Helper.ON_DOWNLOAD_LIVE = 1;
                            }
                            inputStream.close();

                            // The bytes are decoded as UTF-8 only after the whole body is
                            // collected, so a multi-byte character split across two 1024-byte
                            // reads is not broken.
                            String strData = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
                            JSONArray liveArray = new JSONArray(strData);

                            // Parse and save category data
                            List<CommonCategoryChannelModel> listSave = new ArrayList<>();
                            // Each JSON object becomes a category tagged with type "live" and the
                            // current profile id, in the order of the server's array.
                            for (int i = 0; i < liveArray.length(); i++) {
                                JSONObject obj = liveArray.getJSONObject(i);
                                String categoryID = Helper.checkAndAddData(obj, "category_id");
                                String categoryName = Helper.checkAndAddData(obj, "category_name");
                                String parentId = Helper.checkAndAddData(obj, "parent_id");
                                listSave.add(new CommonCategoryChannelModel(categoryID, categoryName, parentId, "live", Helper.PROFILE_UID));
                            }
                            // An empty array saves nothing but still continues: getLivesV2 then
                            // gets a zero-length id array and only posts the menu refresh after
                            // its short wait.
                            if (listSave.size() > 0) {
                                XtreamRealm realm = new XtreamRealm();
                                realm.saveCategory(listSave);
                                Timber.tag("LiveFragment").d("Live category onSuccess: %s", listSave.size());
                            }

                            // Reset download flag
                            Helper.ON_DOWNLOAD_LIVE = 0;

                            // Get Lives from category ids
                            String[] categoryIDs = new String[listSave.size()];
                            for (int i = 0; i < listSave.size(); i++) {
                                categoryIDs[i] = listSave.get(i).getCategory_id();
                            }
                            // The flag was reset just above because getLivesV2 starts only when it
                            // reads 0. The stream requests are built on Helper.STREAM_USER_INFO,
                            // not on baseUrl.
                            getLivesV2(Helper.STREAM_USER_INFO, progress, categoryIDs);
                        } else {
                            // A non-success status only closes the response: no retry is made and
                            // the flag is left as it was.
                            response.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After a failure the flag is cleared and the same request starts again on
                        // a new thread, at most three more times.
                        Helper.ON_DOWNLOAD_LIVE = 0;
                        // Retry after failure
                        if (countDownloadAgain < 3) getLiveCategory(baseUrl, progress, countDownloadAgain + 1);
                    }
                }).start();
            }
        } catch (Exception e) {
            // This outer catch covers failures while creating or starting the thread, and retries
            // in the same way as the inner one.
            e.printStackTrace();
            Helper.ON_DOWNLOAD_LIVE = 0;
            // Retry after failure
            if (countDownloadAgain < 3) getLiveCategory(baseUrl, progress, countDownloadAgain + 1);
        }
    }

    /**
     * Loads live streams per category with OkHttp on a thread pool.
     * @param baseUrl The base URL for the streams.
     * @param progress The LinearProgressIndicator to show progress.
     * @param categoryIDs The list of category IDs.
     */
    public static void getLivesV2(String baseUrl, LinearProgressIndicator progress, String[] categoryIDs) {
        try {
            if (Helper.ON_DOWNLOAD_LIVE == 0) {
                // Two worker threads share the queue, so at most two category requests are in
                // flight at once.
                ExecutorService executorService = Executors.newFixedThreadPool(2, runnable -> {
                    Thread thread = new Thread(runnable);
                    thread.setName("SocketIO-Thread- ::::: " + thread.getId());
                    return thread;
                });
                // totalSize and the shared counter decide when the flag is cleared and when the UI
                // is refreshed; with 12 categories, the fifth finished task posts the refresh and
                // the twelfth clears the flag.
                int totalSize = categoryIDs.length;
                int[] number = {0}; // Use an array or AtomicInteger to make the variable effectively final

                for (String id : categoryIDs) {
                    // One task per category id; tasks finish in any order, so each one saves its
                    // own category's streams rather than adding to a combined list.
                    executorService.execute(() -> {
                        Response response = null;
                        try {
                            Request request = new Request.Builder()
                                    .url(baseUrl + Helper.STREAM_LIVE_STREAMS + "&category_id=" + id)
                                    .build();
                            response = OKHttpUtils.getInstance().newCall(request).execute();
                            if (response.isSuccessful()) {
                                InputStream inputStream = response.body().byteStream();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                                    Helper.ON_DOWNLOAD_LIVE = 1;
                                }
                                inputStream.close();

                                String strData = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
                                try {
                                    // A body that fails to parse yields an empty list, so nothing
                                    // is saved for that category, but the task still goes on to be
                                    // counted below; a failing save is caught the same way.
                                    List<LiveModel> liveModels = convertJsonToLiveModel(strData);
                                    if (liveModels.size() > 0) {
                                        XtreamRealm realm = new XtreamRealm();
                                        realm.saveCategoryLiveModel(id, liveModels);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Both pool threads count here, so each takes its own count.
                            int count;
                            synchronized (number) {
                                count = ++number[0];
                            }
                            Timber.tag("getLivesV2").d("count: " + count + " totalSize: " + totalSize);
                            // The task that takes the last count clears the flag; the finally
                            // block below also clears it after each task.
                            if (count == totalSize) {
                                // Reset download flag
                                Helper.ON_DOWNLOAD_LIVE = 0;
                            }
                            // Only the task that takes count 5 posts the refresh, through the main
                            // looper so Helper.selectMenu runs on the main thread; with fewer than
                            // five categories the count never reaches 5, and the branch after
                            // shutdown covers that case.
                            if (count == 5) {
                                // Notify UI of changes
                                new Handler(Looper.getMainLooper()).post(() -> Helper.selectMenu(R.id.liveMenu));
                            }
                        } catch (Exception e) {
                            // A request that throws skips the counting above, so that category
                            // does not add to the count.
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            Helper.ON_DOWNLOAD_LIVE = 0;
                        } finally {
                            // Each task closes its own response here, whether it succeeded, failed
                            // or got a non-success status.
                            if (response != null) {
                                response.close();
                            }
                            Thread.currentThread().interrupt();
                            Helper.ON_DOWNLOAD_LIVE = 0;
                        }
                    });
                }

                // The pool's threads end once the queued requests are done.
                executorService.shutdown();

                // Handle total size less than 5
                if (totalSize < 5) {
                    // This sleep blocks the calling thread, the background download thread in the
                    // getLiveCategory path, for 500 ms before posting; it does not wait for the
                    // pool's tasks to finish.
                    Thread.sleep(500);
                    new Handler(Looper.getMainLooper()).post(() -> Helper.selectMenu(R.id.liveMenu));
                }
            } else {
                // When a download is already marked as running, the call only clears the flag and
                // fetches nothing.
                Helper.ON_DOWNLOAD_LIVE = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Helper.ON_DOWNLOAD_LIVE = 0;
        }
    }

    /**
     * Parses a JSON array of live streams into LiveModel objects tagged with the current profile
     * id; any parse failure discards the entries read so far and returns an empty list, never
     * null.
     */
    private static List<LiveModel> convertJsonToLiveModel(String strData) {
        try {
            // The whole response body is written to standard output before parsing.
            System.out.println("strData: " + strData);
            JSONArray liveArray = new JSONArray(strData);
            List<LiveModel> listSave = new ArrayList<>();

            for (int i = 0; i < liveArray.length(); i++) {
                JSONObject obj = liveArray.getJSONObject(i);
                String num = Helper.checkAndAddData(obj, "num");
                String name = Helper.checkAndAddData(obj, "name");
                String stream_type = Helper.checkAndAddData(obj, "stream_type");
                String stream_id = Helper.checkAndAddData(obj, "stream_id");
                String stream_icon = Helper.checkAndAddData(obj, "stream_icon");
                String epg_channel_id = Helper.checkAndAddData(obj, "epg_channel_id");
                String added = Helper.checkAndAddData(obj, "added");
                String custom_sid = Helper.checkAndAddData(obj, "custom_sid");
                String tv_archive = Helper.checkAndAddData(obj, "tv_archive");
                String direct_source = Helper.checkAndAddData(obj, "direct_source");
                String tv_archive_duration = Helper.checkAndAddData(obj, "tv_archive_duration");
                String category_id = Helper.checkAndAddData(obj, "category_id");
                String thumbnail = Helper.checkAndAddData(obj, "thumbnail");

                // The fields not read from the JSON are passed as fixed values: an empty string,
                // the profile id and "111".
                listSave.add(new LiveModel(
                        num, name, stream_type, stream_id,
                        stream_icon, epg_channel_id, added,
                        custom_sid, tv_archive, direct_source,
                        tv_archive_duration, category_id, "",
                        thumbnail, Helper.PROFILE_UID, "111"));
            }
            return listSave;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Converts to Object Live Stream And Live Category.
     */
    public static void convertToObjLiveStreamAndLiveCategory() {
        // The flag chooses the source: with no source download running, streams come from Realm
        // for each category in listLiveCategory; during one, they are filtered from the in-memory
        // CommonSource caches and Realm is not queried.
        if (!CommonSource.IS_DOWNLOADING_SOURCE) {
            try {
                Map<String, ArrayList<LiveModel>> map = new HashMap<>();
                for (int i = 0; i < listLiveCategory.size(); i++) {
                    try {
                        CommonCategoryChannelModel item = listLiveCategory.get(i);
                        // A category whose lookup throws is left out of the map instead of
                        // stopping the loop, and a repeated category id overwrites the earlier
                        // entry.
                        ArrayList<LiveModel> liveModels = new XtreamRealm().getLiveByCategory(item.getCategory_id(), "");
                        map.put(item.getCategory_id(), liveModels);
                    } catch (Exception ignored) {
                    }
                }
                // The map is built locally and the field is replaced only after every category has
                // been processed.
                mapLiveStreamAndCategory = map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Map<String, ArrayList<LiveModel>> map = new HashMap<>();
                for (int i = 0; i < CommonSource.CACHE_LIST_LIVE_CATEGORY.size(); i++) {
                    CommonCategoryChannelModel item = CommonSource.CACHE_LIST_LIVE_CATEGORY.get(i);
                    // Null cache entries are skipped; an exception here abandons the whole rebuild
                    // and leaves CACHE_MAP_LIVE_STREAM_AND_CATEGORY unchanged.
                    if (item != null) {
                        ArrayList<LiveModel> liveModels = getListLiveByCategory(item.getCategory_id(), "");
                        map.put(item.getCategory_id(), liveModels);
                    }
                }
                CommonSource.CACHE_MAP_LIVE_STREAM_AND_CATEGORY = map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the whole cached stream list once per call, keeping streams whose category id equals
     * categoryId exactly and, when searchText is non-empty, whose name contains it ignoring case;
     * "news" keeps "BBC News HD". Streams with no category id are skipped, and any exception gives
     * an empty list.
     */
    private static ArrayList<LiveModel> getListLiveByCategory(String categoryId, String searchText) {
        try {
            ArrayList<LiveModel> listLiveModel = new ArrayList<>();
            for (LiveModel item : CommonSource.CACHE_LIST_LIVE_STREAM) {
                if (item.getCategory_id() == null) {
                    continue;
                }
                if (searchText.isEmpty()) {
                    if (item.getCategory_id().equals(categoryId)) {
                        listLiveModel.add(item);
                    }
                } else {
                    if (item.getCategory_id().equals(categoryId) &&
                            item.getName().toLowerCase().contains(searchText.toLowerCase())) {
                        listLiveModel.add(item);
                    }
                }
            }
            return listLiveModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Converts to Category Live Model.
     */
    public static void convertToCategoryLiveModel() {
        // The Realm branch reads mapLiveStreamAndCategory, so
        // convertToObjLiveStreamAndLiveCategory must run first; a category missing from the map
        // gets a null stream list. Only the id and streams are set, not the category name.
        if (!CommonSource.IS_DOWNLOADING_SOURCE) {
            try {
                ArrayList<CategoryChannelModel> listLiveCategoryModel = new ArrayList<>();
                for (int i = 0; i < listLiveCategory.size(); i++) {
                    try {
                        CategoryChannelModel categoryChannelModel = new CategoryChannelModel();
                        CommonCategoryChannelModel item = listLiveCategory.get(i);
                        categoryChannelModel.setCategory_id(item.getCategory_id());
                        categoryChannelModel.setLiveModels(mapLiveStreamAndCategory.get(item.getCategory_id()));
                        listLiveCategoryModel.add(categoryChannelModel);
                    } catch (Exception ignored) {
                    }
                }
                categoryLiveModelDefault = listLiveCategoryModel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ArrayList<CategoryChannelModel> listLiveCategoryModel = new ArrayList<>();
                for (int i = 0; i < CommonSource.CACHE_LIST_LIVE_CATEGORY.size(); i++) {
                    CategoryChannelModel categoryChannelModel = new CategoryChannelModel();
                    CommonCategoryChannelModel item = CommonSource.CACHE_LIST_LIVE_CATEGORY.get(i);
                    if (item != null) {
                        categoryChannelModel.setCategory_id(item.getCategory_id());
                        // The cache branch filters the stream cache again instead of reading
                        // CACHE_MAP_LIVE_STREAM_AND_CATEGORY, so it does not depend on the other
                        // convert method having run.
                        categoryChannelModel.setLiveModels(getListLiveByCategory(item.getCategory_id(), ""));
                        listLiveCategoryModel.add(categoryChannelModel);
                    }
                }
                CommonSource.CACHE_CATEGORY_LIVE_MODEL_DEFAULT = listLiveCategoryModel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes Duplicate Live Category.
     * @param list - List of CommonCategoryChannelModel
     * @return List of CommonCategoryChannelModel
     */
    public static List<CommonCategoryChannelModel> removeDuplicateLiveCategory(List<CommonCategoryChannelModel> list) {
        // Keeps the first category for each category_id in input order, comparing each item
        // against every kept one; for ids [5, 7, 5, 9] the result is [5, 7, 9].
        try {
            List<CommonCategoryChannelModel> resultList = new ArrayList<>();
            for (CommonCategoryChannelModel item : list) {
                boolean isExist = false;
                // The very first item is added here and then matches itself in the loop below, so
                // it is not added twice.
                if (resultList.size() == 0) {
                    resultList.add(item);
                }
                for (CommonCategoryChannelModel item2 : resultList) {
                    try {
                        if (item2.getCategory_id().equals(item.getCategory_id())) {
                            isExist = true;
                            break;
                        }
                    } catch (Exception ignored) {
                        // A comparison that throws, as when a kept item has a null category_id,
                        // counts as a match, so the item being checked is dropped.
                        isExist = true;
                    }
                }
                if (!isExist) {
                    resultList.add(item);
                }
            }
            return resultList;
        } catch (Exception ignored) {
        }
        // A null input list throws in the loop above and lands here, yielding an empty list.
        return new ArrayList<>();
    }

    /**
     * Adds Data.
     * @param keywords - String
     * @param recyclerView - RecyclerView
     * @param context - Context
     * @param progressBar - LinearProgressIndicator
     * @param slideDown - LinearLayout
     */
    public static void addData(String keywords, RecyclerView recyclerView, Context context,
                               LinearProgressIndicator progressBar, LinearLayout slideDown) {
        // Stream accounts use categories already matched by keyword in Realm; other accounts load
        // all live categories and, with a keyword, narrow them to those holding a matching stream.
        if (Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_STREAM)) {
            try {
                List<CommonCategoryChannelModel> listFilter = new XtreamRealm().getLiveCategoryByKey(keywords, null, "live");
                List<CategoryChannelModel> categoryChannelModels = getListWithCategoryFilter(listFilter, keywords);
                // With an empty keyword categoryChannelModels is empty, so the adapter is bound
                // only if Realm returned categories; nothing is bound while a source download
                // runs, leaving the current contents in place.
                if (listFilter.size() > 0 || categoryChannelModels.size() > 0) {
                    if (!CommonSource.IS_DOWNLOADING_SOURCE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        Helper.bindingNestedRecycler(recyclerView, new NestedAdapter(listFilter, categoryChannelModels, context),
                                new LinearLayoutManager(context));
                    }
                }
                // The scroll listener is attached on each call, even when no adapter was bound.
                initScrollListener(recyclerView, progressBar, slideDown);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                List<CommonCategoryChannelModel> listCategoryModel = new XtreamRealm().getCategoryByType("live");
                listCategoryModel = removeDuplicateLiveCategory(listCategoryModel);
                new XtreamRealm().getLive();
                // With a keyword, the matching streams returned by getLiveByCategory with an empty
                // category id give a deduplicated set of category ids, and those categories
                // replace the list, so only categories holding a match are shown; a null keyword
                // throws and is caught below.
                if (!keywords.isEmpty()) {
                    List<LiveModel> list = new XtreamRealm().getLiveByCategory("", keywords);
                    List<String> listCategoryId = new ArrayList<>();
                    for (LiveModel item : list) {
                        listCategoryId.add(item.getCategory_id());
                    }
                    listCategoryId = Helper.removeDuplicate(listCategoryId);
                    String[] categoryId = new String[listCategoryId.size()];
                    listCategoryId.toArray(categoryId);
                    listCategoryModel = new XtreamRealm().getLiveCategoryByIds(categoryId);
                }

                List<CategoryChannelModel> categoryChannelListFilter = getListCategoryLive(listCategoryModel, keywords, "");
                // Binding here needs both a category and a built group, and the
                // IS_DOWNLOADING_SOURCE check of the stream branch is not applied.
                if (listCategoryModel.size() > 0 && categoryChannelListFilter.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    Helper.bindingNestedRecycler(recyclerView, new NestedAdapter(new ArrayList<>(), categoryChannelListFilter, context),
                            new LinearLayoutManager(context));
                }

                initScrollListener(recyclerView, progressBar, slideDown);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets List Category Live.
     * @param listCategoryModel - List of CommonCategoryChannelModel
     * @param keywords - String
     * @param type - String
     * @return ArrayList of CategoryChannelModel
     */
    public static ArrayList<CategoryChannelModel> getListCategoryLive(List<CommonCategoryChannelModel> listCategoryModel,
                                                                      String keywords, String type) {
        try {
            // Categories are deduplicated first, then each becomes a group with its id, name and
            // the Realm streams filtered by keywords.
            List<CommonCategoryChannelModel> listCategoryModel2 = removeDuplicateLiveCategory(listCategoryModel);
            ArrayList<CategoryChannelModel> categoryChannelModels = new ArrayList<>();
            for (int i = 0; i < listCategoryModel2.size(); i++) {
                try {
                    // A category whose lookup throws is skipped, so the result can be shorter than
                    // the deduplicated input.
                    CategoryChannelModel categoryChannel = new CategoryChannelModel();
                    CommonCategoryChannelModel category = listCategoryModel2.get(i);
                    categoryChannel.setCategory_id(category.getCategory_id());
                    categoryChannel.setCategory_name(category.getCategory_name());
                    if (!keywords.isEmpty()) {
                        categoryChannel.setLiveModels(new XtreamRealm().getLiveByCategory(category.getCategory_id(), keywords));
                    } else {
                        categoryChannel.setLiveModels(new XtreamRealm().getLiveByCategory(category.getCategory_id(), ""));
                    }
                    categoryChannelModels.add(categoryChannel);
                } catch (Exception ignored) {
                }
            }
            return categoryChannelModels;
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns no groups for a null or empty keyword; otherwise each category becomes a group
     * holding only its attached streams whose name contains the keyword ignoring case, and
     * categories with no match are kept with an empty list.
     */
    private static List<CategoryChannelModel> getListWithCategoryFilter(List<CommonCategoryChannelModel> listCategory, String keywords) {
        List<CategoryChannelModel> categoryChannelModelList = new ArrayList<>();
        if (keywords == null || keywords.isEmpty()) {
            return categoryChannelModelList;
        }

        for (CommonCategoryChannelModel item : listCategory) {
            CategoryChannelModel categoryChannelModel = new CategoryChannelModel();
            ArrayList<LiveModel> liveModels = new ArrayList<>();
            for (LiveModel item2 : item.getLiveModels()) {
                if (item2.getName().toLowerCase().contains(keywords.toLowerCase())) {
                    liveModels.add(item2);
                }
            }
            categoryChannelModel.setCategory_id(item.getCategory_id());
            categoryChannelModel.setCategory_name(item.getCategory_name());
            categoryChannelModel.setLiveModels(liveModels);
            categoryChannelModelList.add(categoryChannelModel);
        }

        return categoryChannelModelList;
    }

    /**
     * Initializes Scroll Listener.
     * @param recyclerLayout - RecyclerView
     * @param progressBarLoadingMoreLive - LinearProgressIndicator
     * @param slideDown - LinearLayout
     */
    static void initScrollListener(RecyclerView recyclerLayout, LinearProgressIndicator progressBarLoadingMoreLive, LinearLayout slideDown) {
        // check on scroll
        recyclerLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible row is saved on every scroll event; the cast requires the
                // RecyclerView to use a LinearLayoutManager, which addData supplies.
                Helper.CACHE_POSITION_LIVE = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                // At the bottom while live streams are still downloading: refresh the live menu
                if (!recyclerView.canScrollVertically(1) && Helper.ON_DOWNLOAD_LIVE == 1) {
                    Timber.tag("onScrolled").d("onScrolled: end");
                    if (!isLoading) {
                        if (progressBarLoadingMoreLive != null) {
                            progressBarLoadingMoreLive.setVisibility(View.VISIBLE);
                        }
                        // The Handler is created on the thread running onScrolled, the main thread
                        // for RecyclerView callbacks, and reselects the live menu after two
                        // seconds.
                        new Handler().postDelayed(() -> {
                            Helper.selectMenu(R.id.liveMenu);
                            isLoading = false;
                            if (progressBarLoadingMoreLive != null) {
                                progressBarLoadingMoreLive.setVisibility(View.GONE);
                            }
                        }, 2000);
                        Timber.tag("onScrolled").d("onScrolled: load more");
                        Timber.tag("onScrolled").d("onScrolled: isLoading: " + isLoading);
                        // isLoading is set right after posting, on the same looper thread, so it
                        // is already true before the delayed task runs and clears it.
                        isLoading = true;
                    }
                }
            }
        });
    }

}
