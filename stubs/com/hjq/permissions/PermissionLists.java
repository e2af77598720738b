// Stand-in for XXPermissions (com.hjq.permissions) PermissionLists: factories of the permissions the app asks for.
package com.hjq.permissions;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    public static IPermission getAccessFineLocationPermission() {
        return of(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return of(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static IPermission of(String name) {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return name;
            }
        };
    }
}
