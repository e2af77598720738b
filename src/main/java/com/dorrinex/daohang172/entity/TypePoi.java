/*
 * Kinds of place. Names are stored in JSON and ordinals in parcels, so keep both stable.
 */
package com.dorrinex.daohang172.entity;

public enum TypePoi {
    POINT, BUS_LINE, SUBWAY_LINE, BUS_STATION, SUBWAY_STATION
}
