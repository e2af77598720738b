// Stands in for the Baidu location SDK class com.baidu.location.BDLocation.
package com.baidu.location;

public class BDLocation {
    // A failed fix carries Double.MIN_VALUE coordinates, as the SDK's does.
    double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE, altitude;
    float radius;
    Address address = new Address(null, null, null, null, null, null);

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getAltitude() { return altitude; }

    /** Accuracy in metres. */
    public float getRadius() { return radius; }

    public Address getAddress() { return address; }

    public String getAddrStr() { return address.address; }

    public String getCity() { return address.city; }

    public String getStreet() { return address.street; }

    public String getAdCode() { return address.adcode; }
}
