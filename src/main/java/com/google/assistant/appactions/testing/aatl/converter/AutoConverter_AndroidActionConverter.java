/*
 * Converts between zzo and zzex in both directions, copying the label and passing the intent and
 * fulfillment parts to the nested converters given to the constructor. Each direction starts a
 * builder for the target type, runs one helper per field, then builds with zzo(). The backward
 * pass calls the nested converters through reverse() and the forward pass calls convert directly,
 * so each nested converter must handle both directions.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzb;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzn;
import com.google.android.gms.internal.aatl.zzo;

abstract class AutoConverter_AndroidActionConverter extends zzjc<zzo, zzex> {
  private final zzjc<zzao, zzgd> intentConverter;

  private final zzjc<zzn, zzew> fulfillmentConverter;

  @Override
  protected zzo doBackward(zzex input) {
    zzb builder = newDoBackwardBuilder(input);
    // The intent is converted only when zzk() is true and the fulfillment only when zzj() is true;
    // otherwise the builder gets nothing for them, while the label is always copied.
    if (input.zzk()) {
      doBackward_intent(input, builder);
    }
    if (input.zzj()) {
      doBackward_fulfillment(input, builder);
    }
    doBackward_label(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzex doForward(zzo input) {
    zzem builder = newDoForwardBuilder(input);
    if (input.zzk()) {
      doForward_intent(input, builder);
    }
    if (input.zzj()) {
      doForward_fulfillment(input, builder);
    }
    doForward_label(input, builder);
    return builder.zzo();
  }

  AutoConverter_AndroidActionConverter(zzjc<zzao, zzgd> intentConverter, zzjc<zzn, zzew> fulfillmentConverter) {
    this.intentConverter = intentConverter;
    this.fulfillmentConverter = fulfillmentConverter;
  }

  void doBackward_fulfillment(zzex input, zzb builder) {
    // The cast narrows the result of the reversed converter to zzn, the type builder.zza takes;
    // the intent helper below does the same with zzao.
    builder.zza((zzn) fulfillmentConverter.reverse().convert(input.zzc()));
  }

  void doBackward_intent(zzex input, zzb builder) {
    builder.zzb((zzao) intentConverter.reverse().convert(input.zze()));
  }

  void doBackward_label(zzex input, zzb builder) {
    builder.zzc(input.zzf());
  }

  void doForward_fulfillment(zzo input, zzem builder) {
    builder.zzb(fulfillmentConverter.convert(input.zzc()));
  }

  void doForward_intent(zzo input, zzem builder) {
    builder.zzc(intentConverter.convert(input.zze()));
  }

  void doForward_label(zzo input, zzem builder) {
    builder.zzd(input.zzf());
  }

  zzb newDoBackwardBuilder(zzex input) {
    return zzo.zza();
  }

  zzem newDoForwardBuilder(zzo input) {
    return zzex.zza();
  }
}
