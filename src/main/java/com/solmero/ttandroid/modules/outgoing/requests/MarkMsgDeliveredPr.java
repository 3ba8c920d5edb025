/*
 * Handler for stored requests of this kind. New requests are refused by throwing in preprocess,
 * existing stored ones are sent through MessageStatusUpdater, and removal does nothing.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Message;

import com.solmero.ttandroid.modules.outgoing.Data;

public class MarkMsgDeliveredPr implements PersistedRequest {

    @Override
    public Data preprocess(Message msg) {
        // Does not accept any new requests anymore.
        throw new UnsupportedOperationException("No new requests are accepted");
    }

    @Override
    public byte sendRequest(Data data) {
        return MessageStatusUpdater.sendStatusUpdate(data);
    }

    @Override
    public void onPrRemoved(Data data) {
        // Do nothing
    }
}
