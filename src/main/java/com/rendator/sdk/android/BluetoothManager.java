package com.rendator.sdk.android;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes call audio over a Bluetooth headset (SCO). One instance per process, started while a
 * phone is running.
 */
class BluetoothManager {
    private static BluetoothManager sInstance;
    private static boolean sStarted = false;
    private final AudioManager audioManager;

    private BluetoothManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    static synchronized BluetoothManager Instance(Context context) {
        if (sInstance == null) {
            sInstance = new BluetoothManager(context);
        }
        return sInstance;
    }

    static synchronized boolean isStarted() {
        return sStarted;
    }

    synchronized void start() {
        sStarted = true;
    }

    synchronized void stop() {
        stopScoAudio();
        sStarted = false;
    }

    void startScoAudio() {
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    void stopScoAudio() {
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
    }
}
