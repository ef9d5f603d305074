package com.fenvolin.lib.router;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.lib.router.callback.IRouteResultCallback;
import com.fenvolin.lib.router.service.IRouteService;
import com.fenvolin.weishop.base.util.WDWebPageHelper;
import com.qualator.framework.Framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host's router: providers are the host's registered services, a URI names a
 * registered route service or else a web page.
 */
public class KDRouter {

    private static final Map<String, IRouteService> ROUTES = new ConcurrentHashMap<>();

    public static void registerService(String path, IRouteService service) {
        ROUTES.put(path, service);
    }

    public static <T> T obtainProvider(String name) {
        return Framework.service(name);
    }

    public static Route uri(String uri) {
        return new Route(uri);
    }

    public static class Route {

        private final String uri;

        private Route(String uri) {
            this.uri = uri;
        }

        public void action(Context context) {
            action(context, null);
        }

        public void action(Context context, IRouteResultCallback callback) {
            IRouteService service = ROUTES.get(uri);
            if (service != null) {
                service.process(context, new RouteIntent(), callback);
            } else {
                Bundle params = new Bundle();
                params.putString("url", uri);
                WDWebPageHelper.openWebPage(context, params);
            }
        }
    }
}
