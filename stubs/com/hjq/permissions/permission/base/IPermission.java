// Stand-in for XXPermissions (com.hjq.permissions) IPermission.
package com.hjq.permissions.permission.base;

/** One Android runtime permission. */
public interface IPermission {
    /** The Android permission name, e.g. android.permission.ACCESS_FINE_LOCATION. */
    String getPermissionName();
}
