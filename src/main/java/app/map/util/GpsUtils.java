/*
 * Reports whether the GPS location provider is switched on, and answers false when the location
 * service is unavailable.
 */
package app.map.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS state check.
 */
public class GpsUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
