/*
 * Wraps a permission library singleton with three ways to request permissions, each returning at
 * once when no permission names are passed. A grant reported through the no-argument callback runs
 * the optional success callback. Denial handling differs: the first overload shows a dialog
 * offering the app's system settings page, reqPermissionNoDisplay only runs the optional refuse
 * callback, and the last overload does both. The varargs grant callback is left empty in all
 * three.
 */
package com.selvenex.basecommon.untils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selvenex.basecommon.apkUpdate.MyAppUtils;
import com.selvenex.basecommon.dailog.CommonHintDialogBuilder;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

public class PermissionUtils {
    /**
     * Has no refuse callback, so a caller learns of a denial only through the dialog.
     */
    public static void reqPermission(Activity activity, PermissionCallback permissionCallback, String ...permissions) {
        if(permissions == null || permissions.length == 0){
            return;
        }
        PermissionUtil.getInstance().request(permissions, new PermissionResultCallBack() {
            // Left empty; only the no-argument grant below reports success.
            @Override
            public void onPermissionGranted(String... permissions) {

            }

            @Override
            public void onPermissionGranted() {
                if (permissionCallback != null) {
                    permissionCallback.callback();
                }
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                // Only the right button is given an action here.
                new CommonHintDialogBuilder(activity).setTitle("提示")
                        .setMessage("缺少必要权限，是否去设置权限")
                        .setRightBtnText("设置").setRightClickListener(view -> {
                    // Opens the system details page for this app, named by a package: URI, where
                    // the user can grant permissions by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + MyAppUtils.getPackageName(activity)));
                    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }).show();
            }
            @Override
            public void onRationalShow(String... permissions) {
                // A one-button notice with no route to settings; the request is not retried.
                new CommonHintDialogBuilder(activity)
                        .setMessage("缺少权限，功能将不能使用")
                        .setLeftBtnText("确定").setShowOneBtn(true)
                        .show();
            }

        });
    }

    /**
     * 请求权限（不会提示恳请同意权限，拒绝权限后会回调没有权限的方法，不弹出提示框）
     */
    public static void reqPermissionNoDisplay(Activity activity, PermissionCallback permissionCallback,
                                              PermissionRefuseCallback permissionRefuseCallback, String... permissions) {
        if(permissions == null || permissions.length == 0){
            return;
        }
        PermissionUtil.getInstance().request(permissions, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted(String... permissions) {

            }

            @Override
            public void onPermissionGranted() {
                if (permissionCallback != null) {
                    permissionCallback.callback();
                }
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                // Both denial paths run the same refuse callback and show nothing, so the caller
                // decides what to tell the user.
                if (permissionRefuseCallback != null) {
                    permissionRefuseCallback.callback();
                }
            }

            @Override
            public void onRationalShow(String... permissions) {
                if (permissionRefuseCallback != null) {
                    permissionRefuseCallback.callback();
                }
            }

        });
    }

    /**
     * 请求权限（会弹出提示框，拒绝权限后会回调没有权限的方法）
     */
    public static void reqPermission(Activity activity, PermissionCallback permissionCallback,
                                     PermissionRefuseCallback permissionRefuseCallback, String ...permissions) {
        if(permissions == null || permissions.length == 0){
            return;
        }
        PermissionUtil.getInstance().request(permissions, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted(String... permissions) {

            }

            @Override
            public void onPermissionGranted() {
                if (permissionCallback != null) {
                    permissionCallback.callback();
                }
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                new CommonHintDialogBuilder(activity).setTitle("提示")
                        .setMessage("缺少必要权限，是否去设置权限")
                        .setRightBtnText("设置").setRightClickListener(view -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + MyAppUtils.getPackageName(activity)));
                    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }).show();
                // Runs right after the dialog is shown, not from its buttons, so the caller is
                // told of the denial whatever the user chooses.
                if (permissionRefuseCallback != null) {
                    permissionRefuseCallback.callback();
                }
            }
            @Override
            public void onRationalShow(String... permissions) {
                new CommonHintDialogBuilder(activity)
                        .setMessage("缺少权限，功能将不能使用")
                        .setLeftBtnText("确定").setShowOneBtn(true)
                        .show();
                // As on denial, the refuse callback is not tied to the notice's button.
                if (permissionRefuseCallback != null) {
                    permissionRefuseCallback.callback();
                }
            }

        });
    }

    /**
     * Success hook; every overload checks it for null before calling, so null is allowed.
     */
    public interface PermissionCallback {
        void callback();
    }

    /**
     * Denial hook for the two overloads that take it; may also be null.
     */
    public interface PermissionRefuseCallback {
        void callback();
    }
}
