package org.velnovio.wirelessapp;

/**
 * Build configuration values.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "org.velnovio.mobilediagnostics";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String FLAVOR_TYPE = "";
    public static final String APP_NAME = "SelfServiceDiag";
    public static final int VERSION_CODE = 66;
    public static final String VERSION_NAME = "1.0.61";
    public static final String GIT_REVISION = "";
    public static final String BUILD_HOST = "";
}
