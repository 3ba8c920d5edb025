/*
 * Converts between zzm and zzev, the element type of the option lists handled by the fulfillment
 * converter. The mode and URL template go through nested converters, while the foreground-activity
 * and session values are copied unchanged. Each direction fills a fresh builder for the target
 * type and finishes with zzo().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzbn;
import com.google.android.gms.internal.aatl.zzek;
import com.google.android.gms.internal.aatl.zzes;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzh;
import com.google.android.gms.internal.aatl.zzhx;
import com.google.android.gms.internal.aatl.zzj;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzm;

abstract class AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter extends zzjc<zzm, zzev> {
  private final zzjc<zzj, zzek> fulfillmentModeConverter;

  private final zzjc<zzbn, zzhx> urlTemplateConverter;

  @Override
  protected zzm doBackward(zzev input) {
    zzh builder = newDoBackwardBuilder(input);
    doBackward_fulfillmentMode(input, builder);
    // The URL template is converted only when zzl() is true; the mode, foreground activity and
    // session values are always written.
    if (input.zzl()) {
      doBackward_urlTemplate(input, builder);
    }
    doBackward_requiredForegroundActivity(input, builder);
    doBackward_supportsSession(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzev doForward(zzm input) {
    zzes builder = newDoForwardBuilder(input);
    doForward_fulfillmentMode(input, builder);
    if (input.zzl()) {
      doForward_urlTemplate(input, builder);
    }
    doForward_requiredForegroundActivity(input, builder);
    doForward_supportsSession(input, builder);
    return builder.zzo();
  }

  AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter(zzjc<zzj, zzek> fulfillmentModeConverter, zzjc<zzbn, zzhx> urlTemplateConverter) {
    this.fulfillmentModeConverter = fulfillmentModeConverter;
    this.urlTemplateConverter = urlTemplateConverter;
  }

  void doBackward_fulfillmentMode(zzev input, zzh builder) {
    // The mode is read with zza() on zzev but with zzc() on zzm, so the two directions use
    // different getters for the same field.
    builder.zza((zzj) fulfillmentModeConverter.reverse().convert(input.zza()));
  }

  void doBackward_requiredForegroundActivity(zzev input, zzh builder) {
    builder.zzb(input.zzf());
  }

  void doBackward_supportsSession(zzev input, zzh builder) {
    builder.zzc(input.zzk());
  }

  void doBackward_urlTemplate(zzev input, zzh builder) {
    builder.zzd((zzbn) urlTemplateConverter.reverse().convert(input.zze()));
  }

  void doForward_fulfillmentMode(zzm input, zzes builder) {
    builder.zza(fulfillmentModeConverter.convert(input.zzc()));
  }

  void doForward_requiredForegroundActivity(zzm input, zzes builder) {
    // Copied without conversion: zzf() goes into zzb, and in the next helper zzk() goes into zzc,
    // the same getter-to-setter pairing in both directions.
    builder.zzb(input.zzf());
  }

  void doForward_supportsSession(zzm input, zzes builder) {
    builder.zzc(input.zzk());
  }

  void doForward_urlTemplate(zzm input, zzes builder) {
    builder.zzd(urlTemplateConverter.convert(input.zze()));
  }

  zzh newDoBackwardBuilder(zzev input) {
    return zzm.zza();
  }

  zzes newDoForwardBuilder(zzm input) {
    // Unlike the sibling converters, the forward builder here comes from zzev.zzc() rather than a
    // zza() factory.
    return zzev.zzc();
  }
}
