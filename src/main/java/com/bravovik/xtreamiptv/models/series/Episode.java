/*
 * Pairs a season number, held as text such as "1", with that season's episodes. info is null until
 * set, so readers must check before iterating.
 */
package com.bravovik.xtreamiptv.models.series;

import java.util.List;

/**
 * The episodes of one season, under its season number.
 */
public class Episode {

    private String seasonNumber;
    private List<EpisodeInfo> info;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public List<EpisodeInfo> getInfo() {
        return info;
    }

    public void setInfo(List<EpisodeInfo> info) {
        this.info = info;
    }
}
