/*
 * The connection of one engine call: self-managed and VoIP, dialing when outgoing and ringing
 * when incoming. Hold and unhold go to the engine; the audio route follows Telecom's
 * CallAudioState, which is reported to the routing callback and changed on request.
 */
package cz.dorvezo.libsoftphone.telecom.compat;

import android.annotation.TargetApi;
import android.telecom.CallAudioState;
import android.telecom.Conferenceable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.telecom.NativeConferenceable;
import cz.dorvezo.libsoftphone.telecom.data.ConnectionAudioInfo;
import cz.dorvezo.libsoftphone.telecom.data.ConnectionAudioInfo.ConnectionAudioType;

@TargetApi(26)
@SuppressWarnings("deprecation")
class ConnectionImplApi26 extends ConnectionCompat.ConnectionApi {

    @NonNull
    private final CallEvent mCallEvent;
    @Nullable
    private Callback mAudioRoutingCallback;

    ConnectionImplApi26(@NonNull CallEvent call, boolean outgoing) {
        mCallEvent = call;
        setConnectionProperties(PROPERTY_SELF_MANAGED);
        setConnectionCapabilities(CAPABILITY_HOLD | CAPABILITY_SUPPORT_HOLD | CAPABILITY_MUTE);
        setAudioModeIsVoip(true);
        if (outgoing) {
            setDialing();
        } else {
            setRinging();
        }
    }

    @NonNull
    @Override
    public CallEvent getCallEvent() {
        return mCallEvent;
    }

    @Override
    public void onHold() {
        log().info("onHold: %d", getCallEvent().getEventId());
        Instance.Calls.setHeld(getCallEvent(), true);
        setOnHold();
    }

    @Override
    public void onUnhold() {
        log().info("onUnhold: %d", getCallEvent().getEventId());
        Instance.Calls.setHeld(getCallEvent(), false);
        setActive();
    }

    @Override
    public void setConferenceables(@NonNull NativeConferenceable[] conferenceables) {
        List<Conferenceable> others = new ArrayList<>();
        for (NativeConferenceable conferenceable : conferenceables) {
            if (conferenceable != this) {
                others.add(conferenceable.toConferenceable());
            }
        }
        setConferenceables(others);
    }

    @NonNull
    @Override
    public Conferenceable toConferenceable() {
        return this;
    }

    @NonNull
    @Override
    public ConnectionAudioType getAudioType() {
        CallAudioState state = getCallAudioState();
        return state == null ? ConnectionAudioType.UNKNOWN : fromRoute(state.getRoute());
    }

    @Override
    public void setAudioType(@NonNull ConnectionAudioType audioType) {
        int route = toRoute(audioType);
        if (route != 0) {
            setAudioRoute(route);
        }
    }

    @Override
    public void setAudioRoutingCallback(@Nullable Callback audioRoutingCallback) {
        mAudioRoutingCallback = audioRoutingCallback;
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        Callback callback = mAudioRoutingCallback;
        if (callback == null || state == null) {
            return;
        }
        Set<ConnectionAudioType> available = EnumSet.noneOf(ConnectionAudioType.class);
        for (int route : new int[]{CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_BLUETOOTH,
                CallAudioState.ROUTE_WIRED_HEADSET, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_STREAMING}) {
            if ((state.getSupportedRouteMask() & route) != 0) {
                available.add(fromRoute(route));
            }
        }
        callback.onConnectionAudioRoutingChanged(new ConnectionAudioInfo(fromRoute(state.getRoute()), available));
    }

    @NonNull
    private static ConnectionAudioType fromRoute(int route) {
        switch (route) {
            case CallAudioState.ROUTE_EARPIECE:
                return ConnectionAudioType.EARPIECE;
            case CallAudioState.ROUTE_BLUETOOTH:
                return ConnectionAudioType.BLUETOOTH;
            case CallAudioState.ROUTE_WIRED_HEADSET:
                return ConnectionAudioType.WIRED_HEADSET;
            case CallAudioState.ROUTE_SPEAKER:
                return ConnectionAudioType.SPEAKER;
            case CallAudioState.ROUTE_STREAMING:
                return ConnectionAudioType.STREAMING;
            default:
                return ConnectionAudioType.UNKNOWN;
        }
    }

    private static int toRoute(@NonNull ConnectionAudioType audioType) {
        switch (audioType) {
            case EARPIECE:
                return CallAudioState.ROUTE_EARPIECE;
            case BLUETOOTH:
                return CallAudioState.ROUTE_BLUETOOTH;
            case WIRED_HEADSET:
                return CallAudioState.ROUTE_WIRED_HEADSET;
            case SPEAKER:
                return CallAudioState.ROUTE_SPEAKER;
            case STREAMING:
                return CallAudioState.ROUTE_STREAMING;
            default:
                return 0;
        }
    }
}
