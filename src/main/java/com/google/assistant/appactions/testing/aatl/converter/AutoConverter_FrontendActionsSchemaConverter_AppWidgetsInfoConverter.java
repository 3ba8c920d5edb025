/*
 * Maps the widget info read from shortcuts.xml (zzaje) to the widget info of the action package
 * (zzgw), copying each of its three flags only when it is set.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaje;
import com.google.android.gms.internal.aatl.zzgv;
import com.google.android.gms.internal.aatl.zzgw;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_AppWidgetsInfoConverter
    implements Function<zzaje, zzgw> {
  @Override
  public zzgw apply(zzaje input) {
    zzgv builder = newApplyBuilder(input);
    if (input.zzl()) {
      apply_supportsAppWidgets(input, builder);
    }
    if (input.zzm()) {
      apply_supportsPinAppWidgets(input, builder);
    }
    if (input.zzk()) {
      apply_hasAppWidgetsTts(input, builder);
    }
    return builder.zzo();
  }

  void apply_hasAppWidgetsTts(zzaje input, zzgv builder) {
    builder.zza(input.zzh());
  }

  void apply_supportsAppWidgets(zzaje input, zzgv builder) {
    builder.zzb(input.zzi());
  }

  void apply_supportsPinAppWidgets(zzaje input, zzgv builder) {
    builder.zzc(input.zzj());
  }

  zzgv newApplyBuilder(zzaje input) {
    return zzgw.zza();
  }
}
