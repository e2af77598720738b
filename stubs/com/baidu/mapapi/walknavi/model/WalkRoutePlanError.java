// Stands in for the Baidu walk navigation SDK's WalkRoutePlanError.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    /** Start and end are under 5 m apart. */
    START_END_TOO_NEAR,
    DISTANCE_MORE_THAN_50KM
}
