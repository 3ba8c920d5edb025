/*
 * Converts the fulfillment of an action between its published form (zzn) and its internal form
 * (zzew), one fulfillment option at a time. The nested converters handle one option and its mode.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class AndroidActionFulfillmentConverter extends AutoConverter_AndroidActionFulfillmentConverter {
  AndroidActionFulfillmentConverter(FulfillmentOptionConverter fulfillmentOptionConverter) {
    super(fulfillmentOptionConverter);
  }

  /** Converts one fulfillment option, its mode and its URL template. */
  public static class FulfillmentOptionConverter
      extends AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter {
    FulfillmentOptionConverter(
        FulfillmentModeConverter fulfillmentModeConverter,
        UrlTemplateConverter urlTemplateConverter) {
      super(fulfillmentModeConverter, urlTemplateConverter);
    }
  }

  /** Converts a fulfillment mode constant by name. */
  public static class FulfillmentModeConverter
      extends AutoEnumConverter_AndroidActionFulfillmentConverter_FulfillmentModeConverter {
    FulfillmentModeConverter() {}
  }
}
