package cz.dorvezo.commons;

public final class BuildConfig {
    public final static String LIBRARY_PACKAGE_NAME = "cz.dorvezo.commons";
    public final static String BUILD_TYPE = "saas";
    public final static String BUILD_VERSION = "0.0.0";
    public final static boolean DEBUG = false;
}
