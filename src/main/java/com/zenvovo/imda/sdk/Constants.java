package com.zenvovo.imda.sdk;

/**
 * SDK Constant Values class
 *
 * @hide
 */
public final class Constants
{
    /**
     * Mobile Device Access SDK library version.
     */
    public static final long MDA_SDK_VERSION = 5;

    /**
     * Mobile Device Access (IMDA) production package id.
     */
    public static final String IMDA_PACKAGE_NAME = "com.zenvovo.imda";

    /**
     * Mobile Secure Access (IMSA) production package id
     */
    public static final String LOCKER_PACKAGE_NAME = "com.zenvovo.locker";

    /**
     * Mobile Device Access (IMDA) staging package id.
     */
    public static final String IMDA_STAGING_PACKAGE_NAME = "com.zenvovo.imda.staging";

    /**
     * Mobile Secure Access (IMSA) staging package id
     */
    public static final String LOCKER_STAGING_PACKAGE_NAME = "com.zenvovo.locker.staging";

    /**
     * Identity Service class name
     */
    public static final String IMDA_SERVICE_NAME = "com.zenvovo.imda.sdk.MdaIdentityService";

    /**
     * Locker Identity Service class name
     */
    public static final String LOCKER_SERVICE_NAME = "com.zenvovo.locker.sdk.LockerIdentityService";
}
