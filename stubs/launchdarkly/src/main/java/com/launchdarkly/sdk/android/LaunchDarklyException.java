/*
 * Stand-in for LaunchDarkly's Android SDK exception (not served by Maven Central).
 */
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }

    public LaunchDarklyException(String message, Throwable cause) {
        super(message, cause);
    }
}
