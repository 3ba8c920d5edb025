/*
 * Maps a stored request type string to a new PersistedRequest handler. A null type returns null,
 * and an unrecognised type is logged and also returns null.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import androidx.annotation.Nullable;

import timber.log.Timber;

public class PersistedRequestFactory {

    public PersistedRequestFactory() { }

    @Nullable
    public PersistedRequest createPersistedRequest(String type) {
        if (type == null) {
            return null;
        }
        // The switch matches strings exactly, with case. For example "getMuteEvents" selects
        // GetMuteEventsPr, but "getmuteevents" falls to the default and yields null.
        switch (type) {
            case "mark_msgs_read":
                return new MarkMsgsReadPr();
            case "mark_convo_read":
                return new MarkConvoReadPr();
            case "getMuteEvents":
                return new GetMuteEventsPr();
            case "recall_message":
                return new RecallMsgPr();
            case "mark_msgs_delivered":
                return new MarkMsgDeliveredPr();
            default:
                Timber.e("createPersistedRequest - UNKNOWN TYPE: %s", type);
                return null;
        }
    }
}
