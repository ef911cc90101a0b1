/*
 * Checks the fine location permission and, when it is missing on Android 6.0 or later, starts the
 * runtime request.
 */
package com.fenrilia.herpetologas.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public abstract class PermissionHelper {

    public static boolean requestLocationPermission(Activity activity, int permissionFineCode) {
        final String PERMISSION_FINE = Manifest.permission.ACCESS_FINE_LOCATION;

        boolean hasPermission = (ContextCompat.checkSelfPermission(activity, PERMISSION_FINE)
                == PackageManager.PERMISSION_GRANTED);

        // Below API 23 permissions are granted at install, so the result is forced to true. When a
        // request starts, the method returns false, and the answer arrives in the activity's
        // permission callback with permissionFineCode.
        if (!hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[] {PERMISSION_FINE}, permissionFineCode);
        } else {
            hasPermission = true;
        }

        return hasPermission;
    }
}
