/*
 * Stand-in for LaunchDarkly's Android SDK listener (not served by Maven Central): told the keys
 * of flags whose values changed.
 */
package com.launchdarkly.sdk.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKey);
}
