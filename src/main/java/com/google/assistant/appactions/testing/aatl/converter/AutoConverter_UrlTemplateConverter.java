/*
 * Maps between zzbn and zzhx by copying four values straight across, with no nested conversion:
 * template, parameter map, required keys and entity-match required keys. Both directions use the
 * same getter-to-setter pairing: zze to zzd, zzi to zzc, zzg to zzb and zzf to za. A change to one
 * field's mapping must be mirrored in the other direction to keep round trips symmetric.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzbl;
import com.google.android.gms.internal.aatl.zzbn;
import com.google.android.gms.internal.aatl.zzhv;
import com.google.android.gms.internal.aatl.zzhx;
import com.google.android.gms.internal.aatl.zzjc;

@SuppressWarnings("all")
abstract class AutoConverter_UrlTemplateConverter
    extends zzjc<zzbn, zzhx> {
  @Override
  protected zzbn doBackward(zzhx input) {
    zzbl builder = newDoBackwardBuilder(input);
    doBackward_template(input, builder);
    // Each field is its own overridable method, so a subclass can change how one value maps
    // without touching the other three.
    doBackward_parameterMap(input, builder);
    doBackward_requiredKeys(input, builder);
    doBackward_entityMatchRequiredKeys(input, builder);
    return builder.zzo();
  }

  @Override
  protected zzhx doForward(zzbn input) {
    zzhv builder = newDoForwardBuilder(input);
    doForward_template(input, builder);
    doForward_parameterMap(input, builder);
    doForward_requiredKeys(input, builder);
    doForward_entityMatchRequiredKeys(input, builder);
    return builder.zzo();
  }

  void doBackward_entityMatchRequiredKeys(zzhx input, zzbl builder) {
    builder.zza(input.zzf());
  }

  void doBackward_parameterMap(zzhx input, zzbl builder) {
    builder.zzc(input.zzi());
  }

  void doBackward_requiredKeys(zzhx input, zzbl builder) {
    builder.zzb(input.zzg());
  }

  void doBackward_template(zzhx input, zzbl builder) {
    builder.zzd(input.zze());
  }

  void doForward_entityMatchRequiredKeys(zzbn input, zzhv builder) {
    builder.zza(input.zzf());
  }

  void doForward_parameterMap(zzbn input, zzhv builder) {
    builder.zzc(input.zzi());
  }

  void doForward_requiredKeys(zzbn input, zzhv builder) {
    builder.zzb(input.zzg());
  }

  void doForward_template(zzbn input, zzhv builder) {
    builder.zzd(input.zze());
  }
  
  zzbl newDoBackwardBuilder(zzhx input) {
    return zzbn.zza();
  }
  
  zzhv newDoForwardBuilder(zzbn input) {
    return zzhx.zza();
  }
}
