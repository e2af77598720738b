// Stand-in for XXPermissions (com.hjq.permissions) OnPermissionCallback.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all whether every requested permission is granted */
    void onGranted(@NonNull List<IPermission> permissions, boolean all);

    /** @param never whether the user chose "don't ask again" for a denied permission */
    default void onDenied(@NonNull List<IPermission> permissions, boolean never) {
    }
}
