/*
 * Stores one planned route's two endpoints plus a timestamp and converts it to and from JSON under
 * matching keys. Equality looks only at the endpoints' names and coordinates, so list operations
 * such as remove or indexOf find an earlier planning of the same route even when its addresses or
 * time differ.
 */
package com.dorrinex.daohang172.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * One planned route (start and end name, coordinates, address) and when it was planned. Entries
 * with the same start and end (names and coordinates) are equal whatever their time, so planning
 * a route again moves it to the front of the history.
 */
public class RouteHistoryBean {

    private String nameStart;
    private double latStart;
    private double lngStart;
    private String addressStart;
    private String nameEnd;
    private double latEnd;
    private double lngEnd;
    private String addressEnd;
    private long time;

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public void setAddressEnd(String addressEnd) {
        this.addressEnd = addressEnd;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * put drops keys whose value is null, so a missing name or address is absent from the JSON. A
     * NaN or infinite coordinate makes put throw JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("nameStart", nameStart);
        json.put("latStart", latStart);
        json.put("lngStart", lngStart);
        json.put("addressStart", addressStart);
        json.put("nameEnd", nameEnd);
        json.put("latEnd", latEnd);
        json.put("lngEnd", lngEnd);
        json.put("addressEnd", addressEnd);
        json.put("time", time);
        return json;
    }

    public void fromJSON(JSONObject json) throws JSONException {
        // Missing keys give null names and 0.0 coordinates. For example, two entries saved with
        // the same names but no coordinates both read back at 0,0 and compare equal.
        nameStart = json.optString("nameStart", null);
        latStart = json.optDouble("latStart", 0);
        lngStart = json.optDouble("lngStart", 0);
        addressStart = json.optString("addressStart", null);
        nameEnd = json.optString("nameEnd", null);
        latEnd = json.optDouble("latEnd", 0);
        lngEnd = json.optDouble("lngEnd", 0);
        addressEnd = json.optString("addressEnd", null);
        // Absent time reads back as 0. The value is persisted, but it takes no part in equals or
        // hashCode.
        time = json.optLong("time", 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteHistoryBean)) return false;
        RouteHistoryBean other = (RouteHistoryBean) o;
        // Addresses and time are ignored. Through Double.compare, a start latitude of 0.0 and one
        // of -0.0 make different routes, while NaN equals NaN.
        return Double.compare(latStart, other.latStart) == 0
                && Double.compare(lngStart, other.lngStart) == 0
                && Double.compare(latEnd, other.latEnd) == 0
                && Double.compare(lngEnd, other.lngEnd) == 0
                && Objects.equals(nameStart, other.nameStart)
                && Objects.equals(nameEnd, other.nameEnd);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal routes always hash alike and a
        // HashSet holds one entry per route.
        return Objects.hash(nameStart, latStart, lngStart, nameEnd, latEnd, lngEnd);
    }
}
