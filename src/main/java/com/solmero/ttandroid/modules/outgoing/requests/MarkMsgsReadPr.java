/*
 * Handler that only drains stored requests. preprocess always throws, sending is delegated to
 * MessageStatusUpdater, and removal needs no cleanup.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Message;

import com.solmero.ttandroid.modules.outgoing.Data;

public class MarkMsgsReadPr implements PersistedRequest {

    @Override
    public Data preprocess(Message msg) {
        throw new UnsupportedOperationException("Migrating away from OutgoingMessageManager");
    }

    @Override
    public byte sendRequest(Data data) {
        return MessageStatusUpdater.sendStatusUpdate(data);
    }

    @Override
    public void onPrRemoved(Data data) {

    }
}
