/*
 * Stores one movie's detail fields in Realm: text for names, people, description and trailer, plus
 * a float rating and an int year. stream_id identifies the movie. Unlike MovieModel there is no
 * profile_id, so nothing here tells apart profiles that share a stream_id.
 */
package com.bravovik.xtreamiptv.models.movies;

import io.realm.RealmObject;

/**
 * The VOD info of one movie, kept after its first fetch.
 */
public class DetailMovieModel extends RealmObject {

    private String name;
    private String cover_big;
    private String director;
    /**
     * Run time is kept as text, so a value such as "120" must be parsed before any arithmetic.
     */
    private String episode_run_time;
    private String cast;
    private String description;
    /**
     * A primitive, so it defaults to 0.0 and cannot be null. An unset rating reads as 0.0.
     */
    private float rating;
    /**
     * Trailer text is stored as received, with no format checked.
     */
    private String youtube_trailer;
    /**
     * Defaults to 0 when never set, the same value an absent year gives.
     */
    private int year;
    private String stream_id;
    private String container_extension;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_big() {
        return cover_big;
    }

    public void setCover_big(String cover_big) {
        this.cover_big = cover_big;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }
}
