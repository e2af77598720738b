/*
 * Carries the fields of one transit option between screens by writing them to a Parcel in a fixed
 * order and reading them back in the same order. writeToParcel and the Parcel constructor must
 * list the twelve fields identically, and CREATOR wires that constructor into Android's
 * unparceling.
 */
package com.dorrinex.daohang172.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.route.MassTransitRouteLine;

import java.util.List;

/**
 * One entry of the transit result list: a transit line of the plan (with its legs as station
 * names) or the taxi entry. Passed to the details screen as a Parcelable.
 */
public class BusRouteModel implements Parcelable {

    /**
     * Legs as StationName objects, parceled with writeTypedList, so StationName must supply its
     * own CREATOR.
     */
    private List<StationName> stationNames;
    private String walkDis;
    private String stationNum;
    /**
     * Baidu SDK route line; it is the only field that goes through writeValue and readValue rather
     * than a typed write.
     */
    private MassTransitRouteLine line;
    private double price;
    private String name;
    /**
     * Marks the taxi entry; like sameCity it crosses the Parcel as an int.
     */
    private boolean texi;
    private String destinationCity;
    private String originCity;
    private boolean sameCity;
    private int distance;
    private int duration;

    /**
     * No-arg constructor for building an entry through setters; every field starts at null, 0 or
     * false.
     */
    public BusRouteModel() {
    }

    public List<StationName> getStationNames() {
        return stationNames;
    }

    public void setStationNames(List<StationName> stationNames) {
        this.stationNames = stationNames;
    }

    public String getWalkDis() {
        return walkDis;
    }

    public void setWalkDis(String walkDis) {
        this.walkDis = walkDis;
    }

    public String getStationNum() {
        return stationNum;
    }

    public void setStationNum(String stationNum) {
        this.stationNum = stationNum;
    }

    public MassTransitRouteLine getLine() {
        return line;
    }

    public void setLine(MassTransitRouteLine line) {
        this.line = line;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTexi() {
        return texi;
    }

    public void setTexi(boolean texi) {
        this.texi = texi;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public boolean isSameCity() {
        return sameCity;
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // an empty list and a missing list stay distinct.
        dest.writeTypedList(stationNames);
        dest.writeString(walkDis);
        dest.writeString(stationNum);
        // writeValue takes the route line whether the SDK class is Parcelable or Serializable.
        dest.writeValue(line);
        dest.writeDouble(price);
        dest.writeString(name);
        // Booleans travel as ints: true is written as 1, and any other value read back means
        // false.
        dest.writeInt(texi ? 1 : 0);
        dest.writeString(destinationCity);
        dest.writeString(originCity);
        dest.writeInt(sameCity ? 1 : 0);
        dest.writeInt(distance);
        dest.writeInt(duration);
    }

    protected BusRouteModel(Parcel in) {
        // Reads must match the writes one for one. Dropping writeDouble(price), for example, would
        // shift price into name and misread every later field.
        stationNames = in.createTypedArrayList(StationName.CREATOR);
        walkDis = in.readString();
        stationNum = in.readString();
        // MassTransitRouteLine's class loader is passed so that readValue can find the SDK class
        // when rebuilding the line.
        line = (MassTransitRouteLine) in.readValue(MassTransitRouteLine.class.getClassLoader());
        price = in.readDouble();
        name = in.readString();
        texi = in.readInt() == 1;
        destinationCity = in.readString();
        originCity = in.readString();
        sameCity = in.readInt() == 1;
        distance = in.readInt();
        duration = in.readInt();
    }

    public static final Creator<BusRouteModel> CREATOR = new Creator<BusRouteModel>() {
        @Override
        public BusRouteModel createFromParcel(Parcel in) {
            return new BusRouteModel(in);
        }

        @Override
        public BusRouteModel[] newArray(int size) {
            // Required by the Parcelable contract for arrays; the slots start as null.
            return new BusRouteModel[size];
        }
    };
}
