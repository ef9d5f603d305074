package com.qualator.framework;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host's framework: the application context and the registry of services that
 * the host and its plug-ins fill by name.
 */
public class Framework {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private static Context sAppContext;

    /**
     * Called by the host when its application starts; services of an earlier start are dropped.
     */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
        SERVICES.clear();
    }

    public static void registerService(String name, Object service) {
        SERVICES.put(name, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(String name) {
        return (T) SERVICES.get(name);
    }

    public static Context appContext() {
        return sAppContext;
    }
}
