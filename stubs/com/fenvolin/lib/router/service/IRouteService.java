package com.fenvolin.lib.router.service;

import android.content.Context;

import com.fenvolin.lib.router.RouteIntent;
import com.fenvolin.lib.router.callback.IRouteResultCallback;

/**
 * Stand-in for the host router's service contract.
 */
public interface IRouteService {
    void process(Context context, RouteIntent routeIntent, IRouteResultCallback routeResultCallback);
}
