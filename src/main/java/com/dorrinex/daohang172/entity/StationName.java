/*
 * Holds a station's name and bus type and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the name and then the bus type; the Parcel constructor reads them back in
 * that same order, so both must change together. CREATOR is what the framework calls to rebuild
 * single instances and arrays.
 */
package com.dorrinex.daohang172.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @className StationName
 * @desced 站点名称
 */
public class StationName implements Parcelable {

    private String name;
    private BusType busType;

    public StationName() {
        super();
    }

    public BusType getBusType() {
        return busType;
    }

    public String getName() {
        return name;
    }

    public void setBusType(BusType busType) {
        this.busType = busType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeSerializable takes a Serializable, so BusType must implement it.
        dest.writeSerializable(busType);
    }

    public StationName(Parcel in) {
        name = in.readString();
        // Reads must follow the write order exactly, or the fields come back wrong.
        busType = (BusType) in.readSerializable();
    }

    public static final Creator<StationName> CREATOR = new Creator<StationName>() {
        @Override
        public StationName createFromParcel(Parcel in) {
            return new StationName(in);
        }

        @Override
        public StationName[] newArray(int size) {
            return new StationName[size];
        }
    };
}
