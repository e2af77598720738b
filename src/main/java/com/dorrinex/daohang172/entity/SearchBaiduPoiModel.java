/*
 * Read-only model of the place-suggestion answer. There are no setters or constructors, so fields
 * keep Java defaults unless filled by reflection. An answer lacking status therefore reads as 0,
 * the success code, and result or location can be null.
 */
package com.dorrinex.daohang172.entity;

import java.util.List;

/**
 * The place suggestion answer: {"status":0,"message":"ok","result":[{"name":..,"address":..,
 * "city":..,"location":{"lat":..,"lng":..}}, ...]}. Status 0 means success.
 */
public class SearchBaiduPoiModel {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String address;
        private String city;
        /**
         * Null when an entry has no location object; check it before calling getLat or getLng.
         */
        private LocationBean location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
