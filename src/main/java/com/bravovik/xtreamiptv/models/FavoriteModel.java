/*
 * Records a favourite stream in Realm, scoped by profile_id and type. The six-argument constructor
 * also carries display data (name, URL, image). The three-argument one sets only stream_id, type
 * and profile_id, leaving the other three null. Neither sets created_at, which stays null until
 * setCreated_at is called.
 */
package com.bravovik.xtreamiptv.models;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A favourite stream of one profile; type is the menu ("live", "movies", "series") it was saved from.
 */
public class FavoriteModel extends RealmObject {

    private String stream_id;
    private String name;
    private String stream_url;
    private String image_url;
    private String type;
    private String profile_id;
    /**
     * java.util.Date is a Realm-supported field type that holds an absolute instant, not a local
     * calendar date.
     */
    private Date created_at;

    /**
     * Needed by Realm to create instances when reading.
     */
    public FavoriteModel() {
    }

    /**
     * Arguments are assigned in declared order. All six are Strings, so swapping two compiles
     * without warning.
     */
    public FavoriteModel(String stream_id, String name, String stream_url, String image_url, String type, String profile_id) {
        this.stream_id = stream_id;
        this.name = name;
        this.stream_url = stream_url;
        this.image_url = image_url;
        this.type = type;
        this.profile_id = profile_id;
    }

    public FavoriteModel(String stream_id, String type, String profile_id) {
        this.stream_id = stream_id;
        this.type = type;
        this.profile_id = profile_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
