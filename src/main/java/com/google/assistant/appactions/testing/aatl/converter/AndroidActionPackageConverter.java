/*
 * Converts the app's action package between its published form (zzv) and its internal form
 * (zzgo): actions, entity sets and the localized packages through the converters it is given, and
 * the widget and interaction info through the shared static converters.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzr;
import com.google.android.gms.internal.aatl.zzt;

public class AndroidActionPackageConverter extends AutoConverter_AndroidActionPackageConverter {
  static final zzjc<zzgw, zzt> widgetInfoConverter = new AppWidgetsInfoConverter();
  static final zzjc<zzgt, zzr> appInteractionInfoConverter = new AppInteractionInfoConverter();

  AndroidActionPackageConverter(
      AndroidActionConverter actionConverter,
      EntitySetConverter entitySetConverter,
      LocalizedAndroidActionPackageConverter localizedAndroidPackageConverter) {
    super(actionConverter, entitySetConverter, localizedAndroidPackageConverter);
  }

  /** Converts the actions and entity sets of one locale. */
  public static class LocalizedAndroidActionPackageConverter
      extends AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter {
    LocalizedAndroidActionPackageConverter(
        AndroidActionConverter actionConverter, EntitySetConverter entitySetConverter) {
      super(actionConverter, entitySetConverter);
    }
  }

  private static class AppWidgetsInfoConverter
      extends AutoConverter_AndroidActionPackageConverter_AppWidgetsInfoConverter {}

  private static class AppInteractionInfoConverter
      extends AutoConverter_AndroidActionPackageConverter_AppInteractionInfoConverter {}
}
