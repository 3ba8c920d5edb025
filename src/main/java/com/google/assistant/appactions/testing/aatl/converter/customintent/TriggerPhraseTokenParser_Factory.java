/*
 * Builds TriggerPhraseTokenParser objects in one of two ways. get() asks the stored zzaky for a
 * TriggerPhraseParseGraph each time and passes it to newInstance(). newInstance() can also be
 * called directly with a graph the caller already has. create() just wraps a zzaky.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

/** Provides a factory to create {@link TriggerPhraseTokenParser}. */
public final class TriggerPhraseTokenParser_Factory implements zzaky<TriggerPhraseTokenParser> {
  private final zzaky<TriggerPhraseParseGraph> parseGraphProvider;

  public TriggerPhraseTokenParser_Factory(zzaky<TriggerPhraseParseGraph> parseGraphProvider) {
    this.parseGraphProvider = parseGraphProvider;
  }

  @Override
  @NonNull
  public TriggerPhraseTokenParser get() {
    // Each call yields a separate token parser, and whether those parsers share one graph depends
    // only on what the zzaky returns.
    return newInstance(parseGraphProvider.get());
  }

  public static TriggerPhraseTokenParser_Factory create(
      zzaky<TriggerPhraseParseGraph> parseGraphProvider) {
    return new TriggerPhraseTokenParser_Factory(parseGraphProvider);
  }

  /** Provides a {@link TriggerPhraseTokenParser} instance. */
  @NonNull
  public static TriggerPhraseTokenParser newInstance(@NonNull TriggerPhraseParseGraph parseGraph) {
    return new TriggerPhraseTokenParser(parseGraph);
  }
}
