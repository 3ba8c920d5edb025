/*
 * Turns a map of slot values into a fulfillment result for one intent of the app's parsed action
 * data. The constructor stores the package name and the zzv data. Each fulfill call then rebuilds
 * a zzcn package from that data in three passes, wraps every slot value in a zzagf, and asks zzbu
 * for a zzbv. The stored fields are never reassigned, so repeated calls work from the same input.
 */
package com.google.assistant.appactions.testing.aatl;

import com.google.android.gms.internal.aatl.zzagd;
import com.google.android.gms.internal.aatl.zzagf;
import com.google.android.gms.internal.aatl.zzbu;
import com.google.android.gms.internal.aatl.zzbv;
import com.google.android.gms.internal.aatl.zzch;
import com.google.android.gms.internal.aatl.zzci;
import com.google.android.gms.internal.aatl.zzcj;
import com.google.android.gms.internal.aatl.zzcl;
import com.google.android.gms.internal.aatl.zzcn;
import com.google.android.gms.internal.aatl.zzj;
import com.google.android.gms.internal.aatl.zzpz;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;
import com.google.android.gms.internal.aatl.zzv;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.FulfillmentResults;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;
import java.util.Optional;

/**
 * Contains methods to fulfill intents using simulated BII values.
 */
public class AppActionsFulfiller {
  private static final String TAG = "AppActionsFulfiller";

  private final String packageName;
  /**
   * Action data read by every fulfill call; only its zzi and zzj lists are used here.
   */
  private final zzv androidActionPackage;

  AppActionsFulfiller(String packageName, zzv androidActionPackage) {
    this.packageName = packageName;
    this.androidActionPackage = androidActionPackage;
  }

  /**
   * Keeps each key and wraps only its value in a zzagf built through zzagf.zze(). For example,
   * {"name": "Bob"} becomes one entry "name" holding a zzagf built from "Bob". An empty input
   * yields an empty result, and a null map fails at entrySet().
   */
  private zzqg<String, zzagf> convertIntentParamMapToImmutableMap(
      Map<String, String> intentParamsMap) {
    zzqd<String, zzagf> intentParamsImmutableMapBuilder = new zzqd<>();
    for (Map.Entry<String, String> intentParamsEntry : intentParamsMap.entrySet()) {
      String bii = intentParamsEntry.getKey();
      zzagd paramBuilder = zzagf.zze();
      paramBuilder.zzb(intentParamsEntry.getValue());
      intentParamsImmutableMapBuilder.zza(bii, (zzagf) paramBuilder.zzo());
    }
    return intentParamsImmutableMapBuilder.zzd();
  }

  /**
   * Fulfill a known intent from a known set of BII slot values.
   *
   * @param intent The intent name that will be fulfilled against
   * @param bii_slot_values Specific slot values that will be used to match templates in URLs/Android
   *     intent definitions
   * @return AppActionsFulfillmentResult
   */
  AppActionsFulfillmentResult fulfill(String intent, Map<String, String> bii_slot_values) {
    SentryLogcatAdapter.w(TAG, "Attempting to fulfill the intent " + intent + ".");
    zzqg<String, zzagf> intentParamsImmutableMap =
        convertIntentParamMapToImmutableMap(bii_slot_values);

    zzcl actionsPackageBuilder = zzcn.zza();
    String appPackageName = packageName;
    zzv appActionsData = androidActionPackage;

    // Populate the actions package builder from the app's action data.
    zzpz bi_and_fulfillment = new zzpz();

    // bi_and_fulfillment is handed only to the zzch consumers and is read afterwards through
    // zzb().zzd(). This pass must therefore finish before the entry pass below.
    appActionsData.zzi().stream()
        .forEach(
            new zzch(
                actionsPackageBuilder, appPackageName, bi_and_fulfillment));

    appActionsData.zzj().stream()
        .forEach(
            new zzci(
                actionsPackageBuilder, appPackageName));

    bi_and_fulfillment.zzb().zzd().entrySet().stream()
        .forEach(
            new zzcj(
                actionsPackageBuilder, appPackageName));

    // Fulfill the intent.
    zzcn actionsPackage = actionsPackageBuilder.zza();
    zzbu fulfillerBuilder = zzbu.zza(actionsPackage);

    // zzb receives the app package name, the intent, the wrapped slot values and an empty Optional
    // as its last argument; an empty result means no zzbv came back.
    Optional<zzbv> result =
        fulfillerBuilder.zzb(
            packageName, intent, intentParamsImmutableMap, Optional.empty());

    // The mode named by result.get().zza() selects the FulfillmentResults entry. When nothing came
    // back, the entry for FULFILLMENT_MODE_UNSPECIFIED builds the result from an empty Optional
    // instead.
    if (result.isPresent()) {
      return FulfillmentResults.valueOf(result.get().zza().name())
          .createFulfillmentResult(result);
    } else {
      return FulfillmentResults.valueOf(zzj.FULFILLMENT_MODE_UNSPECIFIED.name())
          .createFulfillmentResult(Optional.empty());
    }
  }
}
