package com.fenvolin.lib.router;

/**
 * Stand-in for the host router's request.
 */
public class RouteIntent {

    private final String uri;

    public RouteIntent(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
