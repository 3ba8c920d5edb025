/*
 * Converts an entity set reference between zzaj and zzfo in both directions. Each direction always
 * copies the entity type and the personal-content flag. It then copies at most one of four
 * alternative payloads: an entity set id, a filter, corpus metadata or an entity provider. The
 * value returned by zzt() selects the payload, and each branch also needs its own presence check
 * to be true. Nested payloads go through the injected converters, called directly going forward
 * and through reverse() going backward.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzab;
import com.google.android.gms.internal.aatl.zzag;
import com.google.android.gms.internal.aatl.zzai;
import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzfa;
import com.google.android.gms.internal.aatl.zzfg;
import com.google.android.gms.internal.aatl.zzfl;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzy;

abstract class AutoConverter_EntitySetReferenceConverter extends zzjc<zzaj, zzfo> {
  /**
   * Each of the three converters is used directly in doForward and through reverse() in
   * doBackward.
   */
  private final zzjc<zzai, zzfn> filterConverter;

  private final zzjc<zzy, zzfa> appSearchCorpusMetadataConverter;

  private final zzjc<zzab, zzfg> entityProviderConverter;

  AutoConverter_EntitySetReferenceConverter(zzjc<zzai, zzfn> _filterConverter,
      zzjc<zzy, zzfa> _appSearchCorpusMetadataConverter,
      zzjc<zzab, zzfg> _entityProviderConverter) {
    filterConverter = _filterConverter;
    appSearchCorpusMetadataConverter = _appSearchCorpusMetadataConverter;
    entityProviderConverter = _entityProviderConverter;
  }

  @Override
  protected zzaj doBackward(zzfo _entity_set_reference) {
    zzag _entitySetReference = newDoBackwardBuilder(_entity_set_reference);
    doBackward_entityType(_entity_set_reference, _entitySetReference);
    doBackward_isPersonalContent(_entity_set_reference, _entitySetReference);
    // Each branch needs both its presence check and one specific zzt() value. For example, zzt()
    // returning 4 with zzs() true copies only the filter, even when zzr() is also true. Because
    // the constants 3, 4, 6 and 7 all differ, at most one branch runs, and any other zzt() value
    // copies no payload.
    if (_entity_set_reference.zzr() && _entity_set_reference.zzt() == 3) {
      doBackward_entitySetId(_entity_set_reference, _entitySetReference);
    }
    if (_entity_set_reference.zzs() && _entity_set_reference.zzt() == 4) {
      doBackward_filter(_entity_set_reference, _entitySetReference);
    }
    if (_entity_set_reference.zzp() && _entity_set_reference.zzt() == 6) {
      doBackward_appSearchCorpusMetadata(_entity_set_reference, _entitySetReference);
    }
    if (_entity_set_reference.zzq() && _entity_set_reference.zzt() == 7) {
      doBackward_entityProvider(_entity_set_reference, _entitySetReference);
    }
    return _entitySetReference.zzo();
  }

  void doBackward_entityType(zzfo _entity_set_reference, zzag _entitySetReference) {
    _entitySetReference.zzd(_entity_set_reference.zzh());
  }

  void doBackward_isPersonalContent(zzfo _entity_set_reference, zzag _entitySetReference) {
    // The two builder types use different setters for this flag: zzf() here and zzg() in
    // doForward_isPersonalContent. The names are not interchangeable between the two sides.
    _entitySetReference.zzf(_entity_set_reference.zzo());
  }

  void doBackward_entitySetId(zzfo _entity_set_reference, zzag _entitySetReference) {
    _entitySetReference.zzc(_entity_set_reference.zzg());
  }

  void doBackward_filter(zzfo _entity_set_reference, zzag _entitySetReference) {
    // The nested filter is converted through the reversed filterConverter, not copied as is.
    // doForward_filter mirrors this with filterConverter.convert.
    zzai _filter = filterConverter.reverse().convert(_entity_set_reference.zze());
    _entitySetReference.zze(_filter);
  }

  void doBackward_appSearchCorpusMetadata(zzfo _entity_set_reference,
      zzag _entitySetReference) {
    zzy _appSearchCorpusMetadata = appSearchCorpusMetadataConverter.reverse().convert(_entity_set_reference.zza());
    _entitySetReference.zza(_appSearchCorpusMetadata);
  }

  void doBackward_entityProvider(zzfo _entity_set_reference, zzag _entitySetReference) {
    zzab _entityProvider = entityProviderConverter.reverse().convert(_entity_set_reference.zzc());
    _entitySetReference.zzb(_entityProvider);
  }

  @Override
  protected zzfo doForward(zzaj _entitySetReference) {
    zzfl _entity_set_reference = newDoForwardBuilder(_entitySetReference);
    doForward_entityType(_entitySetReference, _entity_set_reference);
    doForward_isPersonalContent(_entitySetReference, _entity_set_reference);
    // These checks and constants must stay identical to those in doBackward. Otherwise a payload
    // kept in one direction would be dropped in the other.
    if (_entitySetReference.zzr() && _entitySetReference.zzt() == 3) {
      doForward_entitySetId(_entitySetReference, _entity_set_reference);
    }
    if (_entitySetReference.zzs() && _entitySetReference.zzt() == 4) {
      doForward_filter(_entitySetReference, _entity_set_reference);
    }
    if (_entitySetReference.zzp() && _entitySetReference.zzt() == 6) {
      doForward_appSearchCorpusMetadata(_entitySetReference, _entity_set_reference);
    }
    if (_entitySetReference.zzq() && _entitySetReference.zzt() == 7) {
      doForward_entityProvider(_entitySetReference, _entity_set_reference);
    }
    return _entity_set_reference.zzo();
  }

  void doForward_entityType(zzaj _entitySetReference, zzfl _entity_set_reference) {
    _entity_set_reference.zzd(_entitySetReference.zzh());
  }

  void doForward_isPersonalContent(zzaj _entitySetReference, zzfl _entity_set_reference) {
    _entity_set_reference.zzg(_entitySetReference.zzo());
  }

  void doForward_entitySetId(zzaj _entitySetReference, zzfl _entity_set_reference) {
    _entity_set_reference.zzc(_entitySetReference.zzg());
  }

  void doForward_filter(zzaj _entitySetReference, zzfl _entity_set_reference) {
    zzai _filter = _entitySetReference.zze();
    zzfn _convertedFilter = filterConverter.convert(_filter);
    _entity_set_reference.zzf(_convertedFilter);
  }

  void doForward_appSearchCorpusMetadata(zzaj _entitySetReference, zzfl _entity_set_reference) {
    zzfa _convertedMetadata = appSearchCorpusMetadataConverter.convert(_entitySetReference.zza());
    _entity_set_reference.zza(_convertedMetadata);
  }

  void doForward_entityProvider(zzaj _entitySetReference, zzfl _entity_set_reference) {
    zzab _entityProvider = _entitySetReference.zzc();
    zzfg _convertedProvider = entityProviderConverter.convert(_entityProvider);
    _entity_set_reference.zzb(_convertedProvider);
  }

  zzag newDoBackwardBuilder(zzfo _entity_set_reference) {
    // Unlike the other converters, both builders here come from zzd() rather than zza(). The
    // argument is unused.
    return zzaj.zzd();
  }

  zzfl newDoForwardBuilder(zzaj _entitySetReference) {
    return zzfo.zzd();
  }
}
