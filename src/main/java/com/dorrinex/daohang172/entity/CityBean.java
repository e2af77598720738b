/*
 * Mirrors the bus city list JSON: data wraps allRealtimeCity, a list of cities that each have a
 * name, id and version. The outer classes expose only getters, while the per-city setters return
 * this so calls can chain.
 */
package com.dorrinex.daohang172.entity;

import java.util.List;

/**
 * The bus city list: {"data":{"allRealtimeCity":[{"cityName":"深圳","cityId":"014",
 * "cityVersion":0}, ...]}}.
 */
public class CityBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AllRealtimeCityBean> allRealtimeCity;

        public List<AllRealtimeCityBean> getAllRealtimeCity() {
            return allRealtimeCity;
        }

        public static class AllRealtimeCityBean {

            private String cityName;
            /**
             * Kept as a String so that an id like "014" keeps its leading zero.
             */
            private String cityId;
            private int cityVersion;

            public String getCityName() {
                return cityName;
            }

            /**
             * Returns this so setters chain, as in new
             * AllRealtimeCityBean().setCityName("深圳").setCityId("014").
             */
            public AllRealtimeCityBean setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public String getCityId() {
                return cityId;
            }

            public AllRealtimeCityBean setCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public int getCityVersion() {
                return cityVersion;
            }

            public AllRealtimeCityBean setCityVersion(int cityVersion) {
                this.cityVersion = cityVersion;
                return this;
            }
        }
    }
}
