/*
 * Reads the shortcuts.xml bytes into the zzv action-package form used for fulfillment. parse()
 * runs three steps in a fixed order. First, ShortcutsXmlParser turns the bytes, resource table and
 * optional package name into a zzaiy. Next, FrontendActionsSchemaConverter maps that to a zzgo.
 * Finally, the package converter, run in reverse, produces the zzv, which is then stamped with the
 * locale. All inputs arrive through the constructor, so the result depends only on them.
 */
package com.google.assistant.appactions.testing.aatl;

import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzba;
import com.google.android.gms.internal.aatl.zzbb;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zztn;
import com.google.android.gms.internal.aatl.zzu;
import com.google.android.gms.internal.aatl.zzv;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionPackageConverter;
import com.google.assistant.appactions.testing.aatl.converter.FrontendActionsSchemaConverter;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParser;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Contains methods to parse the Android shortcuts.xml file.
 */
public class AppActionsParser {
  private static final String TAG = "AppActionsParser";

  /**
   * Raw shortcuts.xml content, already encoded by the caller; AppActionsTestManager supplies it as
   * UTF-8.
   */
  private final byte[] xml;
  private zztn<String, String, List<ResourceValue>> resourceTable;
  private Locale locale;
  private ShortcutsXmlParser shortcutsXmlParser;
  private AndroidActionPackageConverter androidActionPackageConverter;
  private FrontendActionsSchemaConverter frontendActionsSchemaConverter;
  private Optional<String> packageName;

  AppActionsParser(
      byte[] xml,
      zztn<String, String, List<ResourceValue>> resourceTable,
      Locale locale,
      ShortcutsXmlParser shortcutsXmlParser,
      AndroidActionPackageConverter androidActionPackageConverter,
      FrontendActionsSchemaConverter frontendActionsSchemaConverter,
      Optional<String> packageName) {
    this.xml = xml;
    this.resourceTable = resourceTable;
    this.locale = locale;
    this.shortcutsXmlParser = shortcutsXmlParser;
    this.androidActionPackageConverter = androidActionPackageConverter;
    this.frontendActionsSchemaConverter = frontendActionsSchemaConverter;
    this.packageName = packageName;
  }

  /**
   * Converts parsed shortcuts xml to the external Android App Actions data format and tags it with
   * the given locale.
   */
  private zzv convertToExternalAndroidActionPackage(
      zzgo parsedShortcutsXml, Locale locale) {
    SentryLogcatAdapter.w(TAG, "Converting parsed shortcuts package to an external format.");
    // reverse().convert maps the zzgo back into a zzv, and zzz() opens a builder on it so that
    // more fields can be set before the final zzo() build.
    zzu actionPackageBuilder =
        (zzu)
            ((zzv)
                    androidActionPackageConverter
                        .reverse()
                        .convert(parsedShortcutsXml))
                .zzz();
    // Carries parsedShortcutsXml.zzg() over onto the builder, then adds the locale as a BCP 47
    // language tag; Locale.US, for instance, is stored as "en-US".
    actionPackageBuilder.zzg(parsedShortcutsXml.zzg());
    zzba localeBuilder = zzbb.zza();
    localeBuilder.zza(locale.toLanguageTag());
    actionPackageBuilder.zzi(localeBuilder);
    return actionPackageBuilder.zzo();
  }

  /**
   * Parses the Android shortcuts.xml resource file.
   *
   * @return the parsed version of shortcuts.xml.
   */
  zzv parse()
      throws SAXException, IOException, ParserConfigurationException {
    SentryLogcatAdapter.w(TAG, "Parsing shortcuts.xml resource file.");

    // Any SAXException, IOException or ParserConfigurationException from parsing reaches the
    // caller unchanged, and no partial result is returned.
    zzaiy parsedShortcutsXml = shortcutsXmlParser.parseShortcutsXml(xml, resourceTable, packageName);
    return convertToExternalAndroidActionPackage(
        frontendActionsSchemaConverter.apply(parsedShortcutsXml), locale);
  }
}
