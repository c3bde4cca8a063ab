/*
 * Plain holder for an episode's image, plot and two duration values, with no logic of its own;
 * unset fields stay null.
 */
package com.bravovik.xtreamiptv.models.series;

/**
 * The info block of an episode.
 */
public class InfoEpisode {

    private String movie_image;
    private String plot;
    /**
     * The seconds count is kept as text beside the separate duration string, and neither is parsed
     * or checked against the other here.
     */
    private String duration_secs;
    private String duration;

    public String getMovie_image() {
        return movie_image;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setDuration_secs(String duration_secs) {
        this.duration_secs = duration_secs;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
