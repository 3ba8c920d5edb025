/*
 * Static bridge to the native translation lookup. Java locale lists are turned into arrays of
 * language tags in the same order, then passed to native methods, and native locale tags are
 * parsed back into Locale objects. The public lookups first test whether an Android context exists
 * and return null when it does not, so callers must handle null. localesChanged uses a different
 * guard: it calls the native method directly and ignores an UnsatisfiedLinkError.
 */
package cz.dorvezo.libsoftphone.translations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.data.TranslationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This class handles all the translations which are provided by library
 */
public final class NativeTranslations {

	private NativeTranslations() {
		// exists only to prevent instantiation
	}

	/**
	 * The presence of an Android context is the only sign used here to decide whether native calls
	 * may be made.
	 */
	private static boolean isLibraryLoaded() {
		return AndroidUtil.hasContext();
	}

	@Nullable
	public static String get(List<Locale> locales, String key) {
		if(!isLibraryLoaded()) {
			return null;
		}
		// There is no explicit null check here; a null list still fails inside localesToNative.
		return getNative(localesToNative(locales), key);
	}

	@Nullable
	public static String resolveTranslationRequest(List<Locale> locale, TranslationRequest request) {
		if(!isLibraryLoaded()) {
			return null;
		}
		// These checks run after the load check, so null arguments return null, rather than
		// throwing, while no context exists.
		Objects.requireNonNull(locale, "locales is null");
		Objects.requireNonNull(request, "request is null");
		return resolveTranslationRequestNative(localesToNative(locale), request);
	}

	@Nullable
	public static String getQuantity(List<Locale> locales, String key, int count) {
		if(!isLibraryLoaded()) {
			return null;
		}
		return getQuantityNative(localesToNative(locales), key, count);
	}

	@Nullable
	public static Set<Locale> getSupportedLocales() {
		if(!isLibraryLoaded()) {
			return null;
		}
		Collection<String> locales = getSupportedLocalesNative();
		if(locales == null) {
			return null;
		}
		// Each tag is parsed with Locale.forLanguageTag; tags that parse to the same Locale
		// collapse into one entry of the set.
		return locales.stream().map(NativeTranslations::localeFromNative).collect(Collectors.toSet());
	}

	/**
	 * Sets the translations mode of the library.
	 * @param translationsMode The translations mode to be set
	 */
	static void setTranslationsModeEnabled(boolean translationsMode) {
		// Unlike the lookups, the two mode methods do no context check and call the native method
		// directly.
		setTranslationsModeEnabledNative(translationsMode);
	}

	/**
	 * Informs whether translations mode of the library is enabled or not.
	 */
	static boolean getTranslationsModeEnabled() {
		return getTranslationsModeEnabledNative();
	}

	@NonNull
	private static Locale localeFromNative(@NonNull String localeInNst) {
		Objects.requireNonNull(localeInNst, "locale is null");
		return Locale.forLanguageTag(localeInNst);
	}

	public static void localesChanged(@NonNull List<Locale> locales) {
		Objects.requireNonNull(locales, "locale is null");
		// Order is kept, so [cs-CZ, en-US] becomes {"cs-CZ", "en-US"}.
		String[] localesInNst = locales.stream().map(Locale::toLanguageTag).toArray(String[]::new);
		try {
			// When the native method is not linked, the change is dropped silently and is not
			// retried here.
			localeChangedNative(localesInNst);
		} catch(UnsatisfiedLinkError e) {
			// library not loaded yet
		}
	}

	@JNI
	private static native String getNative(String[] locales, String key);

	@JNI
	private static native void setTranslationsModeEnabledNative(boolean translationsMode);

	@JNI
	private static native boolean getTranslationsModeEnabledNative();

	@JNI
	private static native void localeChangedNative(String[] locales);

	@JNI
	private static native String getQuantityNative(String[] locale, String key, int count);

	@JNI
	private static native ArrayList<String> getSupportedLocalesNative();

	@JNI
	private static native String resolveTranslationRequestNative(String[] locales, TranslationRequest request);

	@NonNull
	private static String[] localesToNative(@NonNull List<Locale> locales) {
		Objects.requireNonNull(locales, "locale is null");
		return locales.stream().map(Locale::toLanguageTag).toArray(String[]::new);
	}

}
