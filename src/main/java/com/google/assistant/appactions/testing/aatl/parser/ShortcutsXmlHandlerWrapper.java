/*
 * Feeds the SAX events of a shortcuts.xml parse to an XmltreeShortcutsActionsSchemaParser and
 * hands back what it built. Each attribute goes to the parser after its element is opened: a
 * reference such as "@string/name" or "@array/name" as a TYPE_REFERENCE value holding the id the
 * resource table keys it under ("name:STRING", "name:STRING_ARRAY"), anything else as a
 * TYPE_STRING value holding the attribute text.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceUrl;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;

import java.util.Optional;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class ShortcutsXmlHandlerWrapper extends DefaultHandler {
  private final XmltreeShortcutsActionsSchemaParser handler =
      new XmltreeShortcutsActionsSchemaParser();

  @Override
  public void startDocument() {
    handler.startParsing();
  }

  @Override
  public void endDocument() {
    handler.endParsing();
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    handler.startElement(uri, localName, qName);
    for (int i = 0; i < attributes.getLength(); i++) {
      String value = attributes.getValue(i);
      Optional<ResourceUrl> reference = ResourceUrl.parse(value);
      if (reference.isPresent()) {
        handler.handleAttribute(attributes.getURI(i), attributes.getLocalName(i),
            attributes.getQName(i), reference.get().generateResourceId(),
            ResourceValueType.TYPE_REFERENCE);
      } else {
        handler.handleAttribute(attributes.getURI(i), attributes.getLocalName(i),
            attributes.getQName(i), value, ResourceValueType.TYPE_STRING);
      }
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    handler.endElement(uri, localName, qName);
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    handler.handleText(new String(ch, start, length));
  }

  @NonNull
  ParsedShortcuts getOutput() {
    return handler.getOutput();
  }
}
