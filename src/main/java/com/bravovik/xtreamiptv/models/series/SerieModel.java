/*
 * Stored record of one series under one profile. As a RealmObject subclass, its fields are stored
 * columns, and an instance becomes managed once saved. Every field is a String, year and rating
 * included, so numeric values are stored as given and never parsed.
 */
package com.bravovik.xtreamiptv.models.series;

import io.realm.RealmObject;

/**
 * A series of one profile.
 */
public class SerieModel extends RealmObject {

    private String title;
    private String cover;
    private String series_id;
    private String episode_run_time;
    private String category_id;
    /**
     * Kept as a separate String next to the single category_id; nothing here derives one from the
     * other or keeps them in step.
     */
    private String category_ids;
    /**
     * Id of the owning profile, which lets the series of several profiles share one table.
     */
    private String profile_id;
    private String year;
    private String cast;
    private String director;
    private String genre;
    /**
     * Text, unlike the float rating in Info.
     */
    private String rating;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows back.
     */
    public SerieModel() {
    }

    /**
     * Fills only the listing fields. Year, cast, director, genre and rating stay null until their
     * setters run. All seven arguments are Strings, so a swapped argument order still compiles.
     */
    public SerieModel(String title, String cover, String series_id, String episode_run_time,
            String category_id, String category_ids, String profile_id) {
        this.title = title;
        this.cover = cover;
        this.series_id = series_id;
        this.episode_run_time = episode_run_time;
        this.category_id = category_id;
        this.category_ids = category_ids;
        this.profile_id = profile_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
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

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
