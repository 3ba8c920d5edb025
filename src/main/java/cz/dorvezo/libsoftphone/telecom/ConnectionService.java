/*
 * The SDK's self-managed Telecom ConnectionService. While Telecom has it bound there is one
 * instance, which the voice unit asks for the audio routing of the current connection. Calls the
 * engine reports go to Telecom as new incoming calls; the connections Telecom then asks for stand
 * for the engine call whose event id the request carries. The state tells the engine where the
 * service is.
 */
package cz.dorvezo.libsoftphone.telecom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.support.features.SystemFeatures;
import cz.dorvezo.libsoftphone.telecom.compat.ConnectionCompat;
import cz.dorvezo.libsoftphone.telecom.data.ConnectionAudioInfo;

@TargetApi(28)
public class ConnectionService extends android.telecom.ConnectionService {
    private static final Log LOG = new Log(ConnectionService.class);

    /** Extra of a connection request: the engine's event id of the call. */
    static final String EXTRA_EVENT_ID = "cz.dorvezo.libsoftphone.telecom.EVENT_ID";
    private static final String PHONE_ACCOUNT_ID = "softphone";

    @Nullable
    private static volatile ConnectionService sInstance = null;
    @NonNull
    private static volatile ConnectionServiceNative.State sState = ConnectionServiceNative.State.Idle;
    private static final List<Consumer<ConnectionService>> sAwaiting = new ArrayList<>();

    private final MutableLiveData<ConnectionAudioInfo> mConnectionAudioInfo =
            new MutableLiveData<>(ConnectionAudioInfo.unknown());

    @Nullable
    public static ConnectionService getInstance() {
        return sInstance;
    }

    public static boolean hasInstance() {
        return sInstance != null;
    }

    @NonNull
    public static ConnectionServiceNative.State getState() {
        return sState;
    }

    private static void setState(@NonNull ConnectionServiceNative.State state) {
        sState = state;
        ConnectionServiceNative.notifyStateChanged(state);
    }

    /**
     * Runs the consumer with the instance: at once when there is one, else when Telecom binds the
     * service. Disposing the handle drops a consumer still waiting.
     */
    @NonNull
    public static Disposable awaitInstance(@NonNull Consumer<ConnectionService> consumer) {
        ConnectionService instance = sInstance;
        if (instance != null) {
            consumer.accept(instance);
            return Disposable.disposed();
        }
        synchronized (sAwaiting) {
            instance = sInstance;
            if (instance == null) {
                sAwaiting.add(consumer);
            }
        }
        if (instance != null) {
            consumer.accept(instance);
            return Disposable.disposed();
        }
        return Disposable.fromRunnable(() -> {
            synchronized (sAwaiting) {
                sAwaiting.remove(consumer);
            }
        });
    }

    @NonNull
    static PhoneAccountHandle getPhoneAccountHandle(@NonNull Context context) {
        return new PhoneAccountHandle(new ComponentName(context, ConnectionService.class), PHONE_ACCOUNT_ID);
    }

    /** Registers the self-managed phone account and tells Telecom about an incoming engine call. */
    @SuppressLint("MissingPermission")
    public static void reportCall(@NonNull Context context, @NonNull CallEvent event) {
        TelecomManager telecomManager = SystemFeatures.getTelecomManager(context);
        if (telecomManager == null) {
            LOG.error("Can't report call %d, no TelecomManager", event.getEventId());
            setState(ConnectionServiceNative.State.Error);
            return;
        }
        setState(ConnectionServiceNative.State.ReportingCall);
        PhoneAccountHandle handle = getPhoneAccountHandle(context);
        try {
            telecomManager.registerPhoneAccount(PhoneAccount.builder(handle, AndroidUtil.getApplicationId())
                    .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                    .build());
            Bundle extras = new Bundle();
            Bundle callExtras = new Bundle();
            callExtras.putLong(EXTRA_EVENT_ID, event.getEventId());
            extras.putBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, callExtras);
            telecomManager.addNewIncomingCall(handle, extras);
        } catch (RuntimeException e) {
            LOG.error("Can't report call %d: %s", event.getEventId(), e);
            setState(ConnectionServiceNative.State.Error);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        List<Consumer<ConnectionService>> awaiting;
        synchronized (sAwaiting) {
            awaiting = new ArrayList<>(sAwaiting);
            sAwaiting.clear();
        }
        for (Consumer<ConnectionService> consumer : awaiting) {
            consumer.accept(this);
        }
    }

    @Override
    public void onDestroy() {
        if (sInstance == this) {
            sInstance = null;
        }
        setState(ConnectionServiceNative.State.Idle);
        super.onDestroy();
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle account, ConnectionRequest request) {
        setState(ConnectionServiceNative.State.CreatingIncomingConnection);
        return createConnection(request, false);
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle account, ConnectionRequest request) {
        setState(ConnectionServiceNative.State.CreatingOutgoingConnection);
        return createConnection(request, true);
    }

    @Override
    public void onCreateIncomingConnectionFailed(PhoneAccountHandle account, ConnectionRequest request) {
        LOG.error("Telecom refused the incoming connection");
        setState(ConnectionServiceNative.State.Error);
    }

    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle account, ConnectionRequest request) {
        LOG.error("Telecom refused the outgoing connection");
        setState(ConnectionServiceNative.State.Error);
    }

    @NonNull
    private Connection createConnection(@NonNull ConnectionRequest request, boolean outgoing) {
        Bundle extras = request.getExtras();
        long eventId = extras != null ? extras.getLong(EXTRA_EVENT_ID, -1) : -1;
        ConnectionCompat.ConnectionApi connection = ConnectionCompat.createConnection(new CallEvent(eventId), outgoing);
        connection.setAudioRoutingCallback(mConnectionAudioInfo::postValue);
        ConnectionServiceNative.notifyNewConnection(connection);
        setState(ConnectionServiceNative.State.Established);
        return connection;
    }

    /** The audio routing of the first connection, or null while there is none. */
    @Nullable
    public ConnectionAudioRouting getCurrentAudioRouting() {
        Collection<Connection> connections = getAllConnections();
        return connections.isEmpty() ? null : ConnectionCompat.audioRouting(connections.iterator().next());
    }

    @NonNull
    public LiveData<ConnectionAudioInfo> observeConnectionAudioInfo() {
        return mConnectionAudioInfo;
    }
}
