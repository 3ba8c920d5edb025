/*
 * Gives native code the audio routes: the available ones, the current one, route selection, and
 * whether only a Bluetooth watch is connected. Route changes are forwarded back through native
 * callbacks. The constructor builds the Bluetooth owner, watch detector and device provider once,
 * and resolveApi picks the route API on top of them again on every onStart. Between onResume and
 * onPause the chosen API is initialized and reports to this class through AudioRouting.Callback.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioDevicesProvider;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouteManagerApi;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouting;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat.AudioManagerApiFactoryCompat;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPIOwner;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;
import cz.dorvezo.libsoftphone.telecom.ConnectionService;

import java.util.Objects;

@Keep
public class AudioRouteManager extends VoiceUnitManager implements AudioRouting.Callback {
    private static final Log LOG = VoiceUnitLog.createLog(AudioRouteManager.class);

    @NonNull
    private final AudioManager mAudioManager;
    @NonNull
    private final BluetoothAPIOwner mBluetoothAPIOwner;
    @NonNull
    private final BluetoothWatchDetector mBluetoothWatchDetector;
    @NonNull
    private AudioDevicesProvider mAudioDevicesProvider;
    @NonNull
    private AudioRouteManagerApi mAudioRouteManagerApi;

    // --------------------------------------------------------------------------
    // Initialization

    @JNI
    public AudioRouteManager() {
        AudioManager audioManager = AndroidUtil.getSystemService(AudioManager.class);
        // Fails with NullPointerException when no AudioManager is available, since every helper
        // built below depends on it.
        Objects.requireNonNull(audioManager);
        mAudioManager = audioManager;
        mBluetoothAPIOwner = new BluetoothAPIOwner();
        mBluetoothWatchDetector = AudioManagerApiFactoryCompat.createBluetoothWatchDetector(
                mAudioManager,
                mBluetoothAPIOwner
        );
        mAudioDevicesProvider = AudioManagerApiFactoryCompat.createAudioDeviceProvider(
                mAudioManager,
                mBluetoothWatchDetector
        );
        // Resolved here so the NonNull field is already set before onStart runs.
        mAudioRouteManagerApi = resolveApi();
    }

    // --------------------------------------------------------------------------
    // Lifecycle

    @Override
    public void onStart() {
        // Resolved again because the ConnectionService check may give a different answer at start
        // than at construction. The new API is initialized only in the following onResume.
        mAudioRouteManagerApi = resolveApi();
        LOG.info("Using %s", mAudioRouteManagerApi);
    }

    @Override
    public void onResume() {
        mAudioRouteManagerApi.onInitialize();
        mAudioRouteManagerApi.setCallback(this);
    }

    @Override
    public void onPause() {
        // Detaches the callback before deinitializing, which is the reverse of the order used in
        // onResume.
        mAudioRouteManagerApi.setCallback(null);
        mAudioRouteManagerApi.onDeinitialize();
    }

    // --------------------------------------------------------------------------
    // Utilities

    @NonNull
    private AudioRouteManagerApi resolveApi() {
        // Android 9 (API 28) or newer with a ConnectionService uses the connection-service route
        // manager. Otherwise routes come from the device provider and the Bluetooth owner.
        if (Build.VERSION.SDK_INT >= 28 && ConnectionService.hasInstance()) {
            return AudioManagerApiFactoryCompat.createConnectionServiceAudioRouteManager(mAudioManager);
        } else {
            return AudioManagerApiFactoryCompat.createAudioRouteManager(mAudioManager, mAudioDevicesProvider, mBluetoothAPIOwner);
        }
    }

    // --------------------------------------------------------------------------
    // Api callbacks

    @Override
    public void onAudioRouteChanged() {
        onRouteChanged();
    }

    @Override
    public void onAvailableAudioRoutesChanged() {
        onAvailableRoutesChanged();
    }

    // --------------------------------------------------------------------------
    // JNI

    @JNI
    @NonNull
    protected AudioRoute[] getAvailableRoutes() {
        // Copies the API's route list into an array; an empty list gives an empty array, never
        // null.
        return mAudioRouteManagerApi.getAvailableRoutes().toArray(new AudioRoute[0]);
    }

    @JNI
    @NonNull
    protected AudioRoute getRoute() {
        return mAudioRouteManagerApi.getCurrentRoute();
    }

    @JNI
    protected void setRoute(@NonNull AudioRoute route, boolean force) {
        LOG.info("setRoute %s", route);
        // force is passed through unchanged; what it does is up to the resolved API.
        mAudioRouteManagerApi.setCurrentRoute(route, force);
    }

    @JNI
    protected boolean hasOnlyBluetoothWatch() {
		final boolean hasOnlyBluetoothWatch = mBluetoothWatchDetector.hasOnlyBluetoothWatch();
        LOG.info("Has only bluetooth watch %b", hasOnlyBluetoothWatch);
        return hasOnlyBluetoothWatch;
    }

    @JNI
    private native void onAvailableRoutesChanged();

    @JNI
    private native void onRouteChanged();
}
