/*
 * Converts one action between its published form (zzo) and its internal form (zzex), through the
 * intent and fulfillment converters it is given.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class AndroidActionConverter extends AutoConverter_AndroidActionConverter {
  AndroidActionConverter(
      IntentConverter intentConverter, AndroidActionFulfillmentConverter fulfillmentConverter) {
    super(intentConverter, fulfillmentConverter);
  }
}
