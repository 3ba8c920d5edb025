/*
 * Wraps a fulfillment result by parsing its zzb() string as an Intent URI, and always reports the
 * INTENT fulfillment type.
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbv;
import com.google.android.gms.internal.aatl.zzkz;

import java.net.URISyntaxException;
import java.util.Optional;

public class AppActionsFulfillmentIntentResult extends AppActionsFulfillmentResult {
  private final Intent intent;

  /** Construct the intent result from the raw fulfillment result. */
  AppActionsFulfillmentIntentResult(Optional<zzbv> maybeResult) {
    super(maybeResult);

    try {
      // The Optional must hold a value, because get() on an empty one throws
      // NoSuchElementException. A string that is not valid URI syntax is rethrown as zzkz with the
      // original exception as its cause.
      intent = Intent.parseUri(maybeResult.get().zzb(), 0);
    } catch (URISyntaxException e) {
      throw new zzkz(e);
    }
  }

  @Override
  @NonNull
  public FulfillmentType getFulfillmentType() {
    return FulfillmentType.INTENT;
  }

  /** Returns the Intent from the fulfillment. */
  @NonNull
  public Intent getIntent() {
    return this.intent;
  }
}
