/*
 * Holds at most one open critical alarm session for an activity. onStart reads a session UUID from
 * the intent and asks the MDA client, with a 500 ms timeout, to activate it, storing the session
 * the client returns. Closing calls close on that session and drops the reference. When activation
 * fails, the MdaSdkResult is logged and passed to an optional listener.
 */
package com.zenvovo.imda.sdk.notifications;

import android.content.Context;
import android.content.Intent;

import com.zenvovo.imda.sdk.client.IMdaClient;
import com.zenvovo.imda.sdk.client.MdaClientManager;
import com.zenvovo.imda.sdk.client.MdaClientOperation;
import com.zenvovo.imda.sdk.common.MdaSdkResult;
import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.util.UUID;

/**
 * Delegate for the MdaAlarmSessionTrackingActivity that tracks the critical alarm session.
 */
public class MdaCriticalAlarmActivityDelegate {

    /**
     * Null while no session is open; it is set only by a successful activation and cleared by
     * closeCriticalAlarmSession.
     */
    private IMdaCriticalAlarmSession session;
    /**
     * Optional; it may stay null, in which case failures are only logged.
     */
    private MdaClientOperation.IMdaFailureOperationRunnable failureListener;

    private Context context;

    public MdaCriticalAlarmActivityDelegate(Context applicationContext) {
        this.context = applicationContext;
    }

    private void activateSession(Intent intent) {

        if (intent == null) {
            return;
        }

        final UUID sessionId = (UUID)intent.getSerializableExtra("MDA_EXTRA_CRITICAL_ALARM_SESSION_ID");
        if (sessionId == null) {
            return;
        }

        // The same UUID as the open session means onStart ran again without a close in between, so
        // activation is skipped; a different UUID closes the open session and goes on to activation.
        if (session != null && sessionId.equals(session.getUuid())) {
            // the session has been already activated, skip the double activation
            MdaSdkLogger.i("Critical Alarm: #3 : Skipped Critical Alarm session activation as the session has already been activated.");
            return;
        }

        closeCriticalAlarmSession();

        // activate the session
        MdaClientManager.getInstance(context)
                .call((MdaClientOperation.IMdaOperationRunnable) (IMdaClient client) -> {
                    // The field is set inside the client callback, so the session only counts as
                    // open once the client has actually returned it.
                    session = client.activateCriticalAlarmSession(sessionId);
                    MdaSdkLogger.i("Critical Alarm: #3 : Critical Alarm session activation succeeded");
                })
                .timeout(500L)
                .onFailure((MdaSdkResult result) -> {

                    MdaSdkLogger.i("Critical Alarm: #3 : Failed to activate Critical Alarm session. Error: " + result.name());
                    if (failureListener != null) {
                        failureListener.run(result);
                    }
                })
                .run();
    }

    /**
     * Use this method when it's required close the currently opened session.
     */
    public void closeCriticalAlarmSession() {
        // if session is already closed, do nothing
        if (session == null) {
            return;
        }

        MdaSdkLogger.i("Critical Alarm: #4 : Closing Critical Alarm session");

        // close this session
        session.close();
        // Clearing the reference turns later calls into no-ops, so onFinish and onDestroy can both
        // run without closing the session twice.
        session = null;
    }

    public void onDestroy() {
        closeCriticalAlarmSession();
    }

    public void onFinish() {
        closeCriticalAlarmSession();
    }

    public void onStart(Intent intent) {
        activateSession(intent);
    }

    public void setOnAlarmSessionActivationFailedListener(MdaClientOperation.IMdaFailureOperationRunnable listener) {
        this.failureListener = listener;
    }
}
