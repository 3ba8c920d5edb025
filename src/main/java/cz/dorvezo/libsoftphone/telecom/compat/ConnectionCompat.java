/*
 * Groups the abstract connection and conference types with factory and cast helpers so callers do
 * not choose API-level classes themselves. createConnection picks an implementation by the running
 * SDK level, and createConference always makes the API 23 conference. The cast helpers assume
 * every platform Connection or Conference in play came from these factories.
 */
package cz.dorvezo.libsoftphone.telecom.compat;

import android.annotation.TargetApi;
import android.os.Build;
import android.telecom.Conference;
import android.telecom.Connection;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.telecom.ConnectionAudioRouting;
import cz.dorvezo.libsoftphone.telecom.ConnectionLogger;
import cz.dorvezo.libsoftphone.telecom.NativeConference;
import cz.dorvezo.libsoftphone.telecom.NativeConnection;

@TargetApi(23)
public interface ConnectionCompat {

    /**
     * Base for connection implementations, adding audio routing and logging to NativeConnection.
     */
    abstract class ConnectionApi
            extends NativeConnection
            implements
            ConnectionAudioRouting,
            ConnectionLogger {
    }

    abstract class ConferenceApi
            extends NativeConference
            implements
            ConnectionLogger {
        public ConferenceApi(@NonNull PhoneAccountHandle phoneAccount) {
            super(phoneAccount);
        }
    }

    @NonNull
    static ConnectionApi createConnection(@NonNull CallEvent call, boolean outgoing) {
        // SDK 35 and up gets the API 35 class and SDK 34 gets the API 34 class; everything below
        // uses the API 26 class, so SDK 33 gets the API 26 one.
        if (Build.VERSION.SDK_INT >= 35) {
            return new ConnectionImplApi35(call, outgoing);
        } else if (Build.VERSION.SDK_INT >= 34) {
            return new ConnectionImplApi34(call, outgoing);
        } else {
            return new ConnectionImplApi26(call, outgoing);
        }
    }

    @NonNull
    static ConferenceApi createConference(@NonNull String id, @NonNull PhoneAccountHandle phoneAccount) {
        return new ConferenceImplApi23(id, phoneAccount);
    }

    @NonNull
    static NativeConnection nativeConnection(@NonNull Connection connection) {
        // Throws ClassCastException if the connection was not built as a NativeConnection.
        return (NativeConnection) connection;
    }

    @NonNull
    static ConnectionAudioRouting audioRouting(@NonNull Connection connection) {
        // Valid only for connections from createConnection, since ConnectionApi adds the routing
        // interface.
        return (ConnectionAudioRouting) connection;
    }

    @NonNull
    static NativeConference nativeConference(@NonNull Conference conference) {
        return (NativeConference) conference;
    }
}
