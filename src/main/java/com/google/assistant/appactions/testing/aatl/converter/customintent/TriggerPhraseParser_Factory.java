/*
 * Builds TriggerPhraseParser objects in one of two ways. get() first asks the stored zzaky for a
 * TriggerPhraseTokenParser. newInstance() takes a token parser the caller already holds. create()
 * only wraps a zzaky in a new factory.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

/** Provides a factory to create {@link TriggerPhraseParser}. */
public final class TriggerPhraseParser_Factory implements zzaky<TriggerPhraseParser> {
  private final zzaky<TriggerPhraseTokenParser> tokenParserProvider;

  public TriggerPhraseParser_Factory(zzaky<TriggerPhraseTokenParser> tokenParserProvider) {
    this.tokenParserProvider = tokenParserProvider;
  }

  @Override
  @NonNull
  public TriggerPhraseParser get() {
    // Every call builds a new TriggerPhraseParser around whatever token parser the zzaky returns
    // at that moment.
    return newInstance(tokenParserProvider.get());
  }

  public static TriggerPhraseParser_Factory create(
      zzaky<TriggerPhraseTokenParser> tokenParserProvider) {
    return new TriggerPhraseParser_Factory(tokenParserProvider);
  }

  /** Provides a {@link TriggerPhraseParser} instance. */
  @NonNull
  public static TriggerPhraseParser newInstance(@NonNull TriggerPhraseTokenParser tokenParser) {
    return new TriggerPhraseParser(tokenParser);
  }
}
