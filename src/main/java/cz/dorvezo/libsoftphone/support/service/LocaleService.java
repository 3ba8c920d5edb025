/*
 * Declares the SDK service that tracks which locales the app uses and turns translation requests
 * into text for those locales.
 */
package cz.dorvezo.libsoftphone.support.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cz.dorvezo.libsoftphone.data.TranslationRequest;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.List;
import java.util.Locale;

public interface LocaleService extends SDKServices.Service {
    /**
     * A null or empty list means the app has no locale of its own.
     */
    void appLocaleChanged(List<Locale> locale);

    LiveData<List<Locale>> getCurrentLocales();

    @NonNull
    String resolveTranslationRequest(@NonNull TranslationRequest request);

    /** Whether times are shown with the 24-hour clock, as the user set the device. */
    boolean is24HourFormat();
}
