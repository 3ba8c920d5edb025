/*
 * Converts intents in both directions through a superclass that is given parameter, trigger and
 * entity-set-reference converters. The constructors link the TriggerConverter back to this
 * IntentConverter, because forward trigger conversion reads the enableTriggerPhrases switch. When
 * that switch is on, string query patterns are also parsed into structured trigger phrases by
 * TriggerPhraseParser. If parsing fails, the error is logged and the plain strings are kept.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzbg;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Optional;
import java.util.stream.Collectors;

class IntentConverter extends AutoConverter_IntentConverter {
  private static final String TAG = "IntentConverter";
  /**
   * Starts as false, so parsed trigger phrases stay off until setEnableTriggerPhrases(true) is
   * called.
   */
  private Optional<Boolean> enableTriggerPhrases = Optional.of(false);

  IntentConverter(
      ParameterConverter parameterConverter,
      TriggerConverter triggerConverter,
      EntitySetReferenceConverter referenceConverter) {
    super(parameterConverter, triggerConverter, referenceConverter);
    // This link must be set on every IntentConverter, because doForward_queryPatterns dereferences
    // it and throws NullPointerException without it. A TriggerConverter reused by several
    // IntentConverters keeps only the last one linked.
    triggerConverter.setIntentConverter(this);
  }

  private IntentConverter(
      zzjc<zzan, zzgc> parameterConverter,
      zzjc<zzbh, zzgg> triggerConverter,
      zzjc<zzaj, zzfo> referenceConverter) {
    super(parameterConverter, triggerConverter, referenceConverter);
    ((TriggerConverter) triggerConverter).setIntentConverter(this);
  }

  boolean getEnableTriggerPhrases() {
    return enableTriggerPhrases.orElse(false);
  }

  public void setEnableTriggerPhrases(boolean enableTriggerPhrases) {
    this.enableTriggerPhrases = Optional.of(enableTriggerPhrases);
  }

  static class TriggerConverter extends AutoConverter_IntentConverter_TriggerConverter {
    private final TriggerPhraseParser triggerPhraseParser;
    private IntentConverter intentConverter;

    TriggerConverter(TriggerPhraseParser triggerPhraseParser) {
      this.triggerPhraseParser = triggerPhraseParser;
    }

    @Override
    void doBackward_triggerPhrase(zzgg aatlTriggerPhrase, zzbg appActionsTriggerPhrase) {
      appActionsTriggerPhrase.zzb();
      if (aatlTriggerPhrase.zza() != 0) {
        appActionsTriggerPhrase.zza(aatlTriggerPhrase.zzf());
      } else {
        appActionsTriggerPhrase.zza(
            aatlTriggerPhrase.zzg().stream()
                .map(triggerPhraseParser::getQueryPattern)
                .collect(Collectors.toList()));
      }
    }

    @Override
    void doForward_queryPatterns(zzbh appActionsTrigger, zzgf aatlTriggerPhrase) {
      aatlTriggerPhrase.zzc();
      aatlTriggerPhrase.zza(appActionsTrigger.zze());
      if (!intentConverter.getEnableTriggerPhrases()) {
        return;
      }
      // Parsed phrases are gathered in a local zzpv and applied only after the loop. If any
      // pattern throws, say the second of three, none of the parsed phrases reach
      // aatlTriggerPhrase and only the strings remain.
      try {
        zzpv aatlTriggerPhrases = new zzpv();
        for (String queryPattern : appActionsTrigger.zze()) {
          aatlTriggerPhrases.zze(triggerPhraseParser.getTriggerPhrase(queryPattern));
        }
        aatlTriggerPhrase.zzd();
        aatlTriggerPhrase.zzb(aatlTriggerPhrases.zzh());
      } catch (RuntimeException e) {
        SentryLogcatAdapter.e(
            TAG,
            "Could not parse trigger phrases. Will only preserve string query patterns.",
            e);
      }
    }

    public void setIntentConverter(IntentConverter intentConverter) {
      this.intentConverter = intentConverter;
    }
  }
}
