/*
 * Carries one stream's id, URL, name, image, group and two licence fields, stored through Realm
 * and passed between screens as a Parcelable. writeToParcel writes the seven strings in declared
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.bravovik.xtreamiptv.models;

import android.os.Parcel;
import android.os.Parcelable;


import io.realm.RealmObject;

/**
 * A stream to play, handed to the player in an Intent. channelDrmType holds the licence type of an
 * M3U entry, or the menu type ("live", "movies", ...) the stream was opened from.
 */
public class Channel extends RealmObject implements Parcelable {

    private String channelID;
    private String channelUrl;
    private String channelName;
    private String channelImg;
    private String channelGroup;
    private String channelDrmType;
    private String channelDrmKey;

    /**
     * Realm needs a public no-argument constructor to build the instances it reads.
     */
    public Channel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding a field to only one side, or
     * reordering, shifts every later value: dropping the channelID read would put the ID into
     * channelUrl. Null strings survive the round trip.
     */
    protected Channel(Parcel in) {
        channelID = in.readString();
        channelUrl = in.readString();
        channelName = in.readString();
        channelImg = in.readString();
        channelGroup = in.readString();
        channelDrmType = in.readString();
        channelDrmKey = in.readString();
    }

    /**
     * Android finds the rebuild factory through this public static field named CREATOR, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            // Only allocates slots, each left null.
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelID);
        dest.writeString(channelUrl);
        dest.writeString(channelName);
        dest.writeString(channelImg);
        dest.writeString(channelGroup);
        dest.writeString(channelDrmType);
        dest.writeString(channelDrmKey);
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public String getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(String channelGroup) {
        this.channelGroup = channelGroup;
    }

    public String getChannelDrmType() {
        return channelDrmType;
    }

    public void setChannelDrmType(String channelDrmType) {
        this.channelDrmType = channelDrmType;
    }

    public String getChannelDrmKey() {
        return channelDrmKey;
    }

    public void setChannelDrmKey(String channelDrmKey) {
        this.channelDrmKey = channelDrmKey;
    }
}
