/*
 * Maps between zzbh and zzgg. The forward direction copies only the query patterns. The backward
 * direction copies the query patterns and then calls the abstract doBackward_triggerPhrase. The
 * forward direction writes no trigger phrase, so a concrete subclass decides how the backward
 * result gets one.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzbg;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.android.gms.internal.aatl.zzjc;

@SuppressWarnings("all")
abstract class AutoConverter_IntentConverter_TriggerConverter
    extends zzjc<zzbh, zzgg> {
  @Override
  protected zzbh doBackward(zzgg input) {
    zzbg builder = newDoBackwardBuilder(input);
    doBackward_queryPatterns(input, builder);
    doBackward_triggerPhrase(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzgg doForward(zzbh input) {
    zzgf builder = newDoForwardBuilder(input);
    doForward_queryPatterns(input, builder);
    return builder.zzo();
  }

  void doBackward_queryPatterns(zzgg input, zzbg builder) {
    builder.zza(input.zzf());
  }

  /**
   * Runs after the query patterns are already set on the builder, and has no default, so every
   * concrete subclass must supply it.
   */
  abstract void doBackward_triggerPhrase(zzgg input, zzbg builder);
  
  void doForward_queryPatterns(zzbh input, zzgf builder) {
    builder.zza(input.zze());
  }
  
  zzbg newDoBackwardBuilder(zzgg input) {
    return zzbh.zza();
  }
  
  zzgf newDoForwardBuilder(zzbh input) {
    return zzgg.zzc();
  }
}
