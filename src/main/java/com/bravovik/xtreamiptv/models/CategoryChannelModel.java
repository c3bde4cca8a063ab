/*
 * Groups one live category's id and name with its channels for display. It is a plain object, and
 * the setters keep the references they are given.
 */
package com.bravovik.xtreamiptv.models;

import com.bravovik.xtreamiptv.models.xtream.LiveModel;

import java.util.List;

/**
 * A live category with its channels as shown on the Live tab (not stored).
 */
public class CategoryChannelModel {

    private String category_id;
    private String category_name;
    /**
     * Null until setLiveModels is called, so callers must check before iterating.
     */
    private List<LiveModel> liveModels;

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

    public List<LiveModel> getLiveModels() {
        return liveModels;
    }

    public void setLiveModels(List<LiveModel> liveModels) {
        this.liveModels = liveModels;
    }
}
