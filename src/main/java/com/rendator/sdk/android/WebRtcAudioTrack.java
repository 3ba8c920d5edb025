package com.rendator.sdk.android;

/**
 * Playout side of the audio engine. Only the dump switch is reached from Java: the name of the
 * file the played audio is written to while a dump runs.
 */
class WebRtcAudioTrack {
    private static String sDumpName;

    static synchronized void StartAudioDump(String name) {
        sDumpName = name;
    }

    static synchronized void StopAudioDump() {
        sDumpName = null;
    }
}
