/*
 * Groups a series' info with its season list and its per-season episode groups. It is a plain
 * object, so every field is null until its setter runs.
 */
package com.bravovik.xtreamiptv.models.series;

import java.util.List;

/**
 * The series info with its seasons and their episode groups.
 */
public class DetailSeriesModel {

    private Info info;
    private List<SessionSeries> seasons;
    /**
     * Each Episode holds one season's episodes, keyed by season number text.
     */
    private List<Episode> episodes;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<SessionSeries> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SessionSeries> seasons) {
        this.seasons = seasons;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }
}
