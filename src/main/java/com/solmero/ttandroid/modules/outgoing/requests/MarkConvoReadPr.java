/*
 * Handler for stored requests of this kind: preprocess rejects every new one by throwing, while
 * already stored ones are still sent through MessageStatusUpdater. Removal only logs.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Message;

import com.solmero.ttandroid.modules.outgoing.Data;

import timber.log.Timber;

class MarkConvoReadPr implements PersistedRequest {

    @Override
    public void onPrRemoved(Data data) {
        Timber.v("Request removed");
    }

    @Override
    public Data preprocess(Message msg) {
        throw new UnsupportedOperationException("Migrating away from OutgoingMessageManager");
    }

    @Override
    public byte sendRequest(Data data) {
        return MessageStatusUpdater.sendStatusUpdate(data);
    }

}
