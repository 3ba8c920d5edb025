/*
 * Provider that builds a ShortcutsXmlParser from an ErrorMessagesConverter provider. get() fetches
 * a converter on each call and constructs a new parser, and newInstance offers the same
 * construction without a provider.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter;

public final class ShortcutsXmlParser_Factory implements zzaky<ShortcutsXmlParser> {
  private final zzaky<ErrorMessagesConverter> errorMessagesConverterProvider;

  public ShortcutsXmlParser_Factory(
      zzaky<ErrorMessagesConverter> errorMessagesConverterProvider) {
    this.errorMessagesConverterProvider = errorMessagesConverterProvider;
  }

  @NonNull
  @Override
  public ShortcutsXmlParser get() {
    // Nothing is cached here, so every get() yields a distinct parser with its own locale state.
    return newInstance(errorMessagesConverterProvider.get());
  }

  public static ShortcutsXmlParser_Factory create(
      zzaky<ErrorMessagesConverter> errorMessagesConverterProvider) {
    return new ShortcutsXmlParser_Factory(errorMessagesConverterProvider);
  }

  @NonNull
  public static ShortcutsXmlParser newInstance(
      @NonNull ErrorMessagesConverter errorMessagesConverter) {
    return new ShortcutsXmlParser(errorMessagesConverter);
  }
}
