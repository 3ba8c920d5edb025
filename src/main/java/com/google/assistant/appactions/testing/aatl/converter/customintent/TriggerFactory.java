/*
 * Hands out TriggerPhraseParser instances. Create delegates to DaggerTriggerFactory, so each call
 * returns a new factory.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

public interface TriggerFactory {
    @NonNull
    static TriggerFactory create() {
        return DaggerTriggerFactory.create();
    }

    @NonNull
    TriggerPhraseParser triggerPhaseParser();
}
