package com.fenvolin.lib.router.callback;

import android.os.Bundle;

import com.fenvolin.lib.router.RouteIntent;

/**
 * Stand-in for the host router's result callback.
 */
public interface IRouteResultCallback {

    void onResult(RouteIntent routeIntent, int resultCode, Bundle result);

    void onException(RouteIntent routeIntent, Exception exception);
}
