/*
 * Drops click-to-call events that repeat the same caller and status within one second. The last
 * arrival time for each caller-plus-status key is kept in a static map shared by all callers and
 * guarded by the class lock.
 */
package com.solmero.ttandroid.sse;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class C2CDuplicateEventsFilter {

    private static Map<String, Long> lastEventTimes = new HashMap<>(3);

    public synchronized static boolean shouldClickToCallEventBeIgnored(IncomingProxyCallHandler.CallData callInfo) {
        if (callInfo == null) {
            return true;
        }

        String status = callInfo.getCallStatus();
        String key = callInfo.getCallerId() + status;

        long oldTime = 0;
        if (lastEventTimes.containsKey(key)) {
            oldTime = lastEventTimes.get(key);
        }

        lastEventTimes.put(key, System.currentTimeMillis());

        // A new key has oldTime 0, so it always passes. Every event refreshes its key's time,
        // ignored ones included, so repeats arriving under 1000 ms apart stay suppressed.
        if (System.currentTimeMillis() - oldTime <= 1000) {
            Timber.e("TrackC2C, One C2C event was ignored: %s", key);
            return true;
        }

        return false;
    }
}
