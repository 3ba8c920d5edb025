/*
 * Builds everything needed to simulate App Actions once, in the constructor, and then answers
 * fulfill calls from that prepared state. Construction reads the device locale, the app's
 * default-locale resources and its shortcuts.xml through the Context. It hands these to an
 * AppActionsParser and wraps the parsed zzv in an AppActionsFulfiller bound to the app's package
 * name. Any failure along the way is thrown from the constructor, so an instance only exists with
 * a ready fulfiller. Later changes to shortcuts.xml or resources are not seen by an existing
 * instance.
 */
package com.google.assistant.appactions.testing.aatl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpn;
import com.google.android.gms.internal.aatl.zztn;
import com.google.android.gms.internal.aatl.zzv;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionConverterFactory;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionPackageConverter;
import com.google.assistant.appactions.testing.aatl.converter.FrontendActionsSchemaConverter;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentResult;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParser;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.resource.ResourceExtractor;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.xml.parsers.ParserConfigurationException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * View and fulfill App Actions by processing "shortcuts.xml" (this doesn't actually make network
 * calls to the app).
 *
 * <p>Public methods:
 *
 * <ul>
 *   <li>{@link #fulfill(String, Map)}: fulfill an action
 * </ul>
 */
public class AppActionsTestManager {
  private static final String TAG = "AppActionsTestManager";

  /**
   * Needed by createParser and createFulfiller, which are marked as requiring it non-null; both
   * constructors set it before calling them.
   */
  private final Context context;
  private final AppActionsFulfiller fulfiller;

  /**
   * Creates an instance of the fulfiller based on the contents of shortcuts.xml.
   *
   * @param context the scope of this object instance is only as long as this context
   * @throws IOException if shortcuts.xml is unable to be opened
   * @throws PackageManager.NameNotFoundException if package name can't be found
   * @throws XmlPullParserException if an XML parser cannot be created
   * @throws SAXException if an error is detected with shortcuts xml
   * @throws ParserConfigurationException if shortcuts xml can't be parsed
   */
  public AppActionsTestManager(@NonNull Context context)
      throws IOException, PackageManager.NameNotFoundException, XmlPullParserException, SAXException,
          ParserConfigurationException {
    // The context must be assigned first, since createParser() and createFulfiller() read it. The
    // parse happens here, eagerly, rather than on the first fulfill.
    this.context = context;
    this.fulfiller = createFulfiller(createParser().parse());
  }

  /**
   * Creates an instance of the fulfiller based on the contents of shortcuts.xml. The capability
   * names are not used.
   *
   * @param context the scope of this object instance is only as long as this context
   * @throws IOException if shortcuts.xml is unable to be opened
   * @throws PackageManager.NameNotFoundException if package name can't be found
   * @throws XmlPullParserException if an XML parser cannot be created
   * @throws SAXException if an error is detected with shortcuts xml
   * @throws ParserConfigurationException if shortcuts xml can't be parsed
   */
  public AppActionsTestManager(@NonNull Context context, @NonNull List<String> capabilityNames)
      throws IOException, PackageManager.NameNotFoundException, XmlPullParserException, SAXException,
          ParserConfigurationException {
    // Same context-first ordering as the other constructor, since the helpers read the field.
    this.context = context;
    this.fulfiller = createFulfiller(createParser().parse());
  }

  /**
   * Builds a mapping of all resources for the default locale.
   */
  private zztn<String, String, List<ResourceValue>> buildResourceMap(
      Context context)
      throws PackageManager.NameNotFoundException, XmlPullParserException, IOException {
    SentryLogcatAdapter.w(TAG, "Building resource map.");

    // zzpn.zzj() creates the builder that ResourceExtractor fills in place. The builder itself is
    // returned as the zztn table, with no separate build step.
    zzpn resourceMapBuilder =
        zzpn.zzj();
    ResourceExtractor.fillResourceMapForDefaultLocale(
        context, context.getResources(), resourceMapBuilder);
    return resourceMapBuilder;
  }

  /**
   * Creates an AppActionFulfiller based on data contained in shortcuts.xml.
   *
   * @return AppActionsFulfiller
   */
  @RequiresNonNull("context")
  private AppActionsFulfiller createFulfiller(zzv parsedShortcutsFile) {
    SentryLogcatAdapter.w(TAG, "Creating new fulfiller instance.");

    // The package name comes from the context, so fulfillment always targets the app whose context
    // was given.
    return new AppActionsFulfiller(context.getPackageName(), parsedShortcutsFile);
  }

  /**
   * Creates an AppActionsParser based on shortcuts.xml contents.
   *
   * @return AppActionsParser
   */
  @RequiresNonNull("context")
  private AppActionsParser createParser()
      throws IOException, PackageManager.NameNotFoundException, XmlPullParserException {

    // Collects the parser's inputs: the locale, the resource table, the XML parser and both
    // converters, each converter taken from its own AndroidActionConverterFactory.create() call.
    Locale locale = getDeviceLocale();
    zztn<String, String, List<ResourceValue>> resourceTable = buildResourceMap(context);
    ShortcutsXmlParser shortcutsXmlParser = ShortcutsXmlParserFactory.create().shortcutsXmlParser();
    AndroidActionPackageConverter androidActionPackageConverter =
        AndroidActionConverterFactory.create().androidActionPackageConverter();
    FrontendActionsSchemaConverter frontendActionsSchemaConverter =
        AndroidActionConverterFactory.create().frontendActionsSchemaConverter();
    // The XML string is encoded as UTF-8 bytes, and the package name is always present, wrapped
    // with Optional.of.
    return new AppActionsParser(
        getShortcutsXml().getBytes(StandardCharsets.UTF_8),
        resourceTable,
        locale,
        shortcutsXmlParser,
        androidActionPackageConverter,
        frontendActionsSchemaConverter,
        Optional.of(context.getPackageName()));
  }

  /* Returns the device locale. */
  private Locale getDeviceLocale() {
    // Reads the system-wide configuration from Resources.getSystem(), not from the app's own
    // resources.
    Configuration systemConfig = Resources.getSystem().getConfiguration();
    // Locales were introduced on level 24. Pre-level 24 has a single locale. Thus, it needs to
    // branch at the moment.
    Locale locale;
    // Build.VERSION.SDK is a string and is parsed here. Only values above M, that is 24 and later,
    // read the first entry of getLocales(). For example, "23" gives 23 > 23, which is false, so
    // the older locale field is used.
    if (Integer.parseInt(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.M) {
      locale = systemConfig.getLocales().get(0);
    } else {
      locale = systemConfig.locale;
    }

    // Falls back to Locale.US when the configuration supplies no locale, so callers never get
    // null.
    if (locale == null) {
      locale = Locale.US;
    }
    return locale;
  }

  /**
   * Retrieves the serialized contents of shortcuts.xml from the APK.
   *
   * @return string value of shortcuts.xml resource on the Android device
   */
  @RequiresNonNull("context")
  private String getShortcutsXml()
      throws IOException, PackageManager.NameNotFoundException, XmlPullParserException {
    SentryLogcatAdapter.w(TAG, "Fetching shortcuts.xml.");

    // The whole file comes back as one string; createParser encodes it to bytes.
    return ResourceExtractor.getShortcutsXml(context);
  }

  /**
   * Fulfills a known intent given a set of arguments.
   *
   * @param intentName The intent name that will be fulfilled against.
   * @param parameterNameToValue Specific slot values that will be used to match templates in URLs
   *     and/or Android intent definitions. If the specified intent does not contain any parameters,
   *     then an empty map should be passed as the second parameter.
   * @return AppActionsFulfillmentResult
   */
  @NonNull
  public AppActionsFulfillmentResult fulfill(
      @NonNull String intentName, @NonNull Map<String, String> parameterNameToValue) {
    // Every call reuses the fulfiller built at construction; nothing is parsed again per call.
    return fulfiller.fulfill(intentName, parameterNameToValue);
  }
}
