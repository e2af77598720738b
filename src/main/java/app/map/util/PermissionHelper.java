/*
 * Gates location features on two conditions, the GPS provider being on and the runtime permissions
 * being granted, using XXPermissions for checks and requests and CircleDialog for prompts.
 * requestPermissions first explains the need in a dialog, and only its confirm button starts the
 * system request. A shared static LoadingDialog is shown meanwhile and dismissed by whichever
 * result callback fires. checkLocationPermission and requestPermissionsIfGranted run their
 * callback only when everything is already in place and never prompt. Below API level 23,
 * checkGpsEnabled, requestPermissions and requestPermissionsIfGranted skip their checks and report
 * success.
 */
package app.map.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.RefreshPositionEvent;
import com.hjq.permissions.permission.base.IPermission;

import app.dialog.LoadingDialog;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

/**
 * 权限请求辅助工具类
 */
public class PermissionHelper {

    /**
     * 定位权限提示语
     */
    public static String locationPermissionHint = "定位权限，用于显示位置信息";

    /**
     * 权限请求回调接口
     */
    public interface PermissionCallback {
        /**
         * onGranted2 runs when every requested permission is granted; onDenied2 runs on a partial
         * grant or on a denial that can still be asked again.
         */
        void onGranted2();
        void onDenied2();
    }

    /**
     * 检查 GPS 是否开启，如果关闭则弹出对话框提示用户开启
     *
     * @param activity   Activity
     * @param fragmentManager FragmentManager
     * @return true 表示 GPS 已开启，false 表示未开启（已弹出提示）
     */
    public static boolean checkGpsEnabled(Activity activity, FragmentManager fragmentManager) {
        // The return value only reports whether GPS was already on, since the dialog is
        // asynchronous; the settings screen reports back through onActivityResult with request
        // code 9007.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!GpsUtils.isGpsEnabled(activity)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.p("提示");
                builder.a(params -> params.j = true);
                builder.q(0.8f);
                builder.o("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.j("暂不", null);
                builder.k("打开", view -> {
                    activity.startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            9007);
                    return true;
                });
                builder.r(fragmentManager);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 检查权限是否全部授予
     *
     * @param context      Context
     * @param permissions  权限数组
     * @return true 表示全部授予
     */
    public static boolean checkPermissions(Context context, IPermission[] permissions) {
        return XXPermissions.f(context, permissions);
    }

    /**
     * 检查定位权限和 GPS
     * 如果权限已授予且 GPS 已开启，直接执行成功回调
     *
     * @param successCallback 成功回调
     */
    public static void checkLocationPermission(SuccessCallback successCallback) {
        // 基本检查
        if (!GpsUtils.isGpsEnabled(MyApplication.getApp())) {
            return;
        }

        // Both failures return silently with no prompt, so the callback simply never runs.
        if (!checkPermissions(MyApplication.getApp(), PermissionRequestCodes.LOCATION_PERMISSIONS)) {
            return;
        }

        // 权限已授予，直接执行回调
        successCallback.onSuccess();
    }

    /**
     * 请求权限 (弹窗式)
     * <p>
     * 先弹窗提示用户，用户确认后再请求系统权限
     *
     * @param activity       当前 Activity (FragmentActivity)
     * @param permissionName 权限名称提示语
     * @param permissions    权限数组
     * @param callback       权限回调
     */
    public static void requestPermissions(FragmentActivity activity, String permissionName,
                                          IPermission[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            // 先检查权限是否已全部授予
            if (checkPermissions(activity, permissions)) {
                callback.onGranted2();
            } else {
                // 弹窗提示用户
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.p("权限请求");
                builder.a(params -> params.j = true);
                builder.q(0.8f);
                builder.o("当前功能需要用到" + permissionName + "，请打开该权限，否则无法正常使用。");
                builder.j("取消", null);
                builder.k("授权", view -> {
                    // Kept in the static field so the nested callback can reach it through
                    // getPermissionDialog; a second request started before the first finishes
                    // replaces the reference.
                    permissionDialog = new LoadingDialog(activity);
                    permissionDialog.showDialog();
                    XXPermissions xPermission = XXPermissions.m(activity);
                    xPermission.i(permissions);
                    xPermission.j(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<IPermission> permissions, boolean all) {
                            getPermissionDialog().dismiss();
                            // all is false when only some permissions were granted, and that case
                            // is reported as a denial.
                            if (all) {
                                // The refresh event is posted before the caller's callback, and
                                // only after a fresh full grant.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPositionEvent());
                                callback.onGranted2();
                            } else {
                                callback.onDenied2();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<IPermission> permissions, boolean never) {
                            getPermissionDialog().dismiss();
                            // When never is true, the denied list goes to XXPermissions.k and
                            // onDenied2 is not called.
                            if (never) {
                                XXPermissions.k(activity, permissions);
                            } else {
                                callback.onDenied2();
                            }
                        }
                    });
                    return true;
                });
                builder.r(activity.getSupportFragmentManager());
            }
        } else {
            // 低版本直接通过
            callback.onGranted2();
        }
    }

    /**
     * 权限已授予时执行回调 (简化版)
     * <p>
     * 不弹窗，也不请求系统权限；权限未授予时不做任何处理
     *
     * @param activity       当前 Activity (FragmentActivity)
     * @param permissionName 权限名称提示语
     * @param permissions    权限数组
     * @param callback       权限回调
     */
    public static void requestPermissionsIfGranted(FragmentActivity activity, String permissionName,
                                                    IPermission[] permissions, PermissionCallback callback) {
        // Unlike requestPermissions, a missing permission ends here with neither callback called;
        // permissionName is not used.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermissions(activity, permissions)) {
                callback.onGranted2();
            }
        } else {
            callback.onGranted2();
        }
    }

    /**
     * 请求权限时显示的对话框
     */
    public static LoadingDialog permissionDialog;

    /**
     * Returns whatever the latest requestPermissions confirm stored, or null if none has run.
     */
    public static LoadingDialog getPermissionDialog() {
        return permissionDialog;
    }

    /**
     * 权限请求成功回调接口
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
