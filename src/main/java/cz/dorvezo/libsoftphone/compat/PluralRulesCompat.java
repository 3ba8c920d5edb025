/*
 * Maps a locale and an integer to a plural category expressed as Quantity. getInstance hands out
 * one shared instance, created on first use, which is always the Api24 variant. Api1 reaches
 * libcore.icu.NativePluralRules through InterfaceBinder and converts its int codes to names. Api24
 * uses android.icu PluralRules.select. Both keep a per-locale rules cache in a LazyMap, read only
 * under a class-wide lock, and both funnel their result through Quantity.fromString.
 */
package cz.dorvezo.libsoftphone.compat;

import android.icu.text.PluralRules;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.commons.collections.LazyMap;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.libsoftphone.support.InterfaceBinder;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public interface PluralRulesCompat {

    /**
     * Always constructs Api24; the shown code never selects Api1 here.
     */
    Lazy<PluralRulesCompat> sInstance = Lazy.of(Api24::new);

    @NonNull
    static PluralRulesCompat getInstance() {
        return sInstance.get();
    }

    /**
     * Returns plural quantity for given number
     *
     * @param locale The plural rules locale.
     * @param number The number to match.
     * @return The quantity matched by the rules.
     */
    Quantity getQuantity(Locale locale, int number);

    enum Quantity {
        Zero, One, Two, Few, Many, Other;

        /**
         * Lower-cases with Locale.ROOT so the mapping does not depend on the device's default
         * locale; for example, "FEW" becomes Few. Any unrecognised name falls back to Other, just
         * like "other".
         */
        public static Quantity fromString(@NonNull String name) {
            Objects.requireNonNull(name, "name is null");
            switch (name.toLowerCase(Locale.ROOT)) {
                case "zero":  return Zero;
                case "one":   return One;
                case "two":   return Two;
                case "few":   return Few;
                case "many":  return Many;
                case "other":
                default:      return Other;
            }
        }
    }

    /**
     * Implements plural rules check in API1 (no ICU in API1)
     */
    class Api1 implements PluralRulesCompat {
        /**
         * The lock is static, so every Api1 instance serialises its cache lookups through it, even
         * though each instance owns its own map.
         */
        private static final Object sSync = new Object();
        /**
         * The binder is resolved when the proxy is first needed. If the libcore class cannot be
         * found, that first getQuantity call throws IllegalStateException.
         */
        private static final Lazy<INativePluralRules> sPluralRuleProxy = Lazy.of(() -> {
            try {
                return new InterfaceBinder<>(INativePluralRules.class, "libcore.icu.NativePluralRules").getStatic();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Cannot resolve libcore.icu.NativePluralRules");
            }
        });

        /**
         * The map's factory asks the static proxy for rules for the requested locale. The map is
         * read only through getPluralRule, under sSync.
         */
        private final Map<Locale, INativePluralRules> mPluralRule = LazyMap.empty(locale -> sPluralRuleProxy.get().forLocale(locale));

        @NonNull
        private INativePluralRules getPluralRule(Locale locale) {
            synchronized (sSync) {
                return mPluralRule.get(locale);
            }
        }

        @Override
        public Quantity getQuantity(Locale locale, int number) {
            // Worked trace: quantityForInt returns an int code such as 3, countToString turns it
            // into "few", and fromString yields Few.
            return Quantity.fromString(INativePluralRules.countToString(getPluralRule(locale).quantityForInt(number)));
        }

        interface INativePluralRules {
            int ZERO = 0;
            int ONE = 1;
            int TWO = 2;
            int FEW = 3;
            int MANY = 4;
            int OTHER = 5;

            @NonNull
            static String countToString(int quantity) {
                switch (quantity) {
                    case ZERO: return "zero";
                    case ONE:  return "one";
                    case TWO:  return "two";
                    case FEW:  return "few";
                    case MANY: return "many";
                    case OTHER:
                    default:   return "other";
                }
            }

            INativePluralRules forLocale(Locale locale);
            int quantityForInt(int n);
        }
    }

    /**
     * Implements plural rules check using ICU (API 24+)
     */
    @RequiresApi(VERSION_CODES.N)
    class Api24 implements PluralRulesCompat {

        /**
         * Same static-lock arrangement as Api1: one lock shared by all instances guarding
         * per-instance maps.
         */
        private static final Object sSync = new Object();
        private final Map<Locale, PluralRules> mPluralRule = LazyMap.empty(PluralRules::forLocale);

        @NonNull
        private PluralRules getPluralRule(Locale locale) {
            synchronized (sSync) {
                return mPluralRule.get(locale);
            }
        }

        @Override
        public Quantity getQuantity(Locale locale, int number) {
            // select returns an ICU keyword such as "one" or "other", which fromString maps. A
            // keyword outside the six known names becomes Other.
            return Quantity.fromString(getPluralRule(locale).select(number));
        }
    }

}
