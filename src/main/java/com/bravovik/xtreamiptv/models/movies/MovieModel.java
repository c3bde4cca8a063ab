/*
 * Stores one VOD entry per profile in Realm. Data arrives either through the twenty-three-argument
 * constructor, which copies each parameter into the field of the same name in declared order, or
 * through the setters one field at a time. Rows of every profile share one table and differ only
 * by profile_id, so lookups for one account must filter on it together with stream_id.
 */
package com.bravovik.xtreamiptv.models.movies;

import io.realm.RealmObject;

/**
 * A VOD stream of one profile (for an M3U playlist, stream_id is the stream URL).
 */
public class MovieModel extends RealmObject {

    /**
     * num is text, so a string sort orders "10" before "9".
     */
    private String num;
    private String name;
    /**
     * name and title are separate fields, and nothing here keeps them equal.
     */
    private String title;
    /**
     * Primitive int, 0 when unset, so 0 also stands for an unknown year.
     */
    private int year;
    private String stream_type;
    private String stream_id;
    private String stream_icon;
    /**
     * Float defaulting to 0.0, so a missing rating and a real zero look the same.
     */
    private float rating;
    private String rating_5based;
    /**
     * added and release_date are text, and neither is parsed or checked here.
     */
    private String added;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String release_date;
    private String youtube_trailer;
    /**
     * Run time is text, as in DetailMovieModel.
     */
    private String episode_run_time;
    /**
     * One category per row through category_id. category_ids is also a single String, so several
     * ids must be packed into that text by the writer.
     */
    private String category_id;
    private String category_ids;
    private String container_extension;
    private String custom_sid;
    /**
     * Text stored beside stream_id. Nothing here decides which of the two readers play.
     */
    private String direct_source;
    private String profile_id;

    /**
     * Realm builds rows read from storage through this no-argument constructor.
     */
    public MovieModel() {
    }

    /**
     * Only year (4th) and rating (8th) are not Strings. The other twenty-one are, so swapping two
     * adjacent String arguments, e.g. stream_id and stream_icon, compiles silently and stores the
     * wrong values.
     */
    public MovieModel(String num, String name, String title, int year, String stream_type, String stream_id,
            String stream_icon, float rating, String rating_5based, String added, String plot, String cast,
            String director, String genre, String release_date, String youtube_trailer,
            String episode_run_time, String category_id, String category_ids, String container_extension,
            String custom_sid, String direct_source, String profile_id) {
        this.num = num;
        this.name = name;
        this.title = title;
        this.year = year;
        this.stream_type = stream_type;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.rating = rating;
        this.rating_5based = rating_5based;
        this.added = added;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.release_date = release_date;
        this.youtube_trailer = youtube_trailer;
        this.episode_run_time = episode_run_time;
        this.category_id = category_id;
        this.category_ids = category_ids;
        this.container_extension = container_extension;
        this.custom_sid = custom_sid;
        this.direct_source = direct_source;
        this.profile_id = profile_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }
}
