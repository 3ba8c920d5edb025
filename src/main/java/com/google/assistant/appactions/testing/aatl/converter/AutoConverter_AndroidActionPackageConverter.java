/*
 * Converts between zzv and zzgo, which hold lists of actions, entity sets and localized packages
 * plus a name, APK version code, assistant link and two optional info blocks. Lists are converted
 * element by element through the constructor's nested converters, while the two info blocks go
 * through static converters on AndroidActionPackageConverter. Both passes run the same fixed
 * sequence of helpers on a fresh builder for the target type and finish with zzo(), so a new field
 * needs a helper in each direction and a call in both sequences.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzay;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzhg;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzo;
import com.google.android.gms.internal.aatl.zzu;
import com.google.android.gms.internal.aatl.zzv;

import java.util.List;

abstract class AutoConverter_AndroidActionPackageConverter extends zzjc<zzv, zzgo> {
  private final zzjc<zzo, zzex> actionConverter;

  private final zzjc<zzae, zzfj> entitySetConverter;

  private final zzjc<zzay, zzhg> localizedAndroidPackageConverter;

  @Override
  protected zzv doBackward(zzgo input) {
    zzu builder = newDoBackwardBuilder(input);
    doBackward_name(input, builder);
    doBackward_action(input, builder);
    doBackward_entitySet(input, builder);
    doBackward_localizedAndroidPackage(input, builder);
    doBackward_apkVersionCode(input, builder);
    doBackward_assistantLink(input, builder);
    // Widget info is converted only when zzv() is true and interaction info only when zzu() is
    // true; name, version code, assistant link and the three lists are always processed.
    if (input.zzv()) {
      doBackward_appWidgetsInfo(input, builder);
    }
    if (input.zzu()) {
      doBackward_appInteractionInfo(input, builder);
    }
    return builder.zzo();
  }

  @Override
  protected zzgo doForward(zzv input) {
    zzgn builder = newDoForwardBuilder(input);
    doForward_name(input, builder);
    doForward_actions(input, builder);
    doForward_entitySets(input, builder);
    doForward_localizedAndroidPackages(input, builder);
    doForward_apkVersionCode(input, builder);
    doForward_assistantLink(input, builder);
    if (input.zzv()) {
      doForward_appWidgetsInfo(input, builder);
    }
    if (input.zzu()) {
      doForward_appInteractionInfo(input, builder);
    }
    return builder.zzo();
  }

  AutoConverter_AndroidActionPackageConverter(zzjc<zzo, zzex> actionConverter, zzjc<zzae, zzfj> entitySetConverter, zzjc<zzay, zzhg> localizedAndroidPackageConverter) {
    this.actionConverter = actionConverter;
    this.entitySetConverter = entitySetConverter;
    this.localizedAndroidPackageConverter = localizedAndroidPackageConverter;
  }

  void doBackward_action(zzgo input, zzu builder) {
    for (zzex action : (List<zzex>) input.zzi()) {
      // Each action is appended through builder.zza in list order, and an empty list adds none;
      // the entity set and localized package loops below follow the same pattern.
      builder.zza((zzo) actionConverter.reverse().convert(action));
    }
  }

  void doBackward_apkVersionCode(zzgo input, zzu builder) {
    builder.zzd(input.zza());
  }

  void doBackward_appInteractionInfo(zzgo input, zzu builder) {
    // The static converters run the opposite way to the instance ones: convert in the backward
    // pass and reverse() in the forward pass, because their declared type order puts the zzgo-side
    // type (zzgt, zzgw) first and the zzv-side type second.
    builder.zze(AndroidActionPackageConverter.appInteractionInfoConverter.convert(input.zze()));
  }

  void doBackward_appWidgetsInfo(zzgo input, zzu builder) {
    builder.zzf(AndroidActionPackageConverter.widgetInfoConverter.convert(input.zzf()));
  }

  void doBackward_assistantLink(zzgo input, zzu builder) {
    builder.zzg(input.zzg());
  }

  void doBackward_entitySet(zzgo input, zzu builder) {
    for (zzfj entitySet : (List<zzfj>) input.zzj()) {
      builder.zzb((zzae) entitySetConverter.reverse().convert(entitySet));
    }
  }

  void doBackward_localizedAndroidPackage(zzgo input, zzu builder) {
    for (zzhg localizedAndroidPackage : (List<zzhg>) input.zzk()) {
      builder.zzc((zzay) localizedAndroidPackageConverter.reverse().convert(localizedAndroidPackage));
    }
  }

  void doBackward_name(zzgo input, zzu builder) {
    // The name is copied unchanged in both directions, from zzh() into builder.zzh.
    builder.zzh(input.zzh());
  }

  void doForward_actions(zzv input, zzgn builder) {
    for (zzo action : (List<zzo>) input.zzi()) {
      builder.zza(actionConverter.convert(action));
    }
  }

  void doForward_apkVersionCode(zzv input, zzgn builder) {
    builder.zzd(input.zza());
  }

  void doForward_appInteractionInfo(zzv input, zzgn builder) {
    // The result is cast to zzgt, the type builder.zze takes; the widget helper below casts to
    // zzgw for builder.zzf.
    builder.zze((zzgt) AndroidActionPackageConverter.appInteractionInfoConverter.reverse().convert(input.zzc()));
  }

  void doForward_appWidgetsInfo(zzv input, zzgn builder) {
    builder.zzf((zzgw) AndroidActionPackageConverter.widgetInfoConverter.reverse().convert(input.zzd()));
  }

  void doForward_assistantLink(zzv input, zzgn builder) {
    builder.zzg(input.zzg());
  }

  void doForward_entitySets(zzv input, zzgn builder) {
    for (zzae entitySet : (List<zzae>) input.zzj()) {
      builder.zzb(entitySetConverter.convert(entitySet));
    }
  }

  void doForward_localizedAndroidPackages(zzv input, zzgn builder) {
    for (zzay localizedAndroidPackage : (List<zzay>) input.zzk()) {
      builder.zzc(localizedAndroidPackageConverter.convert(localizedAndroidPackage));
    }
  }

  void doForward_name(zzv input, zzgn builder) {
    builder.zzh(input.zzh());
  }

  zzu newDoBackwardBuilder(zzgo input) {
    return zzv.zze();
  }

  zzgn newDoForwardBuilder(zzv input) {
    return zzgo.zzc();
  }
}
