/*
 * Base type for resource values that place themselves in a table keyed by resource id and locale
 * key, with a list of values in each cell. Subclasses choose the id suffix and how the value
 * becomes a list. The shared localeToLocaleKey builds the column key.
 */
package com.google.assistant.appactions.testing.aatl.resource;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zztn;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.List;
import java.util.Locale;

/** Representation of supplied Android resource.
 */
public abstract class LocalizedResource{

    /** Generate an identifier for the resource based on the resource name.
     *
     * <p>The identifier is used to insert localized resources into
     * the locale-insensitive resource table we built.
     *
     * @return A simple identifier for the resource generated from the resource's name and
     *         its type.
     */
    @NonNull
    public abstract String generateId(@NonNull String resourceName);

    /** Insert this resource into a static resource table.
     *
     * Resources are kept in a special table we built that only considers locales.
     *
     * @param resourceName The name of the resource.
     * @param locale The locale of the resource. If null, use default locale "--_--".
     * @param resourceTable The target table to insert this resource into.
     */
    public abstract void insertIntoResourceTable(
            String resourceName, Locale locale, zztn<String, String, List<ResourceValue>> resourceTable);

    /**
     * Null stands for the default resources passed by fillResourceMapForDefaultLocale and maps to
     * the fixed key "--_--". Any other locale uses its language tag, so each locale gets its own
     * column: Locale("en", "US") gives "en-US" and Locale("fr") gives "fr".
     */
    String localeToLocaleKey(Locale locale) {
        if (locale == null) {
            return "--_--";
        } else {
            return locale.toLanguageTag();
        }
    }
}
