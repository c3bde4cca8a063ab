/*
 * Plain mutable holder for a series' descriptive details: title, director, genre, release date,
 * cast, plot, rating, trailer, cover and year. It has no logic and checks nothing, so each field
 * stays null, or 0 for rating and year, until its setter fills it.
 */
package com.bravovik.xtreamiptv.models.series;

/**
 * The info block of a series.
 */
public class Info {

    private String title;
    private String director;
    private String genre;
    private String release_date;
    private String cast;
    private String plot;
    /**
     * A float here, while SerieModel keeps its rating as a String, so moving a rating between the
     * two takes a parse or a format.
     */
    private float rating;
    private String youtube_trailer;
    private String cover;
    /**
     * An int, so an unset year reads as 0, not null; SerieModel stores year as text.
     */
    private int year;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
