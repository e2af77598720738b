/*
 * Holds the parsed subway city list. Each entry exposes only its adcode and city name. The list
 * and the fields have no setters, so they stay null unless a JSON mapper fills them by reflection.
 */
package com.dorrinex.daohang172.entity;

import java.util.List;

/**
 * The subway city list: {"citylist":[{"adcode":"4403","spell":"shenzhen","cityname":"深圳"}, ...]}.
 */
public class CityCodeBean {

    private List<CityListBean> citylist;

    public List<CityListBean> getCitylist() {
        return citylist;
    }

    public static class CityListBean {

        private String adcode;
        private String cityname;

        public String getAdcode() {
            return adcode;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
