package com.fenvolin.lib.wdpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.fenvolin.lib.wdpermission.vdcommon.VDCommonPDefaultListener;

/**
 * Stand-in for the host's permission helper: calls back when every permission is granted, and
 * otherwise asks the system for them.
 */
public class WDPermission {

    private final Activity activity;

    public WDPermission(Activity activity) {
        this.activity = activity;
    }

    public void request(VDCommonPDefaultListener listener, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, 1);
                return;
            }
        }
        listener.onPermissionGranted();
    }
}
