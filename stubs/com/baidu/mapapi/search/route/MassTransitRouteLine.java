// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.MassTransitRouteLine.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.CoachInfo;
import com.baidu.mapapi.search.core.PlaneInfo;
import com.baidu.mapapi.search.core.PriceInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.TrainInfo;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteLine extends RouteLine<MassTransitRouteLine.TransitStep> {
    private List<List<TransitStep>> newSteps;
    private List<PriceInfo> priceInfo;

    /** One list per leg; each leg here has a single step. */
    public List<List<TransitStep>> getNewSteps() { return newSteps; }

    public List<PriceInfo> getPriceInfo() { return priceInfo; }

    void setLegs(List<List<TransitStep>> legs, List<PriceInfo> prices) {
        newSteps = legs;
        priceInfo = prices;
        List<TransitStep> all = new ArrayList<>();
        for (List<TransitStep> leg : legs) all.add(leg.get(0)); // a leg's alternatives count once
        setSteps(all);
    }

    public static final Parcelable.Creator<MassTransitRouteLine> CREATOR = new Parcelable.Creator<MassTransitRouteLine>() {
        @Override
        public MassTransitRouteLine createFromParcel(Parcel in) { return (MassTransitRouteLine) in.readSerializable(); }

        @Override
        public MassTransitRouteLine[] newArray(int size) { return new MassTransitRouteLine[size]; }
    };

    public static class TransitStep extends RouteStep {
        public enum StepVehicleInfoType { ESTEP_TRAIN, ESTEP_PLANE, ESTEP_BUS, ESTEP_DRIVING, ESTEP_WALK, ESTEP_COACH }

        StepVehicleInfoType type;
        BusInfo busInfo;

        public StepVehicleInfoType getVehileType() { return type; }

        /** The bus or metro ride of an ESTEP_BUS step (metro lines come as buses, as in the SDK). */
        public BusInfo getBusInfo() { return busInfo; }

        /** The stand-in plans within one city, so there are no train, plane or coach rides. */
        public TrainInfo getTrainInfo() { return null; }

        /**
         * Fixed null in this stub; the Baidu SDK returns the flight of an ESTEP_PLANE step.
         */
        public PlaneInfo getPlaneInfo() { return null; }

        /**
         * Fixed null here; the Baidu SDK returns the ride of an ESTEP_COACH step.
         */
        public CoachInfo getCoachInfo() { return null; }

        public LatLng getStartLocation() { return wayPoints.get(0); }

        public LatLng getEndLocation() { return wayPoints.get(wayPoints.size() - 1); }
    }
}
