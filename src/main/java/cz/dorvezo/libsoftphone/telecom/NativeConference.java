/*
 * Declares the telecom conference contract that native code drives through JNI: adding, removing
 * and indexing connections, holding and closing. Subclasses supply the behaviour; the class binds
 * a Conference to a phone account and marks the members for native access.
 */
package cz.dorvezo.libsoftphone.telecom;

import android.annotation.TargetApi;
import android.telecom.Conference;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

@TargetApi(23)
@Keep
public abstract class NativeConference extends Conference implements NativeConferenceable {

    /**
     * The phone account is passed straight to the platform Conference.
     */
    public NativeConference(@NonNull PhoneAccountHandle phoneAccount) {
        super(phoneAccount);
    }

    @JNI
    protected abstract void addConnection(@NonNull NativeConnection connection);

    @JNI
    protected abstract void close();

    @JNI
    @NonNull
    public abstract String getConferenceId();

    /**
     * Nullable so that an index with no connection can report that without throwing.
     */
    @JNI
    @Nullable
    protected abstract NativeConnection getConnectionAt(int id);

    @JNI
    protected abstract int getConnectionCount();

    @JNI
    protected abstract void removeConnection(@NonNull NativeConnection connection);

    @JNI
    protected abstract void setOnHold(boolean onHold);
}
