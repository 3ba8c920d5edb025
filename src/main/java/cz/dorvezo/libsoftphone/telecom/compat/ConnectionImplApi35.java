/*
 * The connection of one engine call from Android 15 on; it routes audio as the API 26 one does.
 */
package cz.dorvezo.libsoftphone.telecom.compat;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.event.CallEvent;

@TargetApi(35)
class ConnectionImplApi35 extends ConnectionImplApi34 {
    ConnectionImplApi35(@NonNull CallEvent call, boolean outgoing) {
        super(call, outgoing);
    }
}
