/*
 * Bridges the telecom ConnectionService to native code through JNI. Native code reaches static
 * getState, hasInstance and getInstance; getInstance wraps the current ConnectionService, and the
 * instance methods read its connections and conferences cast to the Native types or add
 * conferences to it. In the other direction, notifyStateChanged and notifyNewConnection forward
 * Java events to native callbacks. @Keep keeps the class and members under their names for JNI
 * lookup.
 */
package cz.dorvezo.libsoftphone.telecom;

import android.annotation.TargetApi;
import android.telecom.Connection;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.telecom.compat.ConnectionCompat;

@TargetApi(28)
@Keep
class ConnectionServiceNative {
    @NonNull
    private final ConnectionService mDelegate;

    /**
     * Private, so wrappers are made only by getInstance.
     */
    private ConnectionServiceNative(@NonNull ConnectionService delegate) {
        mDelegate = delegate;
    }

    @JNI
    @Nullable
    private static ConnectionServiceNative getInstance() {
        // A new wrapper is made on each call; null tells native code there is no live service.
        ConnectionService instance = ConnectionService.getInstance();
        if (instance != null) {
            return new ConnectionServiceNative(instance);
        }
        return null;
    }

    @JNI
    private static State getState() {
        return ConnectionService.getState();
    }

    @JNI
    private static boolean hasInstance() {
        return ConnectionService.hasInstance();
    }

    @JNI
    @NonNull
    NativeConference[] getConferences() {
        return mDelegate.getAllConferences().stream()
                .map(ConnectionCompat::nativeConference)
                .toArray(NativeConference[]::new);
    }

    @JNI
    int getConnectionCount() {
        // Builds the whole converted array just to count it.
        return getConnections().length;
    }

    @JNI
    @NonNull
    NativeConnection[] getConnections() {
        return mDelegate.getAllConnections().stream()
                .map(ConnectionCompat::nativeConnection)
                .toArray(NativeConnection[]::new);
    }

    @JNI
    @Nullable
    NativeConnection connectionForCall(@NonNull CallEvent call) {
        // Linear scan by event id; the first connection whose call has the same id wins, and null
        // means no connection carries that call.
        long eventId = call.getEventId();
        for (NativeConnection connection : getConnections()) {
            if (connection.getCallEvent().getEventId() == eventId) {
                return connection;
            }
        }
        return null;
    }

    @JNI
    private static void reportCall(@NonNull CallEvent event) {
        // Static because reporting a call does not need an existing service instance; it uses the
        // application context.
        ConnectionService.reportCall(AndroidUtil.getContext(), event);
    }

    @JNI
    void addConference(@NonNull NativeConference conference) {
        mDelegate.addConference(conference);
    }

    /**
     * Java-side entry point that forwards to the native callback.
     */
    static void notifyStateChanged(@NonNull State state) {
        onStateChanged(state);
    }

    @JNI
    private static native void onStateChanged(@NonNull State state);

    static void notifyNewConnection(@NonNull Connection connection) {
        // The platform Connection is cast to NativeConnection, so it must have been created as
        // one.
        onNewConnection(ConnectionCompat.nativeConnection(connection));
    }

    @JNI
    private static native void onNewConnection(@NonNull NativeConnection connection);

    /**
     * Service states reported to native code through onStateChanged and read back by getState.
     */
    @JNI
    public enum State {
        Idle,
        ReportingCall,
        CreatingOutgoingConnection,
        CreatingIncomingConnection,
        Established,
        Error
    }

}
