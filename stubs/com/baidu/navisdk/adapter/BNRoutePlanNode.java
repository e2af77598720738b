// Stands in for the Baidu navigation SDK's BNRoutePlanNode.
package com.baidu.navisdk.adapter;

/** A route point in BD09LL. */
public class BNRoutePlanNode {

    private final double latitude, longitude;

    private BNRoutePlanNode(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public static class Builder {
        private double latitude, longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(latitude, longitude);
        }
    }
}
