/*
 * Converts an entity set between zzae and zzfj in both directions by copying its item list onto a
 * builder from the factory method.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzad;
import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzfi;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzjc;

abstract class AutoConverter_EntitySetConverter extends zzjc<zzae, zzfj> {
  @Override
  protected zzae doBackward(zzfj _entitySet) {
    zzad _entitySet1 = newDoBackwardBuilder(_entitySet);
    // The item list is copied only when zzf() is true. Otherwise the builder is finished
    // untouched, so nothing from the source reaches the result.
    if (_entitySet.zzf()) {
      doBackward_itemList(_entitySet, _entitySet1);
    }
    return _entitySet1.zzo();
  }

  void doBackward_itemList(zzfj _entitySet, zzad _entitySet1) {
    _entitySet1.zza(_entitySet.zzd());
  }

  @Override
  protected zzfj doForward(zzae _entitySet) {
    zzfi _entitySet0 = newDoForwardBuilder(_entitySet);
    if (_entitySet.zzf()) {
      doForward_itemList(_entitySet, _entitySet0);
    }
    return _entitySet0.zzo();
  }

  void doForward_itemList(zzae _entitySet, zzfi _entitySet0) {
    _entitySet0.zza(_entitySet.zzd());
  }

  zzad newDoBackwardBuilder(zzfj _entitySet) {
    return zzae.zza();
  }

  zzfi newDoForwardBuilder(zzae _entitySet) {
    return zzfj.zza();
  }
}
