/*
 * The privileged context that keeps the process elevated for calls (the phone call privilege and
 * its foreground service); it reports to the elevation state manager when it started or failed.
 */
package cz.dorvezo.libsoftphone.internal.service;

import androidx.annotation.NonNull;

import java.util.EnumSet;

import cz.dorvezo.libsoftphone.internal.process.Privilege;
import cz.dorvezo.libsoftphone.internal.process.PrivilegedContext;

public class ElevatedContext extends PrivilegedContext {
    @NonNull
    private final ElevationStateChanged mListener;

    public ElevatedContext(@NonNull ElevationStateChanged listener) {
        super(EnumSet.of(Privilege.PhoneCall));
        mListener = listener;
    }

    @Override
    protected void onStart() {
        mListener.onSuccess();
    }

    @Override
    protected void onStartFailed(EnumSet<Privilege> privileges, Throwable error) {
        mListener.onFailure(privileges, error);
    }
}
