/*
 * Hands each lifecycle callback of the voice unit to every VoiceUnitLifecycle added to it, in the
 * order they were added.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class VoiceUnitLifecycleDispatcher implements VoiceUnitLifecycle {
    private final Set<VoiceUnitLifecycle> mLifecycles = new LinkedHashSet<>();

    synchronized void addVoiceUnitLifecycle(@NonNull VoiceUnitLifecycle lifecycle) {
        mLifecycles.add(lifecycle);
    }

    synchronized void removeVoiceUnitLifecycle(@NonNull VoiceUnitLifecycle lifecycle) {
        mLifecycles.remove(lifecycle);
    }

    private synchronized List<VoiceUnitLifecycle> lifecycles() {
        return new ArrayList<>(mLifecycles);
    }

    @Override
    public void onCreate() {
        lifecycles().forEach(VoiceUnitLifecycle::onCreate);
    }

    @Override
    public void onStart() {
        lifecycles().forEach(VoiceUnitLifecycle::onStart);
    }

    @Override
    public void onResume() {
        lifecycles().forEach(VoiceUnitLifecycle::onResume);
    }

    @Override
    public void onPause() {
        lifecycles().forEach(VoiceUnitLifecycle::onPause);
    }

    @Override
    public void onStop() {
        lifecycles().forEach(VoiceUnitLifecycle::onStop);
    }

    @Override
    public void onDestroy() {
        lifecycles().forEach(VoiceUnitLifecycle::onDestroy);
    }
}
