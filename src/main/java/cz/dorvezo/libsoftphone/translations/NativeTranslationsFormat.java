/*
 * Supplies the current locale, language and clock format to native code, and resolves plural
 * categories for native callers. resolvePluralityForCount parses a language tag, checks it against
 * the set of platform locales, asks PluralRulesCompat for the quantity and converts it to an
 * integer code through toNative. The undefined locale and the available-locale set are each built
 * once, on first use, and shared by all later calls.
 */
package cz.dorvezo.libsoftphone.translations;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.libsoftphone.compat.PluralRulesCompat;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.support.service.LocaleService;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Provides locale information to native code.
 * <p>
 * <p>This class is also responsible for counting plural for a given number in the target locale.
 */
public class NativeTranslationsFormat {
    private static final Log LOG = new Log(NativeTranslationsFormat.class);

    private static final Lazy<Locale> UNDEF_LOCALE = Lazy.of(() -> {
        return createUndefinedLocale();
    });

    /**
     * Built on the first plural lookup, and createAvailableLocales reads UNDEF_LOCALE, so both are
     * initialised at that point.
     */
    private static final Lazy<Set<Locale>> AVAILABLE_LOCALES = Lazy.of(() -> {
        return createAvailableLocales();
    });

    @JNI
    private static String getLocale() {
        // Returns the full locale string, while getPreferredLanguage returns only its language
        // part.
        return Locale.getDefault().toString();
    }

    @JNI
    private static String getPreferredLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @JNI
    private static boolean is24HourFormat() {
        return SDKServices.get(LocaleService.class).is24HourFormat();
    }

    private static boolean isValid(Locale locale) {
        return AVAILABLE_LOCALES.get().contains(locale);
    }

    private static Locale createUndefinedLocale() {
        return Locale.forLanguageTag("");
    }

    private static boolean isNotUndefinedLocale(Locale l) {
        Locale undef = UNDEF_LOCALE.get();
        return !undef.equals(l);
    }

    private static Set<Locale> createAvailableLocales() {
        // Drops the undefined locale from the platform list, so a tag that parses to it fails
        // isValid.
        return Arrays.stream(Locale.getAvailableLocales()).filter(l -> isNotUndefinedLocale(l)).collect(Collectors.toSet());
    }

    @JNI
    private static int resolvePluralityForCount(String localeCode, int count) {
        Locale l = Locale.forLanguageTag(localeCode);
        // An unknown tag is logged and answered with Other, so the native lookup still gets a
        // usable code.
        if (!isValid(l)) {
            LOG.fail("Unknown language tag " + localeCode);
            return toNative(PluralRulesCompat.Quantity.Other);
        }
        final PluralRulesCompat.Quantity q = PluralRulesCompat.getInstance().getQuantity(l, count);
        return toNative(q);
    }

    // Maps a plural quantity to the integer constant expected by native code.
    private static int toNative(PluralRulesCompat.Quantity q) {
        // Codes run from Zero as 0 up to Other as 5; for example, Few yields 3.
        switch (q) {
            case Other:
                return 5;
            case Many:
                return 4;
            case Few:
                return 3;
            case Two:
                return 2;
            case One:
                return 1;
            case Zero:
                return 0;
        }
        // Any quantity not matched above is reported to native code as Other.
        return 5;
    }
}
