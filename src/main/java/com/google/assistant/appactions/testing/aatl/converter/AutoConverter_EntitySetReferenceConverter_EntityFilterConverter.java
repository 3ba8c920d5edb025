/*
 * Converts an entity filter between zzai and zzfn in both directions by copying two fields, the
 * URL filter and the potential action type, onto a builder and producing the result with zzo().
 * Neither field has a presence check, so both are always copied. Getters and setters pair
 * identically in each direction (zzf to zzb, zze to zza).
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzah;
import com.google.android.gms.internal.aatl.zzai;
import com.google.android.gms.internal.aatl.zzfm;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzjc;

abstract class AutoConverter_EntitySetReferenceConverter_EntityFilterConverter extends zzjc<zzai, zzfn> {
  @Override
  protected zzai doBackward(zzfn _entity_filter) {
    zzah _entityFilter = newDoBackwardBuilder(_entity_filter);
    doBackward_urlFilter(_entity_filter, _entityFilter);
    doBackward_potentialActionType(_entity_filter, _entityFilter);
    return _entityFilter.zzo();
  }

  void doBackward_urlFilter(zzfn _entity_filter, zzah _entityFilter) {
    _entityFilter.zzb(_entity_filter.zzf());
  }

  void doBackward_potentialActionType(zzfn _entity_filter, zzah _entityFilter) {
    _entityFilter.zza(_entity_filter.zze());
  }

  @Override
  protected zzfn doForward(zzai _entityFilter) {
    zzfm _entity_filter = newDoForwardBuilder(_entityFilter);
    doForward_urlFilter(_entityFilter, _entity_filter);
    doForward_potentialActionType(_entityFilter, _entity_filter);
    return _entity_filter.zzo();
  }

  void doForward_urlFilter(zzai _entityFilter, zzfm _entity_filter) {
    _entity_filter.zzb(_entityFilter.zzf());
  }

  void doForward_potentialActionType(zzai _entityFilter, zzfm _entity_filter) {
    _entity_filter.zza(_entityFilter.zze());
  }

  /**
   * The argument is unused here. It is available to a subclass that overrides this factory.
   */
  zzah newDoBackwardBuilder(zzfn _entity_filter) {
    return zzai.zza();
  }

  zzfm newDoForwardBuilder(zzai _entityFilter) {
    return zzfn.zza();
  }
}
