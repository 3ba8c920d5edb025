/*
 * Callback contract for an XML tree walk: startParsing and endParsing bracket the element,
 * attribute, text, comment and namespace-error events, after which getOutput returns the result.
 * Attribute handling is optional through defaults. The five-argument handleAttribute throws unless
 * it is overridden, and the deprecated six-argument form forwards to it, so overriding the
 * five-argument version covers both.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import javax.annotation.Nullable;

/**
 * XML content handler that receives parsing events and converts them to an output.
 *
 * <p>Implementations transform the events into the appropriate output type and return this output
 * via {@link #getOutput()}.
 *
 * @param <T> Type of the output.
 */
public interface XmltreeContentHandler<T> {

  void startParsing();

  void endParsing();

  /** Registers an attribute. */
  default void handleAttribute(
      @Nullable String prefix,
      @NonNull String uri,
      @NonNull String localName,
      @NonNull String value,
      @NonNull ResourceValueType resourceValueType) {
    // Implementations that receive attributes must override this method, or every attribute event
    // fails here.
    throw new UnsupportedOperationException("Not implemented.");
  }

  /** Registers an attribute, ignoring {@code namespacePrefixTestOnly}. */
  @Deprecated
  default void handleAttribute(
      @Nullable String prefix,
      @NonNull String uri,
      @NonNull String localName,
      @NonNull String value,
      @Nullable String namespacePrefixTestOnly,
      @NonNull ResourceValueType resourceValueType) {
    // namespacePrefixTestOnly is dropped; only the remaining arguments reach the overload above.
    handleAttribute(prefix, uri, localName, value, resourceValueType);
  }

  void handleNamespacePrefixError(@NonNull String uri, @NonNull String prefix);

  void handleNamespaceUriError(@NonNull String uri, @NonNull String prefix);

  void startElement(@NonNull String prefix, @NonNull String uri, @NonNull String localName);

  void endElement(@NonNull String prefix, @NonNull String uri, @NonNull String localName);

  void handleComment(@NonNull String comment);

  void handleText(@NonNull String text);

  /** Returns the output built from the parsing events. */
  @NonNull
  T getOutput();

}
