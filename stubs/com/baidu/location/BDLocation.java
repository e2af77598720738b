// Stands in for the Baidu location SDK class com.baidu.location.BDLocation.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    // A failed fix carries Double.MIN_VALUE coordinates, as the SDK's does.
    double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE, altitude;
    float radius;
    int locType;
    Address address = new Address(null, null, null, null, null, null);

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getAltitude() { return altitude; }

    /** Accuracy in metres. */
    public float getRadius() { return radius; }

    public int getLocType() { return locType; }

    public Address getAddress() { return address; }

    public String getAddrStr() { return address.address; }

    public String getProvince() { return address.province; }

    public String getCity() { return address.city; }

    public String getDistrict() { return address.district; }

    public String getStreet() { return address.street; }

    public String getAdCode() { return address.adcode; }
}
