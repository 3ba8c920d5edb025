package com.solmero.settings;

import android.app.Activity;

import com.solmero.start.StartProgram;
import com.solmero.ttandroid.api.TT;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Signs in and runs the first sync as InboxActivity does on its first launch (TT.sync), so the
 * organizations, roster and settings the settings, roles, schedule and teams screens read are there.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static Activity as(String email, String password) throws Exception {
        Activity signIn = StartProgram.signIn(email, password);
        // A crash on the main looper is reported here instead of ending the test JVM (the crash
        // reporter's handler exits the process).
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.out.println("Uncaught in " + thread.getName());
            error.printStackTrace(System.out);
        });
        AtomicBoolean done = new AtomicBoolean();
        TT.getInstance().sync(new TT.SyncListener() {
            @Override
            public void onSyncComplete() {
                done.set(true);
            }

            @Override
            public void onSyncFailed(Throwable error) {
                throw new AssertionError("sync failed", error);
            }
        });
        StartProgram.idleUntil(done::get);
        return signIn;
    }
}
