/*
 * Opens DriverNavigationActivity with the chosen planned-route index in the "selectRoute" extra.
 * launch simply forwards to launchRoute.
 */
package app.navi;

import android.app.Activity;
import android.content.Intent;

import com.dorrinex.daohang172.ui.baiduroute.DriverNavigationActivity;

/**
 * Opens driving guidance for the route that the navigation SDK has planned.
 */
public class NaviLauncher {

    /** Starts DriverNavigationActivity guiding along the planned route with the given index. */
    public static void launchRoute(Activity activity, int routeIndex) {
        // The intent starts from the given activity, so the guidance screen opens on top of it.
        activity.startActivity(new Intent(activity, DriverNavigationActivity.class).putExtra("selectRoute", routeIndex));
    }

    public static void launch(Activity activity, int routeIndex) {
        launchRoute(activity, routeIndex);
    }
}
