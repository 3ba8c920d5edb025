/*
 * Converts a whole actions schema to its frontend form, with locale-specific parts handled by
 * LocaleSpecificActionsSchemaConverter and each action handled by a FrontendActionConverter. The
 * base conversion comes from the inherited apply; convert then stamps the result with the version
 * number and a resource name built from the package name and that version.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzaja;
import com.google.android.gms.internal.aatl.zzaje;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzgq;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

/** Converts an actions schema to its AppActions frontend representation. */
public class FrontendActionsSchemaConverter
    extends AutoConverter_FrontendActionsSchemaConverter {

  /**
   * These converters are static, so one instance of each is shared by all schema converters in the
   * process.
   */
  static Function<zzaip, zzex> actionConverter = new FrontendActionConverter();

  static Function<zzaje, zzgw> widgetInfoConverter = new AppWidgetsInfoConverter();

  static Function<zzaja, zzgt> appInteractionInfoConverter = new AppInteractionInfoConverter();

  static final Function<zzaix, zzgq> frontendXmlContentTypeConverter =
      new FrontendXmlContentTypeConverter();

  static class LocaleSpecificActionsSchemaConverter
    extends AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter {
    LocaleSpecificActionsSchemaConverter(
      FrontendActionConverter actionConverter,
      FrontendEntitySetConverter entitySetConverter) {

      super(actionConverter, entitySetConverter);
    }

    /**
     * This public form builds its own FrontendActionConverter instead of taking one as an
     * argument.
     */
    public LocaleSpecificActionsSchemaConverter(FrontendEntitySetConverter entitySetConverter) {
      super(new FrontendActionConverter(), entitySetConverter);
    }

    private LocaleSpecificActionsSchemaConverter(
        Function<zzaip, zzex> actionConverter,
        Function<zzajm, zzfj> entitySetConverter) {
      super(actionConverter, entitySetConverter);
    }

    @Override
    void apply_locale(
        zzakh from, zzhf toBuilder) {
      // Locale codes switch from underscore to hyphen form, so en_US becomes en-US; every
      // underscore is replaced.
      toBuilder.zzc(from.zzd().replace('_', '-'));
    }
  }

  /**
   * Package-visible constructor used by the factory; the private one below accepts plain Functions
   * for the same two roles.
   */
  FrontendActionsSchemaConverter(
      FrontendEntitySetConverter entitySetConverter,
      LocaleSpecificActionsSchemaConverter localeSpecificConverter) {
    super(entitySetConverter, localeSpecificConverter);
  }

  private FrontendActionsSchemaConverter(
      Function<zzajm, zzfj> entitySetConverter,
      Function<zzakh, zzhg> localeSpecificConverter) {
    super(entitySetConverter, localeSpecificConverter);
  }

  public zzgo convert(zzaiy fromValue, String packageName, long versionNumber) {
    // Converts first, then adds the two version-derived fields to a builder taken from the result.
    zzgn builder =
        (zzgn) apply(fromValue).zzz();
    builder.zzd(versionNumber);
    // The resource name uses the decimal string of the version, so a versionNumber of 12 is paired
    // with packageName as "12".
    builder.zzh(AndroidActionPackageResourceName.create(packageName, String.valueOf(versionNumber))
        .getName());
    return builder.zzo();
  }

  private static class AppWidgetsInfoConverter
      extends AutoConverter_FrontendActionsSchemaConverter_AppWidgetsInfoConverter {}

  private static class AppInteractionInfoConverter
      extends AutoConverter_FrontendActionsSchemaConverter_AppInteractionInfoConverter {}

  private static class FrontendXmlContentTypeConverter
      extends AutoEnumConverter_FrontendXmlContentTypeConverter {}
}
