/*
 * Runs one caller-supplied action against the manager's client, connecting first when needed and
 * limiting the wait for that connection with a timer on the main thread. Callers build it through
 * call(), optionally chain onFailure and timeout, then invoke run(). Both setters must come before
 * run(), because run reads timeoutMs and fail reads failureRunnable when they fire. Every failure
 * path goes to fail, which logs the error and passes it to the failure handler if one was set:
 * missing service, connection error, timeout, or an MdaSdkException thrown by the action.
 */
package com.zenvovo.imda.sdk.client;

import com.zenvovo.imda.sdk.MdaSdk;
import com.zenvovo.imda.sdk.client.callbacks.IMdaServiceConnectionListener;
import com.zenvovo.imda.sdk.common.MdaSdkResult;
import com.zenvovo.imda.sdk.exceptions.MdaSdkException;
import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.security.InvalidParameterException;

public class MdaClientOperation {
    public interface IMdaOperationRunnable {
        void run(IMdaClient mdaClient) throws MdaSdkException;
    }

    public interface IMdaFailureOperationRunnable {
        void run(MdaSdkResult error);
    }

    private final MdaClientManager clientManager;
    private final IMdaOperationRunnable operation;
    /**
     * The default wait for a connection is 3000 ms, and it applies only when run() has to connect.
     */
    private long timeoutMs = 3000;
    private IMdaFailureOperationRunnable failureRunnable;
    /**
     * Set once the timer fires so that the later disconnect callback does not start a reconnect.
     */
    private boolean timedOut = false;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is raised before disconnect() so that any onDisconnected callback it
            // produces already sees it set.
            timedOut = true;
            clientManager.getClient().disconnect();
            fail(MdaSdkResult.timeout);
        }
    };

    public MdaClientOperation(MdaClientManager mdaClientManager,
                              IMdaOperationRunnable mdaOperationRunnable) {
        if (mdaClientManager == null) {
            throw new InvalidParameterException("mdaClientManager parameter is null");
        }

        if (mdaOperationRunnable == null) {
            throw new InvalidParameterException("mdaOperationRunnable parameter is null");
        }

        clientManager = mdaClientManager;
        operation = mdaOperationRunnable;
    }

    private void fail(MdaSdkResult error) {
        MdaSdkLogger.e("MdaClientOperation failed. Error: " + error.name());
        // Without a failure handler the error is only logged.
        if (failureRunnable != null) {
            failureRunnable.run(error);
        }
    }

    private void runOperation() {
        try {
            operation.run(clientManager.getClient());
        } catch (MdaSdkException exception) {
            fail(exception.getMdaError());
        }
    }

    public MdaClientOperation onFailure(IMdaFailureOperationRunnable runnable) {
        if (runnable == null) {
            throw new InvalidParameterException("failureRunnable parameter is null");
        }

        failureRunnable = runnable;
        return this;
    }

    public void run() {
        // When already connected, the action runs at once on the calling thread and no timer is
        // posted.
        if (clientManager.getClient().isConnected()) {
            runOperation();
            return;
        }

        if (!MdaSdk.isServiceAvailable(clientManager.getContext())) {
            fail(MdaSdkResult.mdaIsNotInstalled);
            return;
        }

        // The timer is posted before connect() so that it covers the whole connection attempt. If
        // neither callback cancels it within timeoutMs, timeoutRunnable fails the operation with
        // timeout. A timeout of 0 posts it with no delay.
        MdaSdkCore
                .getInstance()
                .runOnMainThread(timeoutRunnable, timeoutMs);
        clientManager.getClient().connect(new IMdaServiceConnectionListener() {
            @Override
            public void onConnected() {
                /*
                 * Prevent double run on timeout.
                 * If onConnected is called, we should cancel our timeoutRunnable.
                 */
                MdaSdkCore
                        .getInstance()
                        .removeCallbacks(timeoutRunnable);
                MdaSdkLogger.i("MdaClient connection established, handling MdaOperationRunnable");
                runOperation();
            }

            @Override
            public void onConnectionFailed(MdaSdkResult error) {
                /*
                 * Prevent double run on timeout.
                 * If onConnectionFailed is called, we should cancel our timeoutRunnable to prevent duplicate call on timeout.
                 */
                MdaSdkCore
                        .getInstance()
                        .removeCallbacks(timeoutRunnable);
                fail(error);
            }

            @Override
            public void onDisconnected() {
                if (timedOut) {
                    return;
                }

                MdaSdkLogger.w("MdaClient is disconnected from MdaIdentityService");
                // An unexpected disconnect hands recovery to the manager instead of failing this
                // operation.
                clientManager.reconnectIfInstalled();
            }
        });
    }

    public MdaClientOperation timeout(long timeoutMS) {
        // Zero is accepted; only negative values are rejected.
        if (timeoutMS < 0) {
            throw new InvalidParameterException("Parameter timeoutMS is negative");
        }

        timeoutMs = timeoutMS;
        return this;
    }
}
