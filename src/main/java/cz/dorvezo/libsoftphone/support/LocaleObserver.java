/*
 * Tracks the system locale list and an optional app override, and passes the one in effect to
 * native translations. System locales are reloaded on each locale-change broadcast. The app list
 * is combined with them, and the result is observed for the life of the process. initialize must
 * be called before getInstance.
 */
package cz.dorvezo.libsoftphone.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.LocaleList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.livedata.FluentLiveData;
import cz.dorvezo.libsoftphone.compat.ResourcesCompat;
import cz.dorvezo.libsoftphone.translations.NativeTranslations;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class LocaleObserver {
    private static final Log LOG = new Log(LocaleObserver.class);
    private static LocaleObserver INSTANCE = null;

    private final LiveData<List<Locale>> mSystemLocale;
    private final MutableLiveData<List<Locale>> mAppLocale = new MutableLiveData<>();

    private LocaleObserver(Context context) {
        Context applicationContext = context.getApplicationContext();

        mSystemLocale = LiveBroadcastReceiver.withLoader(
            applicationContext,
            new IntentFilter(Intent.ACTION_LOCALE_CHANGED),
            intent -> loadLocales(applicationContext, intent)
        );

        // The predicate marks a null or empty app list as the case for filling from mSystemLocale.
        // observeForever keeps this chain alive with no lifecycle owner.
        FluentLiveData.of(mAppLocale)
            .fill(
                mSystemLocale,
                appLocales -> appLocales == null || appLocales.isEmpty()
            )
            .get().observeForever(LocaleObserver::onLocalesChanged);
    }

    public static LocaleObserver getInstance() {
        if (INSTANCE == null) {
            throw new IllegalStateException("LocaleObserver is not initialized");
        }

        return INSTANCE;
    }

    public static void initialize(Context applicationContext) {
        // Only the first call builds the observer; later calls are ignored, even with another
        // context.
        if (INSTANCE == null) {
            INSTANCE = new LocaleObserver(applicationContext);
        }
    }

    // Reads the locales from the broadcast on API 33+, otherwise from the current resources.
    private static List<Locale> loadLocales(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 33 && intent != null) {
            LocaleList localeList = intent.getParcelableExtra(Intent.EXTRA_LOCALE_LIST, LocaleList.class);
            if (localeList != null) {
                // The tags arrive comma-separated, so "en-US,cs" becomes [en_US, cs]. A missing
                // extra falls through to the resources.
                return Arrays.stream(localeList.toLanguageTags().split(",")).map(Locale::forLanguageTag).toList();
            }
        }
        return ResourcesCompat.getInstance().getCurrentLocales(context.getResources());
    }

    private static void onLocalesChanged(List<Locale> locales) {
        if (locales == null) return;

        LOG.info("Locales changed: %s", locales.stream().map(Locale::getLanguage).collect(Collectors.joining(", ")));

        NativeTranslations.localesChanged(locales);
    }

    public LiveData<List<Locale>> getCurrentLocales() {
        // Returns the system list only; an override given to setAppLocale is not visible here.
        return mSystemLocale;
    }

    public void setAppLocale(List<Locale> appLocale) {
        if (appLocale == null) {
            // null is stored as an empty list, which the fill predicate treats as unset, so the
            // system locales apply again.
            mAppLocale.setValue(Collections.emptyList());
            return;
        }

        mAppLocale.setValue(appLocale);
    }
}
