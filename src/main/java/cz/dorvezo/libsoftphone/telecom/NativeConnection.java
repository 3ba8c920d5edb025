/*
 * A Telecom connection standing for one engine call (its CallEvent).
 */
package cz.dorvezo.libsoftphone.telecom;

import android.annotation.TargetApi;
import android.telecom.Connection;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.event.CallEvent;

@TargetApi(23)
@Keep
public abstract class NativeConnection extends Connection implements NativeConferenceable {
    @JNI
    @NonNull
    public abstract CallEvent getCallEvent();
}
