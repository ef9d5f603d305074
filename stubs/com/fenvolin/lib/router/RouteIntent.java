package com.fenvolin.lib.router;

/**
 * Stand-in for the host router's request.
 */
public class RouteIntent {
}
