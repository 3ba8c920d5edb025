/*
 * Maps each fulfillment mode to the result class that wraps it, with each constant overriding
 * createFulfillmentResult. DEEPLINK gives an INTENT result, APP_ACTIONS_SERVICE gives a SERVICE
 * result and FULFILLMENT_MODE_UNSPECIFIED gives an UNFULFILLED one. Only the unspecified mode
 * accepts an empty Optional, because the other two constructors call get() on it.
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

public enum FulfillmentResults {
  DEEPLINK {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(
        Optional<zzbv> fulfillmentResult) {
      return new AppActionsFulfillmentIntentResult(fulfillmentResult);
    }
  },
  FULFILLMENT_MODE_UNSPECIFIED {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(
        Optional<zzbv> fulfillmentResult) {
      return new AppActionsFulfillmentUnfulfilledResult(fulfillmentResult);
    }
  },
  APP_ACTIONS_SERVICE {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(
        Optional<zzbv> fulfillmentResult) {
      return new AppActionsFulfillmentServiceResult(fulfillmentResult);
    }
  };

  @NonNull
  public abstract AppActionsFulfillmentResult createFulfillmentResult(
      @NonNull Optional<zzbv> maybeFulfillmentResult);
}
