/*
 * Base activity that ties a critical alarm session to its own lifecycle through a
 * MdaCriticalAlarmActivityDelegate. onCreate builds the delegate and closes any session it holds,
 * onStart activates the session named in the launch intent, and finish or onDestroy close it.
 * Subclasses use the protected methods to close the session early or to be told when activation
 * fails.
 */
package com.zenvovo.imda.sdk.notifications;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvovo.imda.sdk.client.MdaClientOperation;
import com.zenvovo.imda.sdk.utils.ActivityUtils;

public class MdaAlarmSessionTrackingActivity extends AppCompatActivity {

    private MdaCriticalAlarmActivityDelegate delegate;

    /**
     * Use this method when it's required close the currently opened session.
     */
    protected final void closeCriticalAlarmSession() {
        delegate.closeCriticalAlarmSession();
    }

    @Override
    public void finish() {

        // Lock task is stopped before the session closes; ActivityUtils logs a failure instead of
        // throwing, so finish always goes on to close the session.
        ActivityUtils.stopLockTask(this);
        delegate.onFinish();
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        delegate = new MdaCriticalAlarmActivityDelegate(getApplicationContext());

        // make sure no session is open
        delegate.onFinish();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        delegate.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();

        delegate.onStart(getIntent());
    }

    /**
     * The delegate is only created in onCreate, so calling this or closeCriticalAlarmSession
     * before onCreate throws NullPointerException.
     */
    protected void setOnAlarmSessionActivationFailedListener(MdaClientOperation.IMdaFailureOperationRunnable listener) {
        delegate.setOnAlarmSessionActivationFailedListener(listener);
    }
}
