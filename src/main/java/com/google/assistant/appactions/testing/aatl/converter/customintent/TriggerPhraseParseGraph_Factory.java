/*
 * Supplies TriggerPhraseParseGraph instances through the zzaky interface. Create returns one
 * shared factory kept in a lazily loaded holder class, while get and newInstance build a new graph
 * on every call.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class TriggerPhraseParseGraph_Factory implements zzaky<TriggerPhraseParseGraph> {
    @NonNull
    @Override
    public TriggerPhraseParseGraph get() {
        return newInstance();
    }

    @NonNull
    public static TriggerPhraseParseGraph_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @NonNull
    public static TriggerPhraseParseGraph newInstance() {
        return new TriggerPhraseParseGraph();
    }

    /**
     * The holder class is initialised on the first create call, so INSTANCE is built once under
     * the JVM's class-initialisation locking.
     */
    private static final class InstanceHolder {
        private static final TriggerPhraseParseGraph_Factory INSTANCE = new TriggerPhraseParseGraph_Factory();
    }
}
