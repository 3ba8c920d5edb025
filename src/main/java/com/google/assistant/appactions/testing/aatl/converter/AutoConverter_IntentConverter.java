/*
 * Maps between zzao and zzgd in both directions, as doForward and doBackward of zzjc. Each
 * direction gets a builder and copies the name. It then converts every parameter and every
 * shortcut entity set reference through the injected converters, and copies the trigger only when
 * the input's presence check passes. Last, it builds. The three converters serve both directions:
 * the forward steps call them directly and the backward steps go through their reverse().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzal;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzga;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.android.gms.internal.aatl.zzjc;

@SuppressWarnings("all")
abstract class AutoConverter_IntentConverter extends zzjc<zzao, zzgd> {
  /**
   * A single instance handles both directions for parameters, so it must support both convert and
   * reverse() for the zzan and zzgc pair.
   */
  private final zzjc<zzan, zzgc> parameterConverter;
  private final zzjc<zzbh, zzgg> triggerConverter;
  private final zzjc<zzaj, zzfo> entitySetReferenceConverter;

  @Override
  protected zzao doBackward(zzgd input) {
    zzal builder = newDoBackwardBuilder(input);
    doBackward_name(input, builder);
    doBackward_parameters(input, builder);
    // The trigger is converted only when input.zzo() is true. Otherwise the builder's trigger is
    // never set, and triggerConverter is not called with a missing value.
    if (input.zzo()) {
      doBackward_trigger(input, builder);
    }
    doBackward_shortcutEntitySetReferences(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzgd doForward(zzao input) {
    zzga builder = newDoForwardBuilder(input);
    doForward_name(input, builder);
    doForward_parameters(input, builder);
    if (input.zzm()) {
      doForward_trigger(input, builder);
    }
    doForward_shortcutEntitySetReferences(input, builder);
    return builder.zzo();
  }

  AutoConverter_IntentConverter(
      zzjc<zzan, zzgc> parameterConverter,
      zzjc<zzbh, zzgg> triggerConverter,
      zzjc<zzaj, zzfo> entitySetReferenceConverter) {
    this.parameterConverter = parameterConverter;
    this.triggerConverter = triggerConverter;
    this.entitySetReferenceConverter = entitySetReferenceConverter;
  }

  void doBackward_name(zzgd input, zzal builder) {
    builder.zzc(input.zzf());
  }

  void doBackward_parameters(zzgd input, zzal builder) {
    // Elements are converted one at a time and appended in source order, so the result keeps the
    // input's parameter order and an empty list adds nothing.
    for (zzgc item : input.zzg()) {
      builder.zza(parameterConverter.reverse().convert(item));
    }
  }

  void doBackward_shortcutEntitySetReferences(zzgd input, zzal builder) {
    for (zzfo item : input.zzh()) {
      builder.zzb(entitySetReferenceConverter.reverse().convert(item));
    }
  }

  void doBackward_trigger(zzgd input, zzal builder) {
    builder.zzd(triggerConverter.reverse().convert(input.zze()));
  }

  void doForward_name(zzao input, zzga builder) {
    builder.zze(input.zzf());
  }

  void doForward_parameters(zzao input, zzga builder) {
    for (zzan item : input.zzg()) {
      builder.zzc(parameterConverter.convert(item));
    }
  }

  void doForward_shortcutEntitySetReferences(zzao input, zzga builder) {
    for (zzaj item : input.zzh()) {
      builder.zzd(entitySetReferenceConverter.convert(item));
    }
  }

  void doForward_trigger(zzao input, zzga builder) {
    builder.zzg(triggerConverter.convert(input.zze()));
  }
  
  /**
   * Overridable starting points for each direction. The defaults ignore the input and return
   * zzao.zza() or zzgd.zza().
   */
  zzal newDoBackwardBuilder(zzgd input) {
    return zzao.zza();
  }
  
  zzga newDoForwardBuilder(zzao input) {
    return zzgd.zza();
  }
}
