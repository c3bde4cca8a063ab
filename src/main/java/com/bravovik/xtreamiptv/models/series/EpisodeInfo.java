/*
 * Holds one episode's id, number, title and file extension, plus a nested InfoEpisode with further
 * details. All fields are null until set.
 */
package com.bravovik.xtreamiptv.models.series;

/**
 * One episode.
 */
public class EpisodeInfo {

    private String id;
    /**
     * Episode number as text, so a string sort puts "10" before "2".
     */
    private String episode_num;
    private String title;
    private String container_extension;
    /**
     * Same name as Episode.info, but a single nested object rather than a list.
     */
    private InfoEpisode info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEpisode_num() {
        return episode_num;
    }

    public void setEpisode_num(String episode_num) {
        this.episode_num = episode_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public InfoEpisode getInfo() {
        return info;
    }

    public void setInfo(InfoEpisode info) {
        this.info = info;
    }
}
