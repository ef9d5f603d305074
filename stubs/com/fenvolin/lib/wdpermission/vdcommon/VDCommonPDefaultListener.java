package com.fenvolin.lib.wdpermission.vdcommon;

/**
 * Stand-in for the host's permission listener.
 */
public abstract class VDCommonPDefaultListener {
    public abstract void onPermissionGranted();
}
