/*
 * Keeps one process-wide client and context. The client is created lazily and kept connected:
 * connect() attaches a shared listener, and that listener reconnects on disconnect while MDA is
 * installed. call() wraps work in an MdaClientOperation, which reads the same client and context
 * back through the package-private getters. So getInstance must supply a context before any client
 * is created.
 */
package com.zenvovo.imda.sdk.client;

import android.content.Context;

import com.zenvovo.imda.sdk.MdaSdk;
import com.zenvovo.imda.sdk.client.callbacks.IMdaServiceConnectionListener;
import com.zenvovo.imda.sdk.common.MdaSdkResult;
import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.security.InvalidParameterException;

public class MdaClientManager {
    private IMdaClient client;
    private Context context;
    /**
     * A failed connection is only logged. Only a disconnect triggers reconnectIfInstalled, which
     * leads back into connect().
     */
    private IMdaServiceConnectionListener connectionListener = new IMdaServiceConnectionListener() {
        @Override
        public void onConnected() {
            MdaSdkLogger.i("MdaClientManager: Connected to MdaIdentityService");
        }

        @Override
        public void onConnectionFailed(MdaSdkResult error) {
            MdaSdkLogger.e("MdaClientManager: Failed to connected to MdaIdentityService. Error: " + error.toString());
            /*
             * A failed connection is not retried here.
             */
        }

        @Override
        public void onDisconnected() {
            MdaSdkLogger.w("MdaClientManager: Disconnected from  MdaIdentityService");
            reconnectIfInstalled();
        }
    };

    public static MdaClientManager getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context parameter is null");
        }

        MdaClientManager instance = ClientManagerHolder.instance;
        // Only the application context of the first context is stored, and contexts passed to later
        // calls are ignored, so the instance keeps the application context of whichever arrived first.
        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    Context getContext() {
        return context;
    }

    IMdaClient getClient() {
        // The client is created once, on first use, from the stored context and reused afterwards,
        // even after disconnect(), which leaves the field set.
        if (client == null) {
            client = MdaSdk.createClient(context);
        }
        return client;
    }

    void reconnectIfInstalled() {
        if (MdaSdk.isMdaInstalled(context)) {
            MdaSdkLogger.i("MdaClientManager: Reconnecting to MdaIdentityService");
            connect();
        } else {
            MdaSdkLogger.i("MdaClientManager: Skipped reconnecting to MdaIdentityService as IMA is not installed");
        }
    }

    public MdaClientOperation call(MdaClientOperation.IMdaOperationRunnable mdaOperationRunnable) {
        if (mdaOperationRunnable == null) {
            throw new InvalidParameterException("mdaOperationRunnable parameter is null");
        }
        return new MdaClientOperation(this, mdaOperationRunnable);
    }

    public void connect() {
        // Skips registering the listener again on a client that is already connected.
        if (getClient().isConnected()) {
            MdaSdkLogger.i("MdaClientManager.connect() skipped IMdaClient is already connected");
            return;
        }
        getClient().connect(connectionListener);
    }

    public void disconnect() {
        // There is nothing to release if no client was ever created.
        if (client == null) {
            return;
        }

        client.disconnect();
    }

    /**
     * The JVM initializes this holder class, and with it the singleton, on the first getInstance
     * call.
     */
    private static abstract class ClientManagerHolder {
        private static final MdaClientManager instance = new MdaClientManager();
    }
}
