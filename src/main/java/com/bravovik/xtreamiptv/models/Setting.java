package com.bravovik.xtreamiptv.models;

import io.realm.RealmObject;

/**
 * App settings kept as one JSON text, e.g. {"rating_number":4}.
 */
public class Setting extends RealmObject {

    /**
     * Holds the whole JSON object, so reading or changing one setting means parsing and rewriting
     * this text.
     */
    private String extend;

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
