/*
 * Stores the app's IPTV catalogue, accounts, favourites, programme guide and settings in one local
 * Realm database and reads them back. Each public method first calls instanceRealm, which opens
 * the database and keeps the instance in the shared realm field, and most then wrap their work in
 * a begin/commit transaction on that instance. Savers copy the caller's objects field by field
 * into new rows made by createObject. Most queries filter on Helper.PROFILE_UID, so that value
 * must name the wanted account before reading. Results come back as Realm objects or live
 * RealmResults, and most failures are printed and turned into null, false or no change.
 */
package com.bravovik.xtreamiptv.realm;

import com.google.gson.Gson;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.Setting;
import com.bravovik.xtreamiptv.models.movies.DetailMovieModel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.models.series.SerieModel;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.utils.Helper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Needs no setup step: each public method gets its own instance before touching data, so the
 * methods share nothing but the realm field.
 */
public class XtreamRealm {

    /**
     * Holds the last instance obtained by instanceRealm. Each public method overwrites it on entry
     * and uses it until it returns, so its value only matters within the current call.
     */
    private Realm realm;

    /************************
     ************   Realm instance
     *****************/

    private void xtreamRealmInstance() {
        // The version code is logged because it also serves as the schema version of the database
        // file below.
        Timber.d("versionCode: %s", Helper.APP_VERSION_CODE);
        // A new instance is opened on every call
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().
                name("iptv_list.realm")
                .schemaVersion(Helper.APP_VERSION_CODE)
                .migration(new MigrationRealm())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build();
        // The schema version follows Helper.APP_VERSION_CODE, so when the app version rises Realm
        // runs MigrationRealm to bring an older file up to date. Queries and writes on the UI
        // thread are enabled, so these methods may be called from the main thread without Realm
        // rejecting them.
        realm = Realm.getInstance(realmConfiguration);
    }

    /**
     * Refreshes the realm field and returns it. Callers also assign the result back to realm,
     * which leaves the field holding the same instance.
     */
    private Realm instanceRealm() {
        xtreamRealmInstance();
        return realm;
    }
/************************
 ************   Live TV: category
 *****************/

    public List<Channel> getCategoriesChannel(String channelGroup) {
        // Matches channelGroup exactly, with no profile filter, and returns the live RealmResults.
        // There is no try/catch here, so a Realm error reaches the caller.
        realm = instanceRealm();
        realm.beginTransaction();
        RealmResults<Channel> channelsInGroup = realm.where(Channel.class).equalTo("channelGroup", channelGroup).findAll();
        realm.commitTransaction();
        return channelsInGroup;
    }

