/*
 * Maps between zzan and zzgc, using one injected zzjc for entity set references in both
 * directions. The forward direction copies name and type, then converts each entity set reference.
 * The backward direction does the same through the converter's reverse(). Only when input.zzl() is
 * true does it then hand the class reference to the abstract doBackward_classReference. The
 * forward direction never writes a class reference.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzam;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgb;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzjc;

@SuppressWarnings("all")
abstract class AutoConverter_ParameterConverter
    extends zzjc<zzan, zzgc> {
  /**
   * The same instance is used for forward convert and, through reverse(), for the backward loop.
   */
  private final zzjc<zzaj, zzfo> entitySetReferenceConverter;

  @Override
  protected zzan doBackward(zzgc input) {
    zzam builder = newDoBackwardBuilder(input);
    doBackward_name(input, builder);
    doBackward_type(input, builder);
    doBackward_entitySetReference(input, builder);
    // The class reference step is skipped when zzl() is false, so the subclass hook runs only for
    // inputs that pass that check.
    if (input.zzl()) {
      doBackward_classReference(input, builder);
    }
    return builder.zzo();
  }

  @Override
  protected zzgc doForward(zzan input) {
    zzgb builder = newDoForwardBuilder(input);
    doForward_name(input, builder);
    doForward_type(input, builder);
    doForward_entitySetReference(input, builder);
    return builder.zzo();
  }

  AutoConverter_ParameterConverter(
      zzjc<zzaj, zzfo> entitySetReferenceConverter) {
    this.entitySetReferenceConverter = entitySetReferenceConverter;
  }

  abstract void doBackward_classReference(zzgc input, zzam builder);
  
  void doBackward_entitySetReference(zzgc input, zzam builder) {
    // Each reference is converted and appended in order; an empty list leaves the builder's
    // references untouched.
    for (zzfo item : input.zzg()) {
      builder.zza(entitySetReferenceConverter.reverse().convert(item));
    }
  }

  void doBackward_name(zzgc input, zzam builder) {
    builder.zzb(input.zze());
  }

  void doBackward_type(zzgc input, zzam builder) {
    builder.zzc(input.zzf());
  }

  void doForward_entitySetReference(zzan input, zzgb builder) {
    for (zzaj item : input.zzg()) {
      builder.zzb(entitySetReferenceConverter.convert(item));
    }
  }

  void doForward_name(zzan input, zzgb builder) {
    builder.zzc(input.zze());
  }

  void doForward_type(zzan input, zzgb builder) {
    builder.zzd(input.zzf());
  }

  zzam newDoBackwardBuilder(zzgc input) {
    return zzan.zzc();
  }
  
  zzgb newDoForwardBuilder(zzan input) {
    return zzgc.zza();
  }

}
