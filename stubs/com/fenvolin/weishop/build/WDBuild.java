package com.fenvolin.weishop.build;

/**
 * Stand-in for the host's build info: the build's env is online unless the system property
 * weishop.env names another.
 */
public class WDBuild {

    public static final String WD_TEST_ENV = "test";

    public static final String WD_SANDBOX_ENV = "sandbox";

    public static final String WD_ONLINE_ENV = "online";

    public static String getEnv() {
        return System.getProperty("weishop.env", WD_ONLINE_ENV);
    }
}
