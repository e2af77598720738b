// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.RouteLine.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Parcels itself as a serialized copy, so a plan can travel in an Intent.
 */
public class RouteLine<T extends RouteStep> implements Parcelable, Serializable {
    protected int distance, duration;
    protected List<T> steps;

    /** Metres. */
    public int getDistance() { return distance; }

    /** Seconds. */
    public int getDuration() { return duration; }

    public List<T> getAllStep() { return steps; }

    /** Sets the steps and sums their distance and duration. */
    public void setSteps(List<T> steps) {
        this.steps = steps;
        distance = 0;
        duration = 0;
        for (T s : steps) {
            distance += s.getDistance();
            duration += s.getDuration();
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeSerializable(this); }
}
