package com.bravovik.xtreamiptv.models.series;

import java.util.List;

/**
 * The episodes of one season; episodeId holds the season number.
 */
public class Episode {

    private String episodeId;
    private List<EpisodeInfo> info;

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public List<EpisodeInfo> getInfo() {
        return info;
    }

    public void setInfo(List<EpisodeInfo> info) {
        this.info = info;
    }
}
