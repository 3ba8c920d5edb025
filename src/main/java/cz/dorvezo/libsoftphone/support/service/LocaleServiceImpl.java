/*
 * Keeps one resolved locale list and resolves translations against it. An app-chosen list wins
 * when it is non-empty; otherwise the system locales are used, and these are reloaded on every
 * ACTION_LOCALE_CHANGED broadcast. The service observes that merged stream itself, stores each
 * value and pushes it to NativeTranslations, so translation lookups always use the last list seen.
 * acquireDependencies must run before getCurrentLocales returns anything non-null.
 */
package cz.dorvezo.libsoftphone.support.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.livedata.FluentLiveData;
import cz.dorvezo.libsoftphone.compat.ResourcesCompat;
import cz.dorvezo.libsoftphone.data.TranslationRequest;
import cz.dorvezo.libsoftphone.support.LiveBroadcastReceiver;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.translations.NativeTranslations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocaleServiceImpl extends ServiceImpl<SDKServices.Service> implements LocaleService, Observer<List<Locale>> {
    /**
     * App-chosen locales, written only by appLocaleChanged; an empty list triggers the system
     * fallback.
     */
    private final MutableLiveData<List<Locale>> mAppLocale = new MutableLiveData<>();
    private LiveData<List<Locale>> mSystemLocale;
    /**
     * Starts empty, so translations requested before the first observed value are resolved with no
     * locales.
     */
    private List<Locale> mResolvedLocale = new ArrayList<>();


    @Override
    public void onChanged(List<Locale> locales) {
        // Null is skipped so the last known list stays in use and native code is never handed
        // null.
        if (locales == null) {
            return;
        }
        mResolvedLocale = locales;
        NativeTranslations.localesChanged(mResolvedLocale);
    }

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> main) {
        // The loader runs again on each locale broadcast and reads the current locales from the
        // resources.
        mSystemLocale = LiveBroadcastReceiver.withLoader(this,
                new IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                intent -> ResourcesCompat.getInstance().getCurrentLocales(getResources()));
        // Falls back to the system locales while the app locale list is empty
        FluentLiveData.of(mAppLocale)
                .fill(mSystemLocale, List::isEmpty)
                .get().observe(this, this);
    }

    @Override
    public void appLocaleChanged(List<Locale> locale) {
        // Null is stored as an empty list so the system fallback applies; for example,
        // appLocaleChanged(null) gives an empty list, the system locales fill in, and onChanged
        // receives them.
        if (locale == null) {
            mAppLocale.setValue(Collections.emptyList());
        } else {
            mAppLocale.setValue(locale);
        }
    }

    @Override
    public LiveData<List<Locale>> getCurrentLocales() {
        // Returns the system-locale stream, not the app override, and is null until
        // acquireDependencies has run.
        return mSystemLocale;
    }

    @NonNull
    @Override
    public String resolveTranslationRequest(@NonNull TranslationRequest request) {
        // Uses the resolved list as it is at the moment of the call, so a translation requested
        // just after a locale change sees the new list only once onChanged has run.
        String result = NativeTranslations.resolveTranslationRequest(mResolvedLocale, request);
        if (result != null) {
            return result;
        } else {
            // Null from native is mapped to an empty string to honour the non-null return.
            return "";
        }
    }

    @Override
    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(this);
    }
}
