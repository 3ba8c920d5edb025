/*
 * The lifecycle of a part of the voice unit (audio mode, routing, focus, recording), driven by the
 * voice unit's LifecycleRegistry.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit;

public interface VoiceUnitLifecycle {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
