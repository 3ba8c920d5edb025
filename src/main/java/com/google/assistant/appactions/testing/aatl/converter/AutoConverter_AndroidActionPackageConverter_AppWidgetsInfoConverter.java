/*
 * Converts between zzgw and zzt by copying three widget values, each behind its own check, with
 * the same logic in both directions. A value is written only when its check on the input is true;
 * otherwise its setter is never called before zzo() builds the result.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzgv;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzs;
import com.google.android.gms.internal.aatl.zzt;

abstract class AutoConverter_AndroidActionPackageConverter_AppWidgetsInfoConverter extends zzjc<zzgw, zzt> {
  @Override
  protected zzgw doBackward(zzt input) {
    zzgv builder = newDoBackwardBuilder(input);
    // Each check pairs with a different getter: zzl() guards zzi() into zzb, zzm() guards zzj()
    // into zzc, and zzk() guards zzh() into zza, so adding or changing a field means keeping these
    // pairs matched in both passes.
    if (input.zzl()) {
      doBackward_supportsAppWidgets(input, builder);
    }
    if (input.zzm()) {
      doBackward_supportsPinAppWidgets(input, builder);
    }
    if (input.zzk()) {
      doBackward_hasAppWidgetsTts(input, builder);
    }
    return builder.zzo();
  }

  @Override
  protected zzt doForward(zzgw input) {
    zzs builder = newDoForwardBuilder(input);
    if (input.zzl()) {
      doForward_supportsAppWidgets(input, builder);
    }
    if (input.zzm()) {
      doForward_supportsPinAppWidgets(input, builder);
    }
    if (input.zzk()) {
      doForward_hasAppWidgetsTts(input, builder);
    }
    return builder.zzo();
  }

  void doBackward_hasAppWidgetsTts(zzt input, zzgv builder) {
    builder.zza(input.zzh());
  }

  void doBackward_supportsAppWidgets(zzt input, zzgv builder) {
    builder.zzb(input.zzi());
  }

  void doBackward_supportsPinAppWidgets(zzt input, zzgv builder) {
    builder.zzc(input.zzj());
  }

  void doForward_hasAppWidgetsTts(zzgw input, zzs builder) {
    builder.zza(input.zzh());
  }

  void doForward_supportsAppWidgets(zzgw input, zzs builder) {
    builder.zzb(input.zzi());
  }

  void doForward_supportsPinAppWidgets(zzgw input, zzs builder) {
    builder.zzc(input.zzj());
  }

  zzgv newDoBackwardBuilder(zzt input) {
    return zzgw.zza();
  }

  zzs newDoForwardBuilder(zzgw input) {
    return zzt.zza();
  }
}
