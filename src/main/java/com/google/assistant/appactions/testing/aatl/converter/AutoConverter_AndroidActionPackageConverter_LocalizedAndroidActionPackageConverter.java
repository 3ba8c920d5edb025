/*
 * Converts between the zzay and zzhg package types in both directions, through the base
 * converter's doForward and doBackward hooks. Each direction gets a builder from an overridable
 * factory method and copies the locale. It then runs every action and every entity set through the
 * injected converters, appends the results, and produces the output with zzo(). The backward path
 * reuses the same two converters through reverse(), so one injected pair serves both directions.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzax;
import com.google.android.gms.internal.aatl.zzay;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzo;

abstract class AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter extends zzjc<zzay, zzhg> {
  /**
   * Shared by both directions: called directly in doForward_actions and through reverse() in
   * doBackward_action.
   */
  private final zzjc<zzo, zzex> actionConverter;

  private final zzjc<zzae, zzfj> entitySetConverter;

  AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter(
      zzjc<zzo, zzex> _actionConverter,
      zzjc<zzae, zzfj> _entitySetConverter) {
    actionConverter = _actionConverter;
    entitySetConverter = _entitySetConverter;
  }

  @Override
  protected zzay doBackward(zzhg _android_entitySet) {
    zzax _localizedAndroidPackage = newDoBackwardBuilder(_android_entitySet);
    // The locale is copied with no presence check, so the value returned by the source getter is
    // always written to the builder.
    doBackward_locale(_android_entitySet, _localizedAndroidPackage);
    doBackward_action(_android_entitySet, _localizedAndroidPackage);
    doBackward_entitySet(_android_entitySet, _localizedAndroidPackage);
    return _localizedAndroidPackage.zzo();
  }

  void doBackward_locale(zzhg _android_entitySet, zzax _localizedAndroidPackage) {
    _localizedAndroidPackage.zzc(_android_entitySet.zzd());
  }

  void doBackward_action(zzhg _android_entitySet, zzax _localizedAndroidPackage) {
    // Elements are appended in iteration order, so actions [a, b] come out as [a', b']. An empty
    // list adds nothing.
    for (zzex _action : _android_entitySet.zze()) {
      zzo _convertedAction = actionConverter.reverse().convert(_action);
      _localizedAndroidPackage.zza(_convertedAction);
    }
  }

  void doBackward_entitySet(zzhg _android_entitySet, zzax _localizedAndroidPackage) {
    for (zzfj _android_entitySet1 : _android_entitySet.zzf()) {
      zzae _convertedEntitySet = entitySetConverter.reverse().convert(_android_entitySet1);
      _localizedAndroidPackage.zzb(_convertedEntitySet);
    }
  }

  @Override
  protected zzhg doForward(zzay _localizedAndroidPackage) {
    zzhf _android_entitySet = newDoForwardBuilder(_localizedAndroidPackage);
    doForward_locale(_localizedAndroidPackage, _android_entitySet);
    doForward_actions(_localizedAndroidPackage, _android_entitySet);
    doForward_entitySets(_localizedAndroidPackage, _android_entitySet);
    return _android_entitySet.zzo();
  }

  void doForward_locale(zzay _localizedAndroidPackage, zzhf _android_entitySet) {
    _android_entitySet.zzc(_localizedAndroidPackage.zzd());
  }

  void doForward_actions(zzay _localizedAndroidPackage, zzhf _android_entitySet) {
    for (zzo _action : _localizedAndroidPackage.zze()) {
      zzex _convertedAction = actionConverter.convert(_action);
      _android_entitySet.zza(_convertedAction);
    }
  }

  void doForward_entitySets(zzay _localizedAndroidPackage, zzhf _android_entitySet) {
    for (zzae _entitySet : _localizedAndroidPackage.zzf()) {
      zzfj _convertedEntitySet = entitySetConverter.convert(_entitySet);
      _android_entitySet.zzb(_convertedEntitySet);
    }
  }

  zzax newDoBackwardBuilder(zzhg _android_entitySet) {
    // The argument is unused here. It is available to a subclass that overrides this factory to
    // seed the builder differently.
    return zzay.zza();
  }

  zzhf newDoForwardBuilder(zzay _localizedAndroidPackage) {
    return zzhg.zza();
  }
}
