/*
 * A VoiceUnitLifecycle whose callbacks do nothing unless overridden.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit;

public interface DefaultVoiceUnitLifecycle extends VoiceUnitLifecycle {
    @Override
    default void onCreate() {
    }

    @Override
    default void onStart() {
    }

    @Override
    default void onResume() {
    }

    @Override
    default void onPause() {
    }

    @Override
    default void onStop() {
    }

    @Override
    default void onDestroy() {
    }
}
