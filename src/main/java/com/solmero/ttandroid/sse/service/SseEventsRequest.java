/*
 * Builds the OkHttp GET request for the events stream at the environment's base URL plus
 * /v2/events, asking for a kept-alive connection and announcing client capabilities in a
 * comma-separated features header.
 */
package com.solmero.ttandroid.sse.service;

import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.api.TT;

import okhttp3.Request;

class SseEventsRequest {

    /**
     * heartBeat is appended verbatim, so 30 gives heartbeat_30; render_metadata is appended only
     * when the SDK config reports metadata.
     */
    static Request buildEventsRequest(final int heartBeat) {
        return new Request.Builder()
                .url(TTEnvironmentPointer.getBaseUrl() + "/v2/events")
                .addHeader("Connection", "keep-alive")
                .addHeader("TT-X-Features", "msg_delivery_delay:0,dl_sender_event,can-confirm"
                        + ",render_friends_entities,vwr,is-typing,multi-org,heartbeat_" + heartBeat
                        + (TT.getInstance().getSdkConfig().getHasMetadata()?",render_metadata":""))
                .build();
    }
}
