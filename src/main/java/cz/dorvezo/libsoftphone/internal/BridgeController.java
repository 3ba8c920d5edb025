/*
 * The engine's audio bridge; Mode is what the bridge is playing or recording, which decides the
 * audio focus it asks for.
 */
package cz.dorvezo.libsoftphone.internal;

import cz.dorvezo.ali.JNI;

public final class BridgeController {
    private BridgeController() {
    }

    @JNI
    public enum Mode {
        Call,
        Ringtone,
        Playback,
        DTMF,
        Record
    }
}
