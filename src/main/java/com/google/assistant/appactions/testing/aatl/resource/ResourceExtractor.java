/*
 * Reads the app's shortcuts XML, located through the meta-data of the package's launch activity,
 * in two ways. getShortcutsXml re-serializes its start and end tags into a string, writing each
 * attribute that is a resource reference as "@type/name" rather than its resolved value.
 * fillResourceMapForLocale walks the same XML and, for each referenced resource of a supported
 * type, loads its value from locale-specific Resources into the caller's table. Everything is
 * static, and the table passed in is the only state changed.
 */
package com.google.assistant.appactions.testing.aatl.resource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzik;
import com.google.android.gms.internal.aatl.zztn;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** Apply XML resource processing. */
public final class ResourceExtractor {
    private static final String TAG = "ResourceExtractor";
    private static final String SHORTCUTS_META_DATA_KEY = "android.app.shortcuts";
    /**
     * Default passed to getAttributeResourceValue. Getting it back marks the attribute as a
     * literal rather than a reference, which both walks use to decide whether to resolve a type
     * and entry name.
     */
    private static final int ATTRIBUTE_NOT_FOUND_ID = -1;
    /**
     * Returned when the launch activity's meta-data has no shortcuts entry.
     */
    private static final int SHORTCUTS_XML_RESOURCE_ID_NOT_FOUND = 0;

    private ResourceExtractor() {}

    private static Locale getDefaultLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    private static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // Copies the configuration before changing its locale, so the caller context's own
        // configuration object is left untouched. The new context's Resources then resolve values
        // for desiredLocale.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    @NonNull
    public static String getShortcutsXml(@NonNull Context context)
            throws PackageManager.NameNotFoundException, IOException, XmlPullParserException {
        SentryLogcatAdapter.w(TAG, "Starting shortcuts.xml extraction");
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        xmlSerializer.setOutput(writer);
        xmlSerializer.startDocument("UTF-8", Boolean.TRUE);
        Locale oldLocale = getDefaultLocale(context);
        // Only the language is kept, so a device locale of en_US yields Locale("en"), and region
        // qualifiers play no part in which XML is opened.
        Resources resources = getLocalizedResources(context, new Locale(oldLocale.getLanguage()));
        int xmlId = getShortcutsXmlResourceId(context);
        SentryLogcatAdapter.w(TAG, "Creating xml resource parser");
        // The parser comes from these language-localized Resources, so locale-qualified variants
        // of the shortcuts XML are read in the language chosen above.
        XmlResourceParser xmlResourceParser = resources.getXml(xmlId);
        try {
        // The parser starts at START_DOCUMENT, which falls to the default branch. Text, comments
        // and other events are dropped the same way, so the output keeps only elements and
        // attributes.
        while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
            switch (xmlResourceParser.getEventType()) {
                case XmlPullParser.START_TAG:
                    // Write start tag before attributes.
                    xmlSerializer.startTag("", xmlResourceParser.getName());
                    AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
                    // Attributes are copied in parser order. References become "@type/name" while
                    // literals pass through as written, so the output shows which resource each
                    // value came from.
                    for (int index = 0; index < attrs.getAttributeCount(); index++) {
                        String val = getAttributesValueWithResourceRefs(
                                attrs.getAttributeResourceValue(index, ATTRIBUTE_NOT_FOUND_ID),
                                attrs.getAttributeValue(index), resources);
                        xmlSerializer.attribute("", attrs.getAttributeName(index), val);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    xmlSerializer.endTag("", xmlResourceParser.getName());
                    break;
                default:
            }
            // Advancing at the end of each pass moves the loop toward END_DOCUMENT, and that event
            // itself is never processed.
            xmlResourceParser.next();
        }
        } finally {
            xmlResourceParser.close();
        }
        xmlSerializer.endDocument();
        SentryLogcatAdapter.w(TAG, "Finished extracting shortcuts.xml");
        return writer.toString();
    }

    /*
     * Converts the integer representation of an attribute reference to a local URI reference.
     * For instance, after calling getAttributesValueWithResourceRefs(588220244, "default",
     * resources), it will return "@string/fallback_string". If the input AttributeValue does not
     * hold a reference (such as a plain string literal "default"), return back the raw input.
     */
    private static String getAttributesValueWithResourceRefs(
            int attributeResourceValue, String rawAttributeValue, Resources resources) {
        // Only the -1 sentinel selects the raw text. Any other id becomes its type and entry name:
        // type string with entry title gives "@string/title".
        return attributeResourceValue == ATTRIBUTE_NOT_FOUND_ID
                ? rawAttributeValue
                : "@"
                + resources.getResourceTypeName(attributeResourceValue)
                + "/"
                + resources.getResourceEntryName(attributeResourceValue);
    }

