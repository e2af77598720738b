package app.map.util;

import com.hjq.permissions.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

/**
 * Permission groups the screens request through PermissionHelper.
 */
public class PermissionRequestCodes {

    /** Fine and coarse location. */
    public static final IPermission[] LOCATION_PERMISSIONS = {
            PermissionLists.getAccessFineLocationPermission(),
            PermissionLists.getAccessCoarseLocationPermission()
    };
}
