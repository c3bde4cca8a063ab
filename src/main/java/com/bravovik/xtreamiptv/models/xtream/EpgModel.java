/*
 * Stored programme of a live channel's guide. CommonEPG.getEpgDataById fills it from the server's
 * short-EPG listings, and XtreamRealm.saveEPG saves it. Start and stop are Dates built from Unix
 * seconds times 1000, and CommonUtils.isLive tests them against now as the half-open range [start,
 * stop).
 */
package com.bravovik.xtreamiptv.models.xtream;

import io.realm.RealmObject;

import java.util.Date;

/**
 * One programme of a live stream's guide.
 */
public class EpgModel extends RealmObject {

    private String id;
    /**
     * CommonEPG sets this from the stream id it requested, not from the listing, so every entry of
     * one fetch shares it.
     */
    private String stream_id;
    private String title;
    /**
     * Stored already decoded from base64, as are the titles.
     */
    private String description;
    private Date start_timestamp;
    private Date stop_timestamp;
    /**
     * The start time preformatted as HH:mm, for example "20:30", so the list needs no formatting
     * of its own.
     */
    private String start_date_view;
    /**
     * CommonEPG sets this to Helper.PROFILE_UID at fetch time.
     */
    private String profile_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(Date start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public Date getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(Date stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public String getStart_date_view() {
        return start_date_view;
    }

    public void setStart_date_view(String start_date_view) {
        this.start_date_view = start_date_view;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }
}
