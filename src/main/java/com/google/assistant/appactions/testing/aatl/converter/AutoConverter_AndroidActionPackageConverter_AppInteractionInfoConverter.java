/*
 * Converts between zzgt and zzr, which carry a single foreground app interaction value that is
 * copied only when zzg() on the input is true. Both directions do the same thing: read zzf() and
 * write zza() on a builder made for the target type.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzgs;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzq;
import com.google.android.gms.internal.aatl.zzr;

abstract class AutoConverter_AndroidActionPackageConverter_AppInteractionInfoConverter extends zzjc<zzgt, zzr> {
  @Override
  protected zzgt doBackward(zzr input) {
    zzgs builder = newDoBackwardBuilder(input);
    // When zzg() is false the builder is finished without that value ever being set.
    if (input.zzg()) {
      doBackward_foregroundAppInteractionEnabled(input, builder);
    }
    return builder.zzo();
  }

  @Override
  protected zzr doForward(zzgt input) {
    zzq builder = newDoForwardBuilder(input);
    if (input.zzg()) {
      doForward_foregroundAppInteractionEnabled(input, builder);
    }
    return builder.zzo();
  }

  void doBackward_foregroundAppInteractionEnabled(zzr input, zzgs builder) {
    builder.zza(input.zzf());
  }

  void doForward_foregroundAppInteractionEnabled(zzgt input, zzq builder) {
    builder.zza(input.zzf());
  }

  zzgs newDoBackwardBuilder(zzr input) {
    return zzgt.zza();
  }

  zzq newDoForwardBuilder(zzgt input) {
    return zzr.zza();
  }
}
