/*
 * Wires up trigger-phrase parsing. Both builder and create yield a TriggerFactoryImpl, whose
 * constructor wraps the graph factory in a provider through zzakx.zza. Each triggerPhaseParser
 * call builds a new TriggerPhraseParser over a new TriggerPhraseTokenParser, handing it a graph
 * taken from that provider.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzakx;
import com.google.android.gms.internal.aatl.zzaky;

public final class DaggerTriggerFactory {

    private DaggerTriggerFactory() {
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public static TriggerFactory create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public TriggerFactory build() {
            return new TriggerFactoryImpl();
        }
    }

    private static final class TriggerFactoryImpl implements TriggerFactory {
        private final TriggerFactoryImpl triggerFactoryImpl = this;

        private zzaky<TriggerPhraseParseGraph> triggerPhraseParseGraphProvider;

        private TriggerFactoryImpl() {
            initialize();
        }

        /**
         * Runs once per factory from the constructor, so the provider is set before any parser can
         * be requested.
         */
        private void initialize() {
            this.triggerPhraseParseGraphProvider = zzakx.zza(TriggerPhraseParseGraph_Factory.create());
        }

        private TriggerPhraseTokenParser triggerPhraseTokenParser() {
            // Asks the provider for a graph every time a parser is built.
            return new TriggerPhraseTokenParser(
                    triggerPhraseParseGraphProvider.get());
        }

        @Override
        public TriggerPhraseParser triggerPhaseParser() {
            return new TriggerPhraseParser(triggerPhraseTokenParser());
        }
    }
}
