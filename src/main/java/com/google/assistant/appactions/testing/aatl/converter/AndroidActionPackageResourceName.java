/*
 * Builds immutable AutoValue resource names for an Android Action package and for intent
 * definitions nested under it. Each factory fills a PathTemplate with the package name and version
 * (plus the intent name for the nested type) and stores the resulting string next to the parts it
 * was built from, so getName() returns a value fixed at creation.
 * IntentDefinitionResourceName.create takes an already built package name and reads its package
 * name and version back out, so both templates must keep using the same placeholder keys.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Typesafe resource names for Android Action packages.
 */
@AutoValue
public abstract class AndroidActionPackageResourceName implements ResourceName {

  // URI params
  public static final @NonNull String PACKAGE_NAME_PARAM = "packageName";
  /**
   * These constants are both the placeholder names inside the templates and the keys passed to
   * instantiate, so a template and its instantiate call only stay in step while they share these
   * values.
   */
  public static final @NonNull String VERSION_PARAM = "version";

  /**
   * The URI path template for the Android Action Package.
   *
   * <p>Example: {@code androidApps/com.foo.bar.apka/versions/1234567}
   */
  public static final @NonNull PathTemplate ANDROID_ACTION_PACKAGE_NAME_TEMPLATE =
      PathTemplate.create(String.format("androidApps/{%s}/versions/{%s}", PACKAGE_NAME_PARAM, VERSION_PARAM));

  /**
   * Indicates that the Action package does not specify the APK version code.
   */
  public static final int UNDEFINED_VERSION_ID = -1;

  /**
   * Creates a new {@link AndroidActionPackageResourceName} with the given {@code packageName} and
   * {@code version}.
   */
  public static @NonNull AndroidActionPackageResourceName create(
      @NonNull String packageName, @NonNull String version) {

    // AutoValue passes constructor arguments in the order the abstract getters are declared
    // (package name, version, version code, name), so reordering those getters reorders this call.
    // The version code is always UNDEFINED_VERSION_ID (-1) here; with packageName com.foo.bar.apka
    // and version 1234567 the stored name is androidApps/com.foo.bar.apka/versions/1234567.
    return new AutoValue_AndroidActionPackageResourceName(
        packageName,
        version,
        UNDEFINED_VERSION_ID,
        ANDROID_ACTION_PACKAGE_NAME_TEMPLATE.instantiate(
            PACKAGE_NAME_PARAM, packageName, VERSION_PARAM, version));
  }

  /** Returns the Android package name of the app. */
  public abstract @NonNull String getAndroidPackageName();

  /** Returns the version of this app for which the action name is applicable. */
  public abstract @NonNull String getVersion();

  /**
   * Returns the version code of the Action package, or {@link #UNDEFINED_VERSION_ID} if none.
   */
  public abstract int getVersionCode();

  /** Returns the name of the {@link AndroidActionPackageResourceName} resource. */
  public abstract @NonNull String getName();

  /**
   * Typesafe resource name for Intent Definition Resources.
   */
  @AutoValue
  public abstract static class IntentDefinitionResourceName implements ResourceName {

    // URI params
    static final String INTENT_NAME_PARAM = "intentName";

    /**
     * The URI path template for the Intent Definition resource.
     *
     * <p>Example:
     * androidApps/com.foo.bar.apka/versions/1234567/intentDefinitions/StartOrder
     */
    public static final @NonNull PathTemplate INTENT_RESOURCE_NAME_TEMPLATE =
        PathTemplate.create(
            String.format(
                "androidApps/{%s}/versions/{%s}/intentDefinitions/{%s}",
                PACKAGE_NAME_PARAM, VERSION_PARAM, INTENT_NAME_PARAM));

    /** Returns the versioned package name that this intent definition belongs to. */
    public abstract @NonNull AndroidActionPackageResourceName getAndroidActionPackageName();

    /**
     * Returns the name of the intent that is defined by this resource.
     */
    public abstract @NonNull String getIntentName();

    /**
     * Returns versioned resource name string for the intent. For example,
     * androidApps/com.foo.bar.apka/versions/1234567/intentDefinitions/BarOrder.
     */
    public abstract @NonNull String getName();

    /** Creates a new resource name for intent definition. */
    public static @NonNull IntentDefinitionResourceName create(
        @NonNull AndroidActionPackageResourceName packageName,  @NonNull String intentName) {

      // The path is rebuilt from the package's name and version rather than from its getName(),
      // and its version code is not used; for that package and intentName StartOrder the name ends
      // in /versions/1234567/intentDefinitions/StartOrder.
      return new AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName(
          packageName,
          intentName,
          INTENT_RESOURCE_NAME_TEMPLATE.instantiate(
              PACKAGE_NAME_PARAM,
              packageName.getAndroidPackageName(),
              VERSION_PARAM,
              packageName.getVersion(),
              INTENT_NAME_PARAM,
              intentName));
    }
  }
}
