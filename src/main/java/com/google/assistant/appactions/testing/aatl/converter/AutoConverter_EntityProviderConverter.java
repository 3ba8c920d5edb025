/*
 * Converts an entity provider between zzab and zzfg in both directions by copying five fields onto
 * a builder, one step method each, then producing the result with zzo(). Every field is copied
 * unconditionally and in the same order in doForward and doBackward. Getters and setters pair up
 * identically on both sides, so the two directions stay mirror images of each other.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaa;
import com.google.android.gms.internal.aatl.zzab;
import com.google.android.gms.internal.aatl.zzff;
import com.google.android.gms.internal.aatl.zzfg;
import com.google.android.gms.internal.aatl.zzjc;

abstract class AutoConverter_EntityProviderConverter extends zzjc<zzab, zzfg> {
  @Override
  protected zzab doBackward(zzfg _entity_provider) {
    zzaa _entityProvider = newDoBackwardBuilder(_entity_provider);
    doBackward_id(_entity_provider, _entityProvider);
    doBackward_schemaType(_entity_provider, _entityProvider);
    doBackward_supportQuerySearch(_entity_provider, _entityProvider);
    doBackward_serviceClass(_entity_provider, _entityProvider);
    doBackward_supportedFilters(_entity_provider, _entityProvider);
    return _entityProvider.zzo();
  }

  void doBackward_id(zzfg _entity_provider, zzaa _entityProvider) {
    _entityProvider.zzb(_entity_provider.zze());
  }

  void doBackward_schemaType(zzfg _entity_provider, zzaa _entityProvider) {
    _entityProvider.zzc(_entity_provider.zzf());
  }

  void doBackward_supportQuerySearch(zzfg _entity_provider, zzaa _entityProvider) {
    // The query-search value is read with zzn() and written with zze(), a pairing unlike the other
    // fields. doForward_supportQuerySearch uses the same pairing, so edit both together.
    _entityProvider.zze(_entity_provider.zzn());
  }

  void doBackward_serviceClass(zzfg _entity_provider, zzaa _entityProvider) {
    _entityProvider.zzd(_entity_provider.zzg());
  }

  void doBackward_supportedFilters(zzfg _entity_provider, zzaa _entityProvider) {
    // The supported filters are handed over in a single getter-to-setter call, with no per-element
    // conversion.
    _entityProvider.zza(_entity_provider.zzh());
  }

  @Override
  protected zzfg doForward(zzab _entityProvider) {
    zzff _entity_provider = newDoForwardBuilder(_entityProvider);
    doForward_id(_entityProvider, _entity_provider);
    doForward_schemaType(_entityProvider, _entity_provider);
    doForward_supportQuerySearch(_entityProvider, _entity_provider);
    doForward_serviceClass(_entityProvider, _entity_provider);
    doForward_supportedFilters(_entityProvider, _entity_provider);
    return _entity_provider.zzo();
  }

  void doForward_id(zzab _entityProvider, zzff _entity_provider) {
    _entity_provider.zzb(_entityProvider.zze());
  }

  void doForward_schemaType(zzab _entityProvider, zzff _entity_provider) {
    _entity_provider.zzc(_entityProvider.zzf());
  }

  void doForward_supportQuerySearch(zzab _entityProvider, zzff _entity_provider) {
    _entity_provider.zze(_entityProvider.zzn());
  }

  void doForward_serviceClass(zzab _entityProvider, zzff _entity_provider) {
    _entity_provider.zzd(_entityProvider.zzg());
  }

  void doForward_supportedFilters(zzab _entityProvider, zzff _entity_provider) {
    _entity_provider.zza(_entityProvider.zzh());
  }

  zzaa newDoBackwardBuilder(zzfg _entity_provider) {
    return zzab.zza();
  }

  zzff newDoForwardBuilder(zzab _entityProvider) {
    return zzfg.zza();
  }
}
