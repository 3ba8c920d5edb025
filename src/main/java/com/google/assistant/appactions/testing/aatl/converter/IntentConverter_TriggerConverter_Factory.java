/*
 * Makes IntentConverter.TriggerConverter objects around a TriggerPhraseParser that is taken from a
 * zzaky source on each get() call. A converter made here has no IntentConverter yet. It is linked
 * only when it is passed to an IntentConverter constructor, and that must happen before its
 * forward conversion runs.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;

public final class IntentConverter_TriggerConverter_Factory
    implements zzaky<IntentConverter.TriggerConverter> {
  private final zzaky<TriggerPhraseParser> triggerPhraseParserProvider;

  @Override
  @NonNull
  public IntentConverter.TriggerConverter get() {
    return newInstance(triggerPhraseParserProvider.get());
  }

  public IntentConverter_TriggerConverter_Factory(
      zzaky<TriggerPhraseParser> triggerPhraseParserProvider) {
    this.triggerPhraseParserProvider = triggerPhraseParserProvider;
  }

  public static IntentConverter_TriggerConverter_Factory create(
      zzaky<TriggerPhraseParser> triggerPhraseParserProvider) {
    return new IntentConverter_TriggerConverter_Factory(triggerPhraseParserProvider);
  }

  @NonNull
  public static IntentConverter.TriggerConverter newInstance(
      @NonNull TriggerPhraseParser triggerPhraseParser) {
    return new IntentConverter.TriggerConverter(triggerPhraseParser);
  }
}
