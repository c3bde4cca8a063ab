/*
 * Stored live channel of one profile, for both Xtream and M3U accounts. Every field is a String,
 * numbers and flags included, such as num, added, tv_archive and tv_archive_duration, so values
 * are kept exactly as they arrive and never parsed. Rows are created through the long constructor
 * or filled through setters. Realm reads them back through the no-argument one. AddSourceTest
 * checks that after an M3U import each stored row carries the new profile's id.
 */
package com.bravovik.xtreamiptv.models.xtream;

import io.realm.RealmObject;

/**
 * A live stream of one profile (for an M3U playlist, stream_id is the stream URL).
 */
public class LiveModel extends RealmObject {

    private String num;
    private String name;
    private String stream_type;
    /**
     * For an Xtream account this holds the server's stream id; for an M3U row it holds the address
     * itself.
     */
    private String stream_id;
    private String stream_icon;
    /**
     * A field of its own, separate from stream_id; this class never links the two.
     */
    private String epg_channel_id;
    private String added;
    private String custom_sid;
    private String tv_archive;
    private String direct_source;
    private String tv_archive_duration;
    private String category_id;
    /**
     * Kept as a separate String beside category_id, with no derivation between them.
     */
    private String category_ids;
    private String thumbnail;
    /**
     * Compared with ProfileModel.getId() to tell whose channel this is.
     */
    private String profile_id;

    /**
     * Realm needs this public no-argument constructor to rebuild rows it reads.
     */
    public LiveModel() {
    }

    /**
     * The last argument ("111" at every call) has no reader and no known meaning, so it is not kept.
     */
    public LiveModel(String num, String name, String stream_type, String stream_id, String stream_icon,
            String epg_channel_id, String added, String custom_sid, String tv_archive, String direct_source,
            String tv_archive_duration, String category_id, String category_ids, String thumbnail,
            String profile_id, String code) {
        // Assigns the first fifteen arguments in order. Since every parameter is a String, a
        // caller that swaps two of them still compiles, for example stream_id (fourth) with
        // stream_icon (fifth), so the argument order must follow the field list exactly.
        this.num = num;
        this.name = name;
        this.stream_type = stream_type;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.added = added;
        this.custom_sid = custom_sid;
        this.tv_archive = tv_archive;
        this.direct_source = direct_source;
        this.tv_archive_duration = tv_archive_duration;
        this.category_id = category_id;
        this.category_ids = category_ids;
        this.thumbnail = thumbnail;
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

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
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
}
