/*
 * Reacts to one server-sent event's advisory object by adjusting the SSE manager's expected
 * download total: a replay start sets it to the announced message count, a replay stop resets it
 * to zero, and other names are only logged.
 */
package com.solmero.ttandroid.sse.service;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import timber.log.Timber;

public class AdvisoryHandler {

    public static void handleEvent(@Nullable SSEManager sseManager, JSONObject event) {
        if (sseManager == null) {
            Timber.d("SSEManager is null, ignoring advisory");
            return;
        }

        // Events with no advisory object fall through and are ignored without any log.
        JSONObject advisory = event.optJSONObject("advisory");
        if (advisory != null) {
            String advisoryName = advisory.optString("name");

            if ("replay_start".equals(advisoryName)) {
                // optInt yields 0 when the count is absent, so such a start leaves the total at
                // zero.
                sseManager.setDownloadTotalCount(advisory.optInt("replay_message_count"));

            } else if ("replay_stop".equals(advisoryName)) {
                sseManager.setDownloadTotalCount(0);

            } else {
                Timber.e("Unknown advisory name: %s", advisoryName);
            }
        }
    }
}
