package com.fenvolin.lib.wdpermission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvolin.lib.wdpermission.vdcommon.VDCommonPDefaultListener;

/**
 * Stand-in for the host's permission helper: calls back when every permission is granted, and
 * otherwise asks the system for them and calls back once the activity resumes with all of them
 * granted; a denial calls nothing.
 */
public class WDPermission {

    private final Activity activity;

    public WDPermission(Activity activity) {
        this.activity = activity;
    }

    public void request(final VDCommonPDefaultListener listener, final String[] permissions) {
        if (granted(permissions)) {
            listener.onPermissionGranted();
            return;
        }
        activity.requestPermissions(permissions, 1);
        // The system answers while the activity is paused behind its dialog.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (granted(permissions)) {
                        listener.onPermissionGranted();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
            }
        });
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
