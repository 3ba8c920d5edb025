/*
 * Supplies ShortcutsXmlParserFactory instances. The Builder takes no settings, so create() and
 * builder().build() return equivalent factories. Each shortcutsXmlParser() call returns a new
 * ShortcutsXmlParser that holds a new converter from ErrorMessagesConverter_Factory.newInstance().
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter_Factory;

public final class DaggerShortcutsXmlParserFactory {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private DaggerShortcutsXmlParserFactory() { }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  @NonNull
  public static ShortcutsXmlParserFactory create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() { }

    @NonNull
    public ShortcutsXmlParserFactory build() {
      return new ShortcutsXmlParserFactoryImpl();
    }
  }

  private static final class ShortcutsXmlParserFactoryImpl implements ShortcutsXmlParserFactory {
    private final ShortcutsXmlParserFactoryImpl shortcutsXmlParserFactoryImpl = this;

    @Override
    public ShortcutsXmlParser shortcutsXmlParser() {
      return new ShortcutsXmlParser(ErrorMessagesConverter_Factory.newInstance());
    }
  }
}
