package com.google.assistant.appactions.testing.aatl.fulfillment;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

/** Represents App Actions Fulfillment responses. */
public abstract class AppActionsFulfillmentResult {

  /** Construct the result from the raw fulfillment result. */
  AppActionsFulfillmentResult(Optional<zzbv> maybeFulfillmentResult) {}

  /** Get the type of fulfillment the result represents. */
  @NonNull
  public abstract FulfillmentType getFulfillmentType();
}
