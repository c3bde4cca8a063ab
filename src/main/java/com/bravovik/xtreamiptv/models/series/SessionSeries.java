/*
 * Plain holder for one season's name, number and id. season_number is text, so sorting by it
 * compares strings, which puts "10" before "2".
 */
package com.bravovik.xtreamiptv.models.series;

/**
 * One season of a series.
 */
public class SessionSeries {

    private String name;
    private String season_number;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeason_number() {
        return season_number;
    }

    public void setSeason_number(String season_number) {
        this.season_number = season_number;
    }

    public void setId(String id) {
        this.id = id;
    }
}
