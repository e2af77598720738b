// Stands in for the Baidu ride navigation SDK's BikeRoutePlanError.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    /** Start and end are under 5 m apart. */
    START_END_TOO_NEAR,
    DISTANCE_MORE_THAN_100KM
}
