package com.basic.lattercore.app;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Static holder of the app-wide settings: the Application, the API host and a free-form map
 * (callers put SunsType keys into it). The Application class calls init once in onCreate.
 */
public final class Suns {

    private static final Map<String, Object> CONFIGURATIONS = new HashMap<>();
    private static Application sApplication;
    private static String sApiHost;

    private Suns() {
    }

    /**
     * @param apiHost base URL of the API server
     */
    public static void init(Application application, String apiHost) {
        sApplication = application;
        sApiHost = apiHost;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Map<String, Object> getConfigurations() {
        return CONFIGURATIONS;
    }

    public static String getApiHost() {
        return sApiHost;
    }
}
