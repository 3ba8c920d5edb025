/*
 * Turns a fulfillment result's zzb() url into an Intent whose String extras hold the url's
 * parameters. Identifier, name and other parameter lookups are then answered from those extras,
 * and the reported type is always SERVICE.
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbv;
import com.google.android.gms.internal.aatl.zziu;
import com.google.android.gms.internal.aatl.zzkq;
import com.google.android.gms.internal.aatl.zzqg;
import com.google.android.gms.internal.aatl.zzqt;

import java.util.Optional;

public class AppActionsFulfillmentServiceResult extends AppActionsFulfillmentResult {
  private static final String IDENTIFIER_KEY = "identifier";
  private static final String NAME_KEY = "name";
  private final Intent intent;

  AppActionsFulfillmentServiceResult(Optional<zzbv> maybeResult) {
    super(maybeResult);
    intent = new Intent();
    // get() throws NoSuchElementException when the Optional is empty, so this result needs a
    // present value. Every key/value entry of the parsed map becomes one String extra on the
    // Intent.
    fetchUrlParams(maybeResult.get().zzb()).entrySet()
        .forEach(entry -> intent.putExtra(entry.getKey(), entry.getValue()));
  }

  private zzqg<String, String> fetchUrlParams(String url) {
    // '?', '&' and '=' are the delimiters passed in. They are used to take the parameter text out
    // of the url and split it into name/value pairs.
    String queryParamUrl = zzqt.zza(zzkq.zzc(zziu.zzf('?')).zzf(url), 1);
    return zzqg.zzi(
        zzkq.zzc(zziu.zzf('&')).zze(zziu.zzg()).zzb('=').zza(queryParamUrl));
  }

  @Override
  @NonNull
  public FulfillmentType getFulfillmentType() {
    return FulfillmentType.SERVICE;
  }

  @NonNull
  public String getIdentifier() {
    // Reads the extra that was copied from the url parameter named "identifier".
    return intent.getStringExtra(IDENTIFIER_KEY);
  }

  @NonNull
  public String getName() {
    return intent.getStringExtra(NAME_KEY);
  }

  @NonNull
  public String getStringParam(@NonNull String name) {
    return intent.getStringExtra(name);
  }

  @NonNull
  public Bundle getParams() {
    // Returns every extra copied from the url, so the Bundle holds all parameters, including
    // identifier and name.
    return intent.getExtras();
  }
}
