/*
 * Interface that supplies ShortcutsXmlParser instances; create() returns the implementation
 * obtained from DaggerShortcutsXmlParserFactory.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

/** Generates shortcuts xml parser object. */
public interface ShortcutsXmlParserFactory {

  @NonNull
  ShortcutsXmlParser shortcutsXmlParser();

  /** Generates an {@link ShortcutsXmlParserFactory} object. */
  @NonNull
  static ShortcutsXmlParserFactory create() {
    return DaggerShortcutsXmlParserFactory.create();
  }

}
