// Stand-in for the yxp permission util library (com.yxp.permission.util.lib), which no registry
// here serves. It holds only the callbacks this app implements.
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {

    /** Every requested permission is granted. */
    void onPermissionGranted();

    /** Some, not all, were granted: these are the granted ones. */
    void onPermissionGranted(String... permissions);

    /** Denied, and the system will not ask again (no rationale to show). */
    void onPermissionDenied(String... permissions);

    /** Denied, and a rationale should be shown before asking again. */
    void onRationalShow(String... permissions);
}
