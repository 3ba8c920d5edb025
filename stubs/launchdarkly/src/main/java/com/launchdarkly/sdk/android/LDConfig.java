/*
 * Stand-in for LaunchDarkly's Android SDK configuration (not served by Maven Central): the
 * primary mobile key and the named secondary keys.
 */
package com.launchdarkly.sdk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LDConfig {
    private final String mobileKey;
    private final Map<String, String> secondaryMobileKeys;

    LDConfig(String mobileKey, Map<String, String> secondaryMobileKeys) {
        this.mobileKey = mobileKey;
        this.secondaryMobileKeys = secondaryMobileKeys;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public Map<String, String> getSecondaryMobileKeys() {
        return secondaryMobileKeys;
    }

    public static class Builder {
        private String mobileKey;
        private Map<String, String> secondaryMobileKeys = Collections.emptyMap();

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        /** Null means none; a secondary key may not repeat the primary one. */
        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            if (secondaryMobileKeys == null) {
                this.secondaryMobileKeys = Collections.emptyMap();
                return this;
            }
            if (secondaryMobileKeys.containsValue(mobileKey)) {
                throw new IllegalArgumentException("The primary environment key cannot be in the secondary mobile keys.");
            }
            this.secondaryMobileKeys = Collections.unmodifiableMap(new HashMap<>(secondaryMobileKeys));
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, secondaryMobileKeys);
        }
    }
}
