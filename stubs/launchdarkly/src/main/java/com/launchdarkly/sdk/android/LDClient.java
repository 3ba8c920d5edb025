/*
 * Stand-in for LaunchDarkly's Android SDK client (com.launchdarkly.sdk.android, not served by
 * Maven Central). The app has no mobile key, so nothing is fetched: every variation answers the
 * default the caller gives, with a detail that says so, and no flag ever changes. It keeps the
 * clients made by init and the user last identified.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.EvaluationDetail;
import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LDClient {
    private static final String PRIMARY = "default";
    private static volatile Map<String, LDClient> instances;

    private final LDConfig config;
    private final CopyOnWriteArrayList<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();
    private volatile LDUser user;

    private LDClient(LDConfig config, LDUser user) {
        this.config = config;
        this.user = user;
    }

    /**
     * Makes one client for the primary key and one per secondary key. A second call returns the
     * primary client made by the first. With no key there is nothing to wait for, so
     * startWaitSeconds is not used.
     */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        if (application == null || config == null || user == null) {
            throw new IllegalArgumentException("application, config and user must be set");
        }
        if (instances == null) {
            Map<String, LDClient> made = new HashMap<>();
            made.put(PRIMARY, new LDClient(config, user));
            for (String name : config.getSecondaryMobileKeys().keySet()) {
                made.put(name, new LDClient(config, user));
            }
            instances = made;
        }
        return instances.get(PRIMARY);
    }

    public static LDClient get() throws LaunchDarklyException {
        if (instances == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instances.get(PRIMARY);
    }

    public static LDClient getForMobileKey(String keyName) throws LaunchDarklyException {
        if (instances == null) {
            throw new LaunchDarklyException("LDClient.getForMobileKey() was called before init()!");
        }
        LDClient client = instances.get(keyName);
        if (client == null) {
            throw new LaunchDarklyException("No client for mobile key name " + keyName);
        }
        return client;
    }

    public void identify(LDUser user) {
        if (user != null) {
            this.user = user;
        }
    }

    public LDUser getUser() {
        return user;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    /** No flag is known, so the detail carries the default and no variation index. */
    public EvaluationDetail<Boolean> boolVariationDetail(String flagKey, boolean defaultValue) {
        return EvaluationDetail.fromValue(defaultValue, EvaluationDetail.NO_VARIATION,
                EvaluationReason.error(EvaluationReason.ErrorKind.FLAG_NOT_FOUND));
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }
}
