// Stand-in for the yxp permission util library (com.yxp.permission.util.lib), which no registry
// here serves. It holds only what this app calls: getInstance() and the two request forms, plus
// init(Application), which BaseAppliccation calls so that the form without an Activity can ask on
// the activity in front.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions through the activity's ActivityResultRegistry and sorts the answer
 * into the callback's methods. Permissions already granted are reported at once.
 */
public class PermissionUtil {

    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private Activity currentActivity;
    private int requestCount;

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /** Tracks the resumed activity for {@link #request(String[], PermissionResultCallBack)}. */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /** Asks on the activity in front (see {@link #init(Application)}). */
    public void request(String[] permissions, PermissionResultCallBack callBack) {
        request(currentActivity, permissions, callBack);
    }

    /** The activity must be an androidx ComponentActivity (e.g. an AppCompatActivity). */
    public void request(final Activity activity, final String[] permissions, final PermissionResultCallBack callBack) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callBack.onPermissionGranted();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> permissionLauncher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "com.yxp.permission.util.lib#" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        report(activity, permissions, result, callBack);
                    }
                });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(permissions);
    }

    /** A permission missing from the result (the request was cancelled) counts as not granted. */
    private static void report(Activity activity, String[] permissions, Map<String, Boolean> result,
                               PermissionResultCallBack callBack) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> rational = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rational.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (granted.size() == permissions.length) {
            callBack.onPermissionGranted();
            return;
        }
        if (!granted.isEmpty()) {
            callBack.onPermissionGranted(granted.toArray(new String[0]));
        }
        if (!denied.isEmpty()) {
            callBack.onPermissionDenied(denied.toArray(new String[0]));
        }
        if (!rational.isEmpty()) {
            callBack.onRationalShow(rational.toArray(new String[0]));
        }
    }
}
