/*
 * Represents a fulfillment that produced nothing. Unlike the intent and service results it never
 * reads the Optional, so it can be built from an empty one, or with no argument, which passes
 * Optional.empty().
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

public class AppActionsFulfillmentUnfulfilledResult extends AppActionsFulfillmentResult {
  public AppActionsFulfillmentUnfulfilledResult(@NonNull Optional<zzbv> maybeResult) {
    super(maybeResult);
  }

  public AppActionsFulfillmentUnfulfilledResult() {
    super(Optional.empty());
  }

  @Override
  public @NonNull FulfillmentType getFulfillmentType() {
    return FulfillmentType.UNFULFILLED;
  }
}
