// Stand-in for XXPermissions (com.hjq.permissions) XXPermissions, with the shrunken member names the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks permissions with ContextCompat and asks Android for the missing ones through a headless
 * fragment, whose onRequestPermissionsResult reports granted and denied lists to the callback.
 */
public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** with. */
    public static XXPermissions m(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    /** permission: adds permissions to ask for. */
    public XXPermissions i(IPermission... list) {
        permissions.addAll(Arrays.asList(list));
        return this;
    }

    /** isGrantedPermissions. */
    public static boolean f(Context context, IPermission... list) {
        for (IPermission p : list) {
            if (ContextCompat.checkSelfPermission(context, p.getPermissionName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** startPermissionActivity: opens the app's system settings page. */
    public static void k(Activity activity, List<IPermission> list) {
        // The list is ignored in this stub, and the app details settings page always opens, unlike
        // XXPermissions, which chooses the settings page to suit the permissions given.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** request. */
    public void j(OnPermissionCallback callback) {
        if (f(activity, permissions.toArray(new IPermission[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitNowAllowingStateLoss();
        String[] names = new String[permissions.size()];
        for (int n = 0; n < names.length; n++) {
            names[n] = permissions.get(n).getPermissionName();
        }
        fragment.requestPermissions(names, 1025);
    }

    /** Receives the system's answer and removes itself. */
    public static class RequestFragment extends Fragment {
        List<IPermission> permissions;
        OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            FragmentActivity activity = getActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null || activity == null) {
                return;
            }
            List<IPermission> granted = new ArrayList<>();
            List<IPermission> denied = new ArrayList<>();
            boolean never = false;
            for (IPermission p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p.getPermissionName()) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p.getPermissionName());
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
