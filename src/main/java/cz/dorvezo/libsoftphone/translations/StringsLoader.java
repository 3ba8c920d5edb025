/*
 * Contract through which the SDK gets translated text. It looks up plain and plural strings by
 * locale list and resource name, resolves translation requests, and lists the supported locales.
 * It also lets callers reload everything with reset and be told when that happens.
 */
package cz.dorvezo.libsoftphone.translations;

import androidx.annotation.NonNull;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.data.TranslationRequest;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Provides the translated strings to the SDK.
 * <br/>
 * There's a default implementation {@link StringsHolder} provided.
 */
public interface StringsLoader {

	/**
	 * Obtains the text of the requested resource name for the given locales.
	 * @param locale The locale of the requested resource
	 * @param name The name of the requested resource
	 * @return The text representation of requested resource
	 */
	String getText(@NonNull List<Locale> locale, @NonNull String name);

	/**
	 * Obtains the quantity text of the requested plural resource name for the given locales.
	 * @param locale The locale of the requested resource
	 * @param name The name of the requested resource
	 * @param count Quantity relevant to resource
	 * @return The text representation of requested resource
	 */
	String getQuantityText(@NonNull List<Locale> locale, @NonNull String name, int count);

	/**
	 * In StringsHolder this goes straight to the native resolver and returns null while no Android
	 * context exists.
	 */
	String resolveTranslationRequest(@NonNull List<Locale> locales, @NonNull TranslationRequest translationRequest);

	/**
	 * Obtains all of the supported locales in context of loaded strings.
	 * @return The set of locales which could be obtained
 	 */
	Set<Locale> getSupportedLocales();

	/**
	 * Re-initializes all of the strings from scratch.
	 */
	void reset();

	/**
	 * The returned Disposable unregisters the listener; in StringsHolder the listener then runs
	 * after each reset.
	 */
	Disposable addOnResetListener(StringsLoaderResetListener listener);

	@FunctionalInterface
	interface StringsLoaderResetListener {
		void onStringsLoaderReset();
	}
}
