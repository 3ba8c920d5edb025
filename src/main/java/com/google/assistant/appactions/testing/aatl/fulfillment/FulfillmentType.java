/*
 * Kinds of result a fulfillment can produce, one for each result subclass.
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

/** Represents all types of fulfillment. */
public enum FulfillmentType {
  UNFULFILLED,
  INTENT,
  SERVICE;
}
