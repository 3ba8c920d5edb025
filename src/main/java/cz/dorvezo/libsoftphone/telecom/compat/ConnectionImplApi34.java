/*
 * The connection of one engine call from Android 14 on; it routes audio as the API 26 one does.
 */
package cz.dorvezo.libsoftphone.telecom.compat;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.event.CallEvent;

@TargetApi(34)
class ConnectionImplApi34 extends ConnectionImplApi26 {
    ConnectionImplApi34(@NonNull CallEvent call, boolean outgoing) {
        super(call, outgoing);
    }
}
