/*
 * Stores one category row per profile in Realm. The five-argument constructor fills the string
 * fields while liveModels keeps its empty initial list.
 */
package com.bravovik.xtreamiptv.models;

import com.bravovik.xtreamiptv.models.xtream.LiveModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A stored category of one profile; type is "live", "movies" or "series". Live categories link
 * their channels in liveModels.
 */
public class CommonCategoryChannelModel extends RealmObject {

    private String category_id;
    private String category_name;
    private String parent_id;
    /**
     * No check is made here, so any text other than the three menu names is stored as given.
     */
    private String type;
    /**
     * Only this field separates the same category_id across profiles.
     */
    private String profile_id;
    // Never null, like a stored Realm list: a category without channels has an empty one.
    private RealmList<LiveModel> liveModels = new RealmList<>();

    /**
     * Realm builds stored rows through this no-argument constructor.
     */
    public CommonCategoryChannelModel() {
    }

    public CommonCategoryChannelModel(String category_id, String category_name, String parent_id, String type, String profile_id) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.parent_id = parent_id;
        this.type = type;
        this.profile_id = profile_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public RealmList<LiveModel> getLiveModels() {
        return liveModels;
    }

    /**
     * Replaces the list object itself. A null argument would leave the field null, unlike the
     * empty default.
     */
    public void setLiveModels(RealmList<LiveModel> liveModels) {
        this.liveModels = liveModels;
    }
}
