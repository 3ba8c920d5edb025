/*
 * Applies a list of locales to a Context's resources and reads the current locales back.
 * getInstance always hands out a shared Api24. Api1 writes only the first locale into the
 * Resources configuration, updates that Resources in place and returns the same Context. Api24
 * sets the whole LocaleList plus layout direction and returns a new Context built from that
 * configuration. Callers of changeLocale must therefore use the returned Context, because only on
 * Api1 is it the object they passed in.
 */
package cz.dorvezo.libsoftphone.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build.VERSION_CODES;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cz.dorvezo.commons.ref.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public interface ResourcesCompat {

    Lazy<ResourcesCompat> sInstance = Lazy.of(Api24::new);

    @NonNull
    static ResourcesCompat getInstance() {
        return sInstance.get();
    }

    Context changeLocale(@NonNull Context context, @NonNull List<Locale> locales);
    Configuration getConfiguration(Resources resources);
    List<Locale> getCurrentLocales(Resources resources);

    /**
     * Basic implementation that handles API1
     */
    class Api1 implements ResourcesCompat {
        @Override
        public Context changeLocale(@NonNull Context context, @NonNull List<Locale> locales) {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(locales, "locales is null");
            // An empty list is rejected because the first element is required.
            if (locales.isEmpty()) {
                throw new IllegalArgumentException("locales are empty");
            }
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // Only the first locale is applied; the rest of the list is ignored on this path.
            configuration.locale = locales.get(0);
            // Updates the Resources held by the context in place, which is why the same context
            // can be returned.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }

        @NonNull
        @Override
        public Configuration getConfiguration(Resources resources) {
            return resources.getConfiguration();
        }

        @Override
        public List<Locale> getCurrentLocales(Resources resources) {
            List<Locale> result = new ArrayList<>();
            // Always a single-element list, for example [en_US].
            result.add(getConfiguration(resources).locale);
            return result;
        }
    }

    @RequiresApi(VERSION_CODES.N)
    class Api24 extends Api1 implements ResourcesCompat {

        @Override
        public Context changeLocale(@NonNull Context context, @NonNull List<Locale> locales) {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(locales, "locales is null");
            if (locales.isEmpty()) {
                throw new IllegalArgumentException("locales are empty");
            }
            Configuration configuration = new Configuration(getConfiguration(context.getResources()));
            configuration.setLocales(new LocaleList(locales.toArray(new Locale[0])));
            // Layout direction follows the first locale; for example, [ar, en] gives
            // right-to-left.
            configuration.setLayoutDirection(locales.get(0));
            // Creates a new Context from the configuration instead of updating the one passed in.
            return context.createConfigurationContext(configuration);
        }

        @Nullable
        @Override
        public List<Locale> getCurrentLocales(Resources resources) {
            LocaleList localeList = getConfiguration(resources).getLocales();
            List<Locale> locales = new ArrayList<>();
            // Copies the LocaleList into a plain list in its priority order; an empty LocaleList
            // gives an empty list.
            for (int i = 0; i < localeList.size(); i++) {
                locales.add(localeList.get(i));
            }
            return locales;
        }
    }

}
