package com.qualator.boostbus.routecenter;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the host's page message callback: receives the live pages opened under an alias.
 */
public interface IActivityMsgCallback {
    void onReceiveMessage(List<Activity> pages, Intent message);
}