    private static int getShortcutsXmlResourceId(Context context)
            throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        SentryLogcatAdapter.w(TAG, "Trying to fetch shortcuts.xml resource id from launch activity of the app");
        // The launch activity's info is requested with meta-data. The integer stored under
        // android.app.shortcuts is the XML resource id, or 0 when that key is absent.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        return context
                .getPackageManager()
                .getActivityInfo(launchIntent.getComponent(),
                        PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES)
                .metaData
                .getInt(
                        SHORTCUTS_META_DATA_KEY,
                        SHORTCUTS_XML_RESOURCE_ID_NOT_FOUND);
    }

    /** Populate given map with resources that exists in the specified locale.
     *
     * The map is filled only with resources defined in shortcuts.xml file.
     *
     * @param context Context for the compiling app.
     * @param localizedContext Localized context for a specified locale.
     * @param resourceMap Resource map to be filled with resources extracted for a specified locale.
     *
     * @throws PackageManager.NameNotFoundException If the app's resources cannot be found.
     * @throws XmlPullParserException If the shortcuts.xml file is not in the expected format.
     * @throws IOException If an IO error occurred reading the xml file.
     */
    public static void fillResourceMapForLocale(
            Context context, Resources localizedContext, Locale locale,
            zztn<String, String, List<ResourceValue>> resourceMap)
            throws PackageManager.NameNotFoundException, XmlPullParserException, IOException {
        // The XML is opened through the base context's Resources, not localizedContext. The same
        // tags and references are therefore walked for every locale, and only the loaded values
        // differ.
        int xmlId = getShortcutsXmlResourceId(context);
        XmlResourceParser xmlResourceParser = context.getResources().getXml(xmlId);
        try {

        while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
            switch (xmlResourceParser.getEventType()) {
                case XmlPullParser.START_TAG:
                    AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
                    for (int index = 0; index < attrs.getAttributeCount(); index++) {
                        // Only attributes that are resource references add entries; literal values
                        // are ignored here.
                        int resource_id = attrs.getAttributeResourceValue(index, ATTRIBUTE_NOT_FOUND_ID);
                        if (resource_id != ATTRIBUTE_NOT_FOUND_ID) {
                            // Name and type come from the base Resources. The name becomes the
                            // table id prefix, and the type selects the LocalizedResourceTypes
                            // constant.
                            String resourceName = context.getResources().getResourceEntryName(resource_id);
                            String typeName = context.getResources().getResourceTypeName(resource_id);
                            try {
                                // The type name returned by zzik.zzb must equal a constant name
                                // (ARRAY, STRING or BOOL). Otherwise valueOf throws
                                // IllegalArgumentException, and the catch below logs and skips
                                // that attribute.
                                LocalizedResourceTypes resourceType =
                                        LocalizedResourceTypes.valueOf(zzik.zzb(typeName));
                                // The value is loaded from localizedContext, so the same resource
                                // id yields the text for the requested locale. It is stored under
                                // that locale's column key.
                                resourceType
                                        .createFromResources(localizedContext, resource_id)
                                        .insertIntoResourceTable(resourceName, locale, resourceMap);
                            } catch (IllegalArgumentException e) {
                                SentryLogcatAdapter.w(TAG,
                                        "Unsupported resource type is discovered: ("
                                                + zzik.zzb(typeName)
                                                + ")"
                                                + resourceName
                                                + "/"
                                                + resource_id
                                );
                            }
                        }
                    }
                    break;
                default:
            }
            xmlResourceParser.next();
        }
        } finally {
            xmlResourceParser.close();
        }
    }

    /** Populate given map with default resources extracted from shortcuts.xml file.
     *
     * @param context Context for the compiling app.
     * @param defaultLocaleLocalizedContext Localized context for default locale.
     * @param resourceMap Resource map to be filled with resources extracted for a specified locale.
     *
     * @throws PackageManager.NameNotFoundException If the app's resources cannot be found.
     * @throws XmlPullParserException If the shortcuts.xml file is not in the expected format.
     * @throws IOException If an IO error occurred reading the xml file.
     */
    public static void fillResourceMapForDefaultLocale(
            Context context, Resources defaultLocaleLocalizedContext,
            zztn<String, String, List<ResourceValue>> resourceMap)
            throws PackageManager.NameNotFoundException, XmlPullParserException, IOException {
        // A null locale makes localeToLocaleKey use the "--_--" column, which keeps default values
        // apart from every named locale's entries.
        ResourceExtractor.fillResourceMapForLocale(context, defaultLocaleLocalizedContext,
                null, resourceMap);
    }
}
