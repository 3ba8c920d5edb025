/*
 * Converts between zzn and zzew by running each element of their option list through the nested
 * fulfillmentOptionConverter. Both directions start a builder for the target type, pass every
 * option through, and build with zzo(); no other field is copied.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzc;
import com.google.android.gms.internal.aatl.zzen;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzm;
import com.google.android.gms.internal.aatl.zzn;

import java.util.List;

abstract class AutoConverter_AndroidActionFulfillmentConverter extends zzjc<zzn, zzew> {
  private final zzjc<zzm, zzev> fulfillmentOptionConverter;

  @Override
  protected zzn doBackward(zzew input) {
    zzc builder = newDoBackwardBuilder(input);
    doBackward_fulfillmentOption(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzew doForward(zzn input) {
    zzen builder = newDoForwardBuilder(input);
    doForward_fulfillmentOption(input, builder);
    return builder.zzo();
  }

  AutoConverter_AndroidActionFulfillmentConverter(zzjc<zzm, zzev> fulfillmentOptionConverter) {
    this.fulfillmentOptionConverter = fulfillmentOptionConverter;
  }

  void doBackward_fulfillmentOption(zzew input, zzc builder) {
    // Each option is converted back in list order and handed to builder.zza once, so an empty list
    // yields a result with no options.
    for (zzev fulfillmentOption : (List<zzev>) input.zze()) {
      builder.zza((zzm) fulfillmentOptionConverter.reverse().convert(fulfillmentOption));
    }
  }

  void doForward_fulfillmentOption(zzn input, zzen builder) {
    for (zzm fulfillmentOption : (List<zzm>) input.zze()) {
      // Mirrors the backward loop: one builder.zzb call per option, in input order.
      builder.zzb(fulfillmentOptionConverter.convert(fulfillmentOption));
    }
  }

  zzc newDoBackwardBuilder(zzew input) {
    return zzn.zza();
  }

  zzen newDoForwardBuilder(zzn input) {
    return zzew.zza();
  }
}