    /**
     * Save common category model
     *
     * @param commonCategoryChannelModels: list categories
     */
    public void saveCategory(List<CommonCategoryChannelModel> commonCategoryChannelModels) {
        try {
            realm = instanceRealm();
            // All categories go into one transaction and are committed together after the loop.
            realm.beginTransaction();
            for (CommonCategoryChannelModel commonCategoryChannelModel : commonCategoryChannelModels) {
                // A failure while copying one category is swallowed without logging, so the
                // remaining categories are still created and committed.
                try {
                    CommonCategoryChannelModel commonCategory = realm.createObject(CommonCategoryChannelModel.class);
                    commonCategory.setCategory_name(commonCategoryChannelModel.getCategory_name());
                    commonCategory.setCategory_id(commonCategoryChannelModel.getCategory_id());
                    commonCategory.setParent_id(commonCategoryChannelModel.getParent_id());
                    commonCategory.setType(commonCategoryChannelModel.getType());
                    // profile_id comes from the input, not from Helper.PROFILE_UID. The category
                    // queries below find a row only when the two values match.
                    commonCategory.setProfile_id(commonCategoryChannelModel.getProfile_id());
                } catch (Exception ex) {

                }
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /************************
     ************   Live
     *****************/

    /**
     * Save live stream
     */
    public void saveLive(List<LiveModel> liveModelArrayList) {
        try {
            realm = instanceRealm();
            // One transaction covers the whole list. Together with the per-item catch below, an
            // item that throws is logged and the other items are still committed.
            realm.beginTransaction();
            for (LiveModel liveModel : liveModelArrayList) {
                try {
                    // Each element is copied into a new row made by createObject. The caller's
                    // objects are read only through their getters.
                    LiveModel liveModelData = realm.createObject(LiveModel.class);
                    liveModelData.setNum(liveModel.getNum());
                    liveModelData.setName(liveModel.getName());
                    liveModelData.setStream_type(liveModel.getStream_type());
                    liveModelData.setStream_id(liveModel.getStream_id());
                    liveModelData.setStream_icon(liveModel.getStream_icon());
                    liveModelData.setEpg_channel_id(liveModel.getEpg_channel_id());
                    liveModelData.setAdded(liveModel.getAdded());
                    liveModelData.setCustom_sid(liveModel.getCustom_sid());
                    liveModelData.setTv_archive(liveModel.getTv_archive());
                    liveModelData.setDirect_source(liveModel.getDirect_source());
                    liveModelData.setTv_archive_duration(liveModel.getTv_archive_duration());
                    liveModelData.setCategory_id(liveModel.getCategory_id());
                    liveModelData.setCategory_ids(liveModel.getCategory_ids());
                    liveModelData.setCustom_sid(liveModel.getCustom_sid());
                    liveModelData.setTv_archive_duration(liveModel.getTv_archive_duration());
                    liveModelData.setDirect_source(liveModel.getDirect_source());
                    liveModelData.setTv_archive(liveModel.getTv_archive());
                    liveModelData.setAdded(liveModel.getAdded());
                    liveModelData.setEpg_channel_id(liveModel.getEpg_channel_id());
                    liveModelData.setStream_icon(liveModel.getStream_icon());
                    liveModelData.setStream_id(liveModel.getStream_id());
                    liveModelData.setStream_type(liveModel.getStream_type());
                    liveModelData.setName(liveModel.getName());
                    liveModelData.setNum(liveModel.getNum());
                    // profile_id is taken from the input, while the live queries below match rows
                    // only against Helper.PROFILE_UID.
                    liveModelData.setProfile_id(liveModel.getProfile_id());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * get Live by category
     */
    public ArrayList<LiveModel> getLiveByCategory(String category_id, String key) {
        // Both arguments must be non-null, because isEmpty is called on each of them. Every branch
        // also restricts results to the current profile.
        realm = instanceRealm();
        realm.beginTransaction();
        // The branches are checked in order and the first that applies wins. With category_id "12"
        // and key "bbc", the first query returns channels in category 12 whose name contains "bbc"
        // in any case. With key "" only the category filter applies, and with category_id "" only
        // the name filter applies.
        if (!category_id.isEmpty() && !key.isEmpty()) {
            RealmResults<LiveModel> liveModelRealmResults = realm.where(LiveModel.class)
                    .equalTo("category_id", category_id)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .contains("name", key, Case.INSENSITIVE).findAll();
            realm.commitTransaction();
            // Copying into an ArrayList gives the caller a fixed list of the matching managed
            // objects. That list does not grow or shrink when the stored data changes later.
            return new ArrayList<>(liveModelRealmResults);
        }
        if (!category_id.isEmpty()) {
            RealmResults<LiveModel> liveModelRealmResults = realm.where(LiveModel.class)
                    .equalTo("category_id", category_id)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return new ArrayList<>(liveModelRealmResults);
        }
        if (!key.isEmpty()) {
            RealmResults<LiveModel> liveModelRealmResults = realm.where(LiveModel.class)
                    .contains("name", key, Case.INSENSITIVE)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return new ArrayList<>(liveModelRealmResults);
        }
        // When both filters are empty no query runs and null, not an empty list, is returned, so
        // callers must check for null.
        realm.commitTransaction();
        return null;
    }

    /**
     * Get all live channels
     */
    public List<LiveModel> getLive() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns the RealmResults itself rather than a copy, so the list stays live and bound
            // to the open instance. Any exception gives null.
            RealmResults<LiveModel> liveModelRealmResults = realm.where(LiveModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return liveModelRealmResults;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /************************
     ************   Movie
     *****************/
    public void saveMovies(List<MovieModel> movieModelList) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // There is no try inside the loop, so one bad item skips the commit and the catch
            // cancels the whole batch.
            for (MovieModel movieModel : movieModelList) {
                // Each movie is copied field by field into a new row, and profile_id is taken from
                // the input object.
                MovieModel movie = realm.createObject(MovieModel.class);
                movie.setNum(movieModel.getNum());
                movie.setName(movieModel.getName());
                movie.setTitle(movieModel.getTitle());
                movie.setYear(movieModel.getYear());
                movie.setStream_type(movieModel.getStream_type());
                movie.setStream_id(movieModel.getStream_id());
                movie.setStream_icon(movieModel.getStream_icon());
                movie.setRating(movieModel.getRating());
                movie.setAdded(movieModel.getAdded());
                movie.setPlot(movieModel.getPlot());
                movie.setCast(movieModel.getCast());
                movie.setDirector(movieModel.getDirector());
                movie.setGenre(movieModel.getGenre());
                movie.setRelease_date(movieModel.getRelease_date());
                movie.setYoutube_trailer(movieModel.getYoutube_trailer());
                movie.setEpisode_run_time(movieModel.getEpisode_run_time());
                movie.setCategory_id(movieModel.getCategory_id());
                movie.setCategory_ids(movieModel.getCategory_ids());
                movie.setContainer_extension(movieModel.getContainer_extension());
                movie.setCustom_sid(movieModel.getCustom_sid());
                movie.setDirect_source(movieModel.getDirect_source());
                movie.setProfile_id(movieModel.getProfile_id());
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
            // The check skips cancelTransaction when the failure came before beginTransaction or
            // after the commit, where no transaction is open.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Returns all movies of the current profile as live results, or null when opening or querying
     * fails.
     */
    public List<MovieModel> getMovie() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            RealmResults<MovieModel> movieModels = realm.where(MovieModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return movieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Save movie detail
     */
    public void saveDetailMovie(DetailMovieModel detailMovieModel) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // A new row is created on each call, and no existing row with the same stream_id is
            // looked up or replaced. No profile_id is set, unlike the list models, and
            // getDetailMovie returns the first row matching stream_id.
            DetailMovieModel detailMovie = realm.createObject(DetailMovieModel.class);
            detailMovie.setName(detailMovieModel.getName());
            detailMovie.setCover_big(detailMovieModel.getCover_big());
            detailMovie.setDirector(detailMovieModel.getDirector());
            detailMovie.setEpisode_run_time(detailMovieModel.getEpisode_run_time());
            detailMovie.setCast(detailMovieModel.getCast());
            detailMovie.setDescription(detailMovieModel.getDescription());
            detailMovie.setRating(detailMovieModel.getRating());
            detailMovie.setYear(detailMovieModel.getYear());
            detailMovie.setStream_id(detailMovieModel.getStream_id());
            detailMovie.setContainer_extension(detailMovieModel.getContainer_extension());
            detailMovie.setYoutube_trailer(detailMovieModel.getYoutube_trailer());
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /************************
     ************   Series
     *****************/
    public void saveSeries(List<SerieModel> serieModelList) {
        // Unlike the other savers there is no outer try here. An exception from opening the
        // database, from beginTransaction or from commitTransaction reaches the caller.
        realm = instanceRealm();
        realm.beginTransaction();
        for (SerieModel serie : serieModelList) {
            // A failure on one series is logged and that series is skipped. The others are
            // committed together at the end.
            try {
                SerieModel serieModel = realm.createObject(SerieModel.class);
                serieModel.setTitle(serie.getTitle());
                serieModel.setCover(serie.getCover());
                serieModel.setSeries_id(serie.getSeries_id());
                serieModel.setEpisode_run_time(serie.getEpisode_run_time());
                serieModel.setCategory_id(serie.getCategory_id());
                serieModel.setCategory_ids(serie.getCategory_ids());
                serieModel.setProfile_id(serie.getProfile_id());
                serieModel.setYear(serie.getYear());
                serieModel.setCast(serie.getCast());
                serieModel.setDirector(serie.getDirector());
                serieModel.setGenre(serie.getGenre());
                serieModel.setRating(serie.getRating());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        realm.commitTransaction();
    }

    /************************
     ************   Movie & Series
     *****************/

    public List<CommonCategoryChannelModel> getCategoryByType(String type) {

        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // type must equal the stored value exactly, because equalTo compares case-sensitively,
            // unlike the name searches that pass Case.INSENSITIVE.
            RealmResults<CommonCategoryChannelModel> commonCategoryChannelModels = realm.where(CommonCategoryChannelModel.class)
                    .equalTo("type", type)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return commonCategoryChannelModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<SerieModel> getSeries() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns all series of the current profile as live results, or null on failure.
            RealmResults<SerieModel> serieModels = realm.where(SerieModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return serieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<MovieModel> getListMovieByKey(String key) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Matches key anywhere in the name, ignoring case. For example, key "star" finds both
            // "Star Wars" and "Lone Star".
            RealmResults<MovieModel> movieModels = realm.where(MovieModel.class)
                    .contains("name", key, Case.INSENSITIVE)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return movieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<SerieModel> getListSeriesByKey(String key) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Series are searched on title rather than name, which is the field saveSeries fills.
            RealmResults<SerieModel> serieModels = realm.where(SerieModel.class)
                    .contains("title", key, Case.INSENSITIVE)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return serieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get movie detail by stream id
     */
    public DetailMovieModel getDetailMovie(String stream_id) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // findFirst returns null when no detail has been saved for stream_id, and that null is
            // passed straight back. The lookup ignores the profile.
            DetailMovieModel detailMovie = realm.where(DetailMovieModel.class).equalTo("stream_id", stream_id).findFirst();
            realm.commitTransaction();
            return detailMovie;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /************************
     ************   Profile
     *****************/

    /**
     * Get profile active
     */
    public ProfileModel getProfileActive() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // isAccountActive is stored as a string, so the match is against the text "true".
            // Returns null when no profile carries that value.
            ProfileModel profileModel = realm.where(ProfileModel.class).equalTo("isAccountActive", "true").findFirst();
            realm.commitTransaction();
            return profileModel;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public void saveProfile(ProfileModel profile) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Each call adds a new profile row. No existing profile with the same id is looked up
            // or replaced.
            ProfileModel profileModel = realm.createObject(ProfileModel.class);
            profileModel.setName_optional(profile.getName_optional());
            profileModel.setId(profile.getId());
            profileModel.setUsername(profile.getUsername());
            profileModel.setPassword(profile.getPassword());
            profileModel.setMessage(profile.getMessage());
            profileModel.setMax_connections(profile.getMax_connections());
            profileModel.setCreated_at(profile.getCreated_at());
            profileModel.setExp_date(profile.getExp_date());
            profileModel.setIs_trial(profile.getIs_trial());
            profileModel.setActive_cons(profile.getActive_cons());
            profileModel.setServer_protocol(profile.getServer_protocol());
            profileModel.setUrl(profile.getUrl());
            profileModel.setPort(profile.getPort());
            profileModel.setHttps_port(profile.getHttps_port());
            profileModel.setRtmp_port(profile.getRtmp_port());
            profileModel.setStatus(profile.getStatus());
            // The active flag is copied as given. Saving does not clear the flag on other
            // profiles; only updateProfile does that.
            profileModel.setIsAccountActive(profile.getIsAccountActive());
            profileModel.setTypeAccount(profile.getTypeAccount());
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<ProfileModel> getProfileList() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns all profiles, regardless of Helper.PROFILE_UID, as live results.
            RealmResults<ProfileModel> profileModelRealmResults = realm.where(ProfileModel.class).findAll();
            realm.commitTransaction();
            return profileModelRealmResults;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works in two transactions: the first sets value on the profile with id, the second sets
     * "false" on every other profile. With profiles A, B and C, updateProfile("B", "true") leaves
     * B "true" and A and C "false". With value "false", all three end up "false".
     */
    public void updateProfile(String id, String value) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            ProfileModel profileModel = realm.where(ProfileModel.class).equalTo("id", id).findFirst();
            // If no profile has this id, findFirst gives null and this call throws. The exception
            // is caught and logged, and the other profiles keep their flags.
            profileModel.setIsAccountActive(value);
            realm.commitTransaction();
            // The second call returns an instance for the same file, so the query below already
            // sees the value committed above. It also excludes that profile from being reset.
            realm = instanceRealm();
            realm.beginTransaction();
            RealmResults<ProfileModel> profileModels = realm.where(ProfileModel.class).notEqualTo("id", id).findAll();
            for (ProfileModel otherProfile : profileModels) {
                otherProfile.setIsAccountActive("false");
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get list by category_ids for movies
     */
    public List<MovieModel> getListMovieByCategoryIds(String[] array_category) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // in matches category_id against any entry of array_category. For example, {"3", "7"}
            // returns the current profile's movies in category 3 or 7. The category_ids field is
            // not consulted.
            RealmResults<MovieModel> movieModels = realm.where(MovieModel.class)
                    .in("category_id", array_category)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return movieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get list by category_ids for series
     */
    public List<SerieModel> getListSeriesByCategoryIds(String[] array_category) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Same rule as the movie version: any listed category_id, restricted to the current
            // profile.
            RealmResults<SerieModel> seriesModels = realm.where(SerieModel.class)
                    .in("category_id", array_category)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return seriesModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get movie list by category and keyword
     */
    public List<MovieModel> getListMovieByCategoryIdsAndKey(String[] array_category, String search) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // All three filters apply together. A movie must be in one of the categories, contain
            // search in its name ignoring case, and belong to the current profile.
            RealmResults<MovieModel> movieModels = realm.where(MovieModel.class)
                    .in("category_id", array_category)
                    .contains("name", search, Case.INSENSITIVE)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return movieModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get series list by category and keyword
     */
    public List<SerieModel> getListSeriesByCategoryIdsAndKey(String[] array_category, String search) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Same combined filter as the movie version, but the search runs on title.
            RealmResults<SerieModel> seriesModels = realm.where(SerieModel.class)
                    .in("category_id", array_category)
                    .contains("title", search, Case.INSENSITIVE)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return seriesModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /************************
     ************   Favorite
     *****************/

    /**
     * Get list favorite by profile id
     */
    public List<FavoriteModel> getFavoriteByProfile() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns every favourite of the current profile, of any type, as live results.
            RealmResults<FavoriteModel> favoriteModels = realm.where(FavoriteModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return favoriteModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Check is favorite or not
     */
    public boolean isFavorite(String stream_id, String type) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // A favourite is identified by stream_id, type and the current profile together. The
            // same stream_id saved under another type counts as a separate favourite.
            FavoriteModel favoriteModel = realm.where(FavoriteModel.class)
                    .equalTo("stream_id", stream_id)
                    .equalTo("type", type)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findFirst();
            realm.commitTransaction();
            return favoriteModel != null;
        } catch (Exception ex) {
            ex.printStackTrace();
            // false is also returned on failure, so callers cannot tell an error apart from an
            // item that is not a favourite.
            return false;
        }
    }


    /**
     * Get favorite by stream id
     */
    public FavoriteModel getFavoriteByStreamId(String stream_id, String type) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Same lookup as isFavorite, but it returns the managed object itself. The result is
            // null when no match exists or when the query fails.
            FavoriteModel favoriteModel = realm.where(FavoriteModel.class)
                    .equalTo("stream_id", stream_id)
                    .equalTo("type", type)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findFirst();
            realm.commitTransaction();
            return favoriteModel;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get list favorite by type
     */
    public List<FavoriteModel> getFavoriteByType(String type) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns the current profile's favourites of one type, compared case-sensitively.
            RealmResults<FavoriteModel> favoriteModelList = realm.where(FavoriteModel.class)
                    .equalTo("type", type)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return favoriteModelList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Remove all favorite by profile id
     */
    public void removeAllFavorite() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Deletes only rows for Helper.PROFILE_UID; favourites of other profiles remain.
            realm.where(FavoriteModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delete favorite
     */
    public void removeFavorite(FavoriteModel favoriteModel) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Only stream_id and type are read from the argument, and the profile comes from
            // Helper.PROFILE_UID rather than the argument's profile_id. deleteFirstFromRealm
            // removes at most one matching row.
            realm.where(FavoriteModel.class)
                    .equalTo("stream_id", favoriteModel.getStream_id())
                    .equalTo("type", favoriteModel.getType())
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll()
                    .deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Save favorite
     */
    public void saveFavorite(FavoriteModel favoriteModel) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // The duplicate check uses stream_id, type and Helper.PROFILE_UID. If a match exists,
            // the empty transaction is committed and nothing is added.
            FavoriteModel result = realm.where(FavoriteModel.class).equalTo("stream_id", favoriteModel.getStream_id())
                    .equalTo("type", favoriteModel.getType())
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findFirst();
            if (result != null) {
                realm.commitTransaction();
                return;
            }
            FavoriteModel favoriteModelData = realm.createObject(FavoriteModel.class);
            favoriteModelData.setStream_id(favoriteModel.getStream_id());
            favoriteModelData.setName(favoriteModel.getName());
            favoriteModelData.setStream_url(favoriteModel.getStream_url());
            favoriteModelData.setImage_url(favoriteModel.getImage_url());
            favoriteModelData.setType(favoriteModel.getType());
            // The stored profile_id comes from the argument, while the check above and every
            // favourite query use Helper.PROFILE_UID. The two must be equal for the favourite to
            // be found and deduplicated.
            favoriteModelData.setProfile_id(favoriteModel.getProfile_id());
            // created_at is set to the moment of saving. Any date on the argument is not copied.
            favoriteModelData.setCreated_at(new Date());
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /************************
     ************   Delete profile
     *****************/
    public void deleteProfile(String id) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Removes the first profile whose id matches, if any. Rows in other tables that carry
            // that profile's id are left in place.
            realm.where(ProfileModel.class).equalTo("id", id).findAll().deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /************************
     ************   EPG
     *****************/

    /**
     * Save EPG; stops at the first entry that is already stored
     */
    public void saveEPG(List<EpgModel> epgModels) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            for (EpgModel epgModel : epgModels) {
                // Each entry is looked up by id and the current profile. For entries e1, e2 and e3
                // where only e2 is already stored, e1 is created, the loop reaches e2, commits e1
                // and returns, and e3 is not saved.
                EpgModel model = realm.where(EpgModel.class).equalTo("id", epgModel.getId())
                        .equalTo("profile_id", Helper.PROFILE_UID)
                        .findFirst();
                if (model != null) {
                    realm.commitTransaction();
                    return;
                }
                // A new entry is copied field by field, and profile_id comes from the input rather
                // than Helper.PROFILE_UID.
                EpgModel epgData = realm.createObject(EpgModel.class);
                epgData.setStream_id(epgModel.getStream_id());
                epgData.setId(epgModel.getId());
                epgData.setTitle(epgModel.getTitle());
                epgData.setDescription(epgModel.getDescription());
                epgData.setStart_timestamp(epgModel.getStart_timestamp());
                epgData.setStop_timestamp(epgModel.getStop_timestamp());
                epgData.setStart_date_view(epgModel.getStart_date_view());
                epgData.setProfile_id(epgModel.getProfile_id());
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get EPG by stream_id, from yesterday to tomorrow
     */
    public List<EpgModel> getEPGByStreamId(String stream_id) {
        try {
            // Both bounds come from Helper before the database is opened. between is inclusive, so
            // programmes starting exactly at either bound are returned.
            Date tomorrow = Helper.getTomorrow();
            Date yesterday = Helper.getYesterday();
            realm = instanceRealm();
            realm.beginTransaction();
            RealmResults<EpgModel> epgModelList = realm.where(EpgModel.class).equalTo("stream_id", stream_id)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .between("start_timestamp", yesterday, tomorrow)
                    .findAll();
            realm.commitTransaction();
            return epgModelList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void saveRatingApp(float rating) {
        try {
            // The rating is cast to int, which drops the fraction: 4.5f is stored as 4 and 0.9f as
            // 0.
            HashMap hashMap = new HashMap();
            hashMap.put("rating_number", (int) rating);
            realm = instanceRealm();
            realm.beginTransaction();
            // Gson turns the one-entry map into JSON such as {"rating_number":4}. That JSON
            // replaces whatever extend held before.
            String extend = new Gson().toJson(hashMap);
            // Only one Setting row is used: the first one found is overwritten, and a row is
            // created only when none exists.
            Setting setting = realm.where(Setting.class).findFirst();
            if (setting != null) {
                setting.setExtend(extend);
            } else {
                setting = realm.createObject(Setting.class);
                setting.setExtend(extend);
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Setting getSetting() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns the first Setting row, which is the one saveRatingApp writes, or null when
            // none exists.
            Setting setting = realm.where(Setting.class).findFirst();
            realm.commitTransaction();
            return setting;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void clearAllLive() {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Removes only the current profile's live streams. Deleted rows also drop out of any
            // category's liveModels list.
            realm.where(LiveModel.class)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll().deleteAllFromRealm();
            realm.commitTransaction();
            // The instance is closed after the commit, as saveCategoryLiveModel also does.
            realm.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * save list live channel with category
     */
    public void saveCategoryLiveModel(String category_id, List<LiveModel> liveModelArrayList) {
        // No try wraps the method, so errors outside the per-item loop reach the caller.
        realm = instanceRealm();
        realm.beginTransaction();
        // An unmanaged RealmList collects the new managed rows, and assigning it to the category
        // below stores the links.
        RealmList<LiveModel> liveModelRealmList = new RealmList<>();
        for (LiveModel liveModel : liveModelArrayList) {
            try {
                LiveModel liveModelData = realm.createObject(LiveModel.class);
                liveModelData.setNum(liveModel.getNum());
                liveModelData.setName(liveModel.getName());
                liveModelData.setStream_type(liveModel.getStream_type());
                liveModelData.setStream_id(liveModel.getStream_id());
                liveModelData.setStream_icon(liveModel.getStream_icon());
                liveModelData.setEpg_channel_id(liveModel.getEpg_channel_id());
                liveModelData.setAdded(liveModel.getAdded());
                liveModelData.setCustom_sid(liveModel.getCustom_sid());
                liveModelData.setTv_archive(liveModel.getTv_archive());
                liveModelData.setDirect_source(liveModel.getDirect_source());
                liveModelData.setTv_archive_duration(liveModel.getTv_archive_duration());
                liveModelData.setCategory_id(liveModel.getCategory_id());
                liveModelData.setCategory_ids(liveModel.getCategory_ids());
                liveModelData.setCustom_sid(liveModel.getCustom_sid());
                liveModelData.setTv_archive_duration(liveModel.getTv_archive_duration());
                liveModelData.setDirect_source(liveModel.getDirect_source());
                liveModelData.setTv_archive(liveModel.getTv_archive());
                liveModelData.setAdded(liveModel.getAdded());
                liveModelData.setEpg_channel_id(liveModel.getEpg_channel_id());
                liveModelData.setStream_icon(liveModel.getStream_icon());
                liveModelData.setStream_id(liveModel.getStream_id());
                liveModelData.setStream_type(liveModel.getStream_type());
                liveModelData.setName(liveModel.getName());
                liveModelData.setNum(liveModel.getNum());
                liveModelData.setProfile_id(liveModel.getProfile_id());
                // Only items copied without an exception are added, so a failing item is not
                // linked to the category.
                liveModelRealmList.add(liveModelData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The category must already exist for this category_id and profile, such as a row made by
        // saveCategory. Otherwise the live rows are still stored but linked to no category.
        CommonCategoryChannelModel commonCategoryChannelModel = realm.where(CommonCategoryChannelModel.class)
                .equalTo("category_id", category_id)
                .equalTo("profile_id", Helper.PROFILE_UID)
                .findFirst();
        if (commonCategoryChannelModel != null) {
            // The setter replaces the category's previous liveModels contents with the new list.
            commonCategoryChannelModel.setLiveModels(liveModelRealmList);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Get list Live CATEGORY by category_ids
     */
    public List<CommonCategoryChannelModel> getLiveCategoryByIds(String[] liveCategoryIdsList) {
        try {
            realm = instanceRealm();
            realm.beginTransaction();
            // Returns the current profile's categories whose category_id is in the array, as live
            // results, or null on failure.
            RealmResults<CommonCategoryChannelModel> commonCategoryChannelModels = realm.where(CommonCategoryChannelModel.class)
                    .in("category_id", liveCategoryIdsList)
                    .equalTo("profile_id", Helper.PROFILE_UID)
                    .findAll();
            realm.commitTransaction();
            return commonCategoryChannelModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Get list live category by category_ids & search by key
     */
    public List<CommonCategoryChannelModel> getLiveCategoryByKey(String key, String[] liveCategoryIdsList, String type) {
        try {
            realm = instanceRealm();
            // No transaction is opened here; the read runs directly on the instance.
            RealmResults<CommonCategoryChannelModel> commonCategoryChannelModels;
            // A null or empty id array skips the category filter and searches every category of
            // the given type.
            if (liveCategoryIdsList != null && liveCategoryIdsList.length > 0) {
                // liveModels.name searches the linked live channels: a category matches when any
                // of its channels contains key, ignoring case. With key "sport", a category
                // holding "Sport 1" and "News" matches, while one holding only "Movies" does not.
                // Matching categories come back with all their channels.
                commonCategoryChannelModels = realm.where(CommonCategoryChannelModel.class)
                        .contains("liveModels.name", key, Case.INSENSITIVE)
                        .in("category_id", liveCategoryIdsList)
                        .equalTo("type", type)
                        .equalTo("profile_id", Helper.PROFILE_UID)
                        .findAll();
            } else {
                commonCategoryChannelModels = realm.where(CommonCategoryChannelModel.class)
                        .contains("liveModels.name", key, Case.INSENSITIVE)
                        .equalTo("type", type)
                        .equalTo("profile_id", Helper.PROFILE_UID)
                        .findAll();
            }
            // The instance stays open: the caller reads the live results.
            return commonCategoryChannelModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
