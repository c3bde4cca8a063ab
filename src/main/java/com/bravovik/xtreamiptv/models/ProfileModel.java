/*
 * Keeps one source account in Realm: login details, its server address, and account and server
 * status values. All eighteen fields are Strings, including ports, counts, flags and dates, so
 * readers convert or compare the text themselves. With no constructor declared, the implicit
 * no-argument one serves Realm.
 */
package com.bravovik.xtreamiptv.models;

import io.realm.RealmObject;

/**
 * A source account (typeAccount "STREAM" for Xtream, "M3U" for a playlist); isAccountActive holds
 * "true" for the active one.
 */
public class ProfileModel extends RealmObject {

    /**
     * Text id. Nothing in this class enforces that it is unique.
     */
    private String id;
    private String name_optional;
    private String username;
    private String password;
    private String url;
    /**
     * Text such as "8080". An empty or null value fails Integer.parseInt, so readers must handle
     * that.
     */
    private String port;
    /**
     * Compare with equals, e.g. "M3U".equals(getTypeAccount()), which returns false on null rather
     * than throwing.
     */
    private String typeAccount;
    /**
     * A String flag, not a boolean. Comparing with equals("true") treats null, "false" and "TRUE"
     * alike as not active.
     */
    private String isAccountActive;
    /**
     * message and status are free text, stored exactly as whoever sets them passes them.
     */
    private String message;
    private String status;
    /**
     * max_connections and active_cons are counts held as text, e.g. "1" and "0", so arithmetic
     * needs parsing first.
     */
    private String max_connections;
    private String created_at;
    /**
     * Date text in a format this class does not fix, like created_at, so parse before comparing.
     */
    private String exp_date;
    private String is_trial;
    private String active_cons;
    private String server_protocol;
    /**
     * https_port and rtmp_port follow the same text rules as port.
     */
    private String https_port;
    private String rtmp_port;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_optional() {
        return name_optional;
    }

    public void setName_optional(String name_optional) {
        this.name_optional = name_optional;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getTypeAccount() {
        return typeAccount;
    }

    public void setTypeAccount(String typeAccount) {
        this.typeAccount = typeAccount;
    }

    public String getIsAccountActive() {
        return isAccountActive;
    }

    public void setIsAccountActive(String isAccountActive) {
        this.isAccountActive = isAccountActive;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public void setMax_connections(String max_connections) {
        this.max_connections = max_connections;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public String getActive_cons() {
        return active_cons;
    }

    public void setActive_cons(String active_cons) {
        this.active_cons = active_cons;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public String getHttps_port() {
        return https_port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public String getRtmp_port() {
        return rtmp_port;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }
}
