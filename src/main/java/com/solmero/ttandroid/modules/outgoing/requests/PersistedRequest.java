package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Message;

import com.solmero.ttandroid.modules.outgoing.Data;

/**
 * One implementation per request type. sendRequest returns one of the OutgoingMessageManager
 * STATE_ constants as a byte.
 */
public interface PersistedRequest {
    /**
     * Process the message and return a Data object to persist for the request.
     * @param msg the message to process
     * @return null if nothing should be persisted, or a Data object otherwise
     */
    Data preprocess(Message msg);
    /**
     * @return runs the request and returns the resulting state
     */
    byte sendRequest(Data data);

    /**
     * Called when the request is removed; several implementations do nothing here.
     */
    void onPrRemoved(Data data);
}
