/*
 * Maps the app interaction info read from shortcuts.xml (zzaja) to that of the action package
 * (zzgt), copying the foreground flag only when it is set.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaja;
import com.google.android.gms.internal.aatl.zzgs;
import com.google.android.gms.internal.aatl.zzgt;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_AppInteractionInfoConverter
    implements Function<zzaja, zzgt> {
  @Override
  public zzgt apply(zzaja input) {
    zzgs builder = newApplyBuilder(input);
    if (input.zzg()) {
      apply_foregroundAppInteractionEnabled(input, builder);
    }
    return builder.zzo();
  }

  void apply_foregroundAppInteractionEnabled(zzaja input, zzgs builder) {
    builder.zza(input.zzf());
  }

  zzgs newApplyBuilder(zzaja input) {
    return zzgt.zza();
  }
}
