// Stands in for the Baidu location SDK class com.baidu.location.LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    /**
     * The mode is ignored by this stub, while in the SDK Battery_Saving uses only the network and
     * Device_Sensors only GPS.
     */
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    String coorType = "gcj02";
    int scanSpan;
    boolean openGps, needAddress, onceLocation;

    /** GPS use follows setOpenGps. */
    public void setLocationMode(LocationMode mode) {
    }

    /** "bd09ll", "gcj02" (the SDK default) or "wgs84". */
    public void setCoorType(String type) { coorType = type; }

    /** Milliseconds between fixes; under 1000 means one fix per start(). */
    public void setScanSpan(int millis) { scanSpan = millis; }

    public void setOpenGps(boolean open) { openGps = open; }

    public void setIsNeedAddress(boolean need) { needAddress = need; }

    public void setOnceLocation(boolean once) { onceLocation = once; }

    /** Altitude comes with every fix; place descriptions, move notifications and direction are not produced. */
    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }
}
