/*
 * Implements a telecom conference whose user actions are turned into calls on the SDK's conference
 * API. Hold, unhold, merge and separate update the SDK's active conference and call state, while
 * disconnect and close tear down the telecom side. DTMF goes only to the first connection.
 * Connection queries read the platform connection list and cast each entry to NativeConnection, so
 * every connection added must be one.
 */
package cz.dorvezo.libsoftphone.telecom.compat;

import android.annotation.TargetApi;
import android.telecom.Conferenceable;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.telecom.NativeConferenceable;
import cz.dorvezo.libsoftphone.telecom.NativeConnection;
import cz.dorvezo.libsoftphone.telecom.TelecomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@TargetApi(23)
class ConferenceImplApi23 extends ConnectionCompat.ConferenceApi {
    @NonNull
    private final String mConferenceId;

    public ConferenceImplApi23(@NonNull String conferenceId, @NonNull PhoneAccountHandle phoneAccount) {
        super(phoneAccount);
        log().info("Creating conference : %s, %s", conferenceId, phoneAccount);
        mConferenceId = conferenceId;
        // Capability flags are fixed once here and not changed later in this class.
        setConnectionCapabilities(12483);
    }

    @Nullable
    private NativeConnection getCurrentConnection() {
        // Index 0 is the DTMF target; null when the conference has no connections.
        return getConnectionAt(0);
    }

    @Override
    protected void close() {
        log().info("onDestroy");
        destroy();
    }

    @Override
    @NonNull
    public String getConferenceId() {
        return mConferenceId;
    }

    @Nullable
    @Override
    protected NativeConnection getConnectionAt(int id) {
        // An index at or beyond the size returns null; for example with two connections, index 2
        // is rejected.
        if (getConnections().size() <= id) {
            log().info("Can't find connection for index : %s, connection count: %s, %s", id , getConnectionCount());
            return null;
        }
        return ConnectionCompat.nativeConnection(getConnections().get(id));
    }

    @Override
    protected int getConnectionCount() {
        return getConnections().size();
    }

    @Override
    protected void addConnection(@NonNull NativeConnection connection){
        // The cast works only because NativeConnection derives from Connection; it calls the
        // platform overload, not this method.
        addConnection((Connection) connection);
    }

    @Override
    public void onDisconnect() {
        log().info("onDisconnect: %s", mConferenceId);
        // Each child connection is disconnected first, then the conference is marked locally
        // disconnected and destroyed.
        for (Connection connection : getConnections()) {
            connection.onDisconnect();
        }
        setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
        destroy();
    }

    @Override
    public void onHold() {
        log().info("onHold: %s", mConferenceId);
        // If this conference is the active one, clearing the active conference holds it; otherwise
        // each of its calls is held on its own. Both paths then report hold to telecom.
        if (Objects.equals(Instance.Calls.Conferences.getActive(), mConferenceId)) {
            Instance.Calls.Conferences.setActive((String) null);
        } else {
            for (CallEvent call : Instance.Calls.Conferences.getCalls(mConferenceId))
                Instance.Calls.setHeld(call, true);
        }
        setOnHold();
    }

    @Override
    public void onMerge(Connection connection) {
        log().info("onMerge: %s", connection);
        CallEvent calledId = ConnectionCompat.nativeConnection(connection).getCallEvent();
        String previousConference = Instance.Calls.Conferences.get(calledId);
        // Merging a call already in this conference is refused, since moving it would change
        // nothing.
        if (mConferenceId.equals(previousConference)) {
            log().warning("can't merge same conferences with id: %s", mConferenceId);
            return;
        }
        // A new id is generated; the given call and then all of this conference's calls are moved
        // to it, and it becomes active. For example, merging a lone call into conference A leaves
        // both under one new id.
        String newConferenceId = Instance.Calls.Conferences.generate("newConf");
        Instance.Calls.Conferences.move(calledId, newConferenceId);
        TelecomUtil.moveCalls(mConferenceId, newConferenceId);
        Instance.Calls.Conferences.setActive(newConferenceId);
    }

    @Override
    public void onPlayDtmfTone(char c) {
        log().info("onPlayDtmfTone: %s, %s", mConferenceId, c);
        NativeConnection currentConnection = getCurrentConnection();
        if (currentConnection != null) {
            currentConnection.onPlayDtmfTone(c);
        }
    }

    @Override
    public void onSeparate(Connection connection) {
        log().info("onSeparate: %s", connection);
        NativeConnection nativeConnection = ConnectionCompat.nativeConnection(connection);
        // The false argument is passed unchanged to the SDK split call for the separated call.
        Instance.Calls.Conferences.split(nativeConnection.getCallEvent(), false);
    }

    @Override
    public void onStopDtmfTone() {
        log().info("onStopDtmfTone: %s", mConferenceId);
        NativeConnection currentConnection = getCurrentConnection();
        if (currentConnection != null) {
            currentConnection.onStopDtmfTone();
        }
    }

    @Override
    public void onUnhold() {
        log().info("onUnhold: %s", mConferenceId);
        // SDK state is updated before the telecom state, mirroring the order in onHold.
        Instance.Calls.Conferences.setActive(mConferenceId);
        setActive();
    }

    @Override
    protected void removeConnection(@NonNull NativeConnection connection) {
        removeConnection((Connection) connection);
    }

    @Override
    public void setConferenceables(@NonNull NativeConferenceable[] conferenceables) {
        // Only entries that are platform Connections are kept; any other conferenceable is
        // dropped.
        List<Connection> connections = new ArrayList<>();
        for (NativeConferenceable conferenceable : conferenceables) {
            if (conferenceable instanceof Connection) {
                connections.add((Connection) conferenceable);
            }
        }
        setConferenceableConnections(connections);
    }

    @Override
    protected void setOnHold(boolean onHold) {
        if (onHold) {
            setOnHold();
        } else {
            setActive();
        }
    }

    @Override
    @NonNull
    public Conferenceable toConferenceable() {
        // The conference is itself a platform Conferenceable, so it returns itself.
        return this;
    }
}
