/*
 * Converts parameters through a superclass that is given an entity-set reference converter, and
 * changes only the backward handling of class references.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzam;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzjc;

public class ParameterConverter extends AutoConverter_ParameterConverter {
  ParameterConverter(EntitySetReferenceConverter entityRefConverter) {
    super(entityRefConverter);
  }

  private ParameterConverter(zzjc<zzaj, zzfo> entityRefConverter) {
    super(entityRefConverter);
  }

  @Override
  void doBackward_classReference(zzgc aatlClassRef, zzam entityRef) {
    if (!aatlClassRef.zzd().zzd().isEmpty()) {
      entityRef.zzc(aatlClassRef.zzd().zzd());
    }
  }
}
