/*
 * Default StringsLoader, which caches native translations in lazily filled nested maps. Singulars
 * are keyed by name, then by locale list. Plurals are keyed by name, then locale list, then count.
 * Each name keeps a map of size 1 per locale list, and each plural keeps a map of size 10 per
 * count. Some built-in names are installed at construction. reset empties the caches, installs the
 * built-in names again, and then notifies the listeners.
 */
package cz.dorvezo.libsoftphone.translations;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.commons.collections.LazyMap;
import cz.dorvezo.libsoftphone.compat.ResourcesCompat;
import cz.dorvezo.libsoftphone.data.TranslationRequest;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public class StringsHolder implements StringsLoader {

	private static final Log LOG = new Log(StringsHolder.class);

	/**
	 * For each name, the inner map created by leastRecentlyUsed with size 1 gets its value from
	 * NativeTranslations.get for the locale list asked for.
	 */
	private final Map<String, Map<List<Locale>, String>> mSingulars = LazyMap.empty(key -> LazyMap.leastRecentlyUsed(1, locale -> {
		return NativeTranslations.get(locale, key);
	}));
	private final Map<String, Map<List<Locale>, Map<Integer, String>>> mPlurals = LazyMap.empty(key -> LazyMap.leastRecentlyUsed(1, locale -> {
		// The count level has size 10 and calls getQuantity for each count it holds.
		return LazyMap.leastRecentlyUsed(10, count -> NativeTranslations.getQuantity(locale, key, count));
	}));
	private final Set<StringsLoaderResetListener> mOnResetListeners = new LinkedHashSet<>();

	public StringsHolder() {
		initialize();
	}

	@Override
	public Disposable addOnResetListener(StringsLoaderResetListener listener) {
		// Because the set is a LinkedHashSet, adding the same listener twice registers it once;
		// disposing removes it entirely.
		mOnResetListeners.add(listener);
		return Disposable.fromRunnable(() -> mOnResetListeners.remove(listener));
	}

	@Override
	public String getQuantityText(@NonNull List<Locale> locales, @NonNull String key, int count) {
		Objects.requireNonNull(locales, "locale is null");
		Objects.requireNonNull(key, "name is null");
		Map<List<Locale>, Map<Integer, String>> localesMap = mPlurals.get(key);
		if(localesMap == null) {
			return null;
		}
		Map<Integer, String> countMap = localesMap.get(locales);
		if(countMap == null) {
			return null;
		}
		// The count is boxed to an Integer key for the count map.
		return countMap.get(count);
	}

	@Override
	public Set<Locale> getSupportedLocales() {
		Set<Locale> locales = NativeTranslations.getSupportedLocales();
		if(locales == null) {
			// fallback when no locales could be obtained from the library
			return Collections.singleton(Locale.getDefault());
		}
		return locales;
	}

	@Override
	public String getText(@NonNull List<Locale> locales, @NonNull String key) {
		Objects.requireNonNull(locales, "locale is null");
		Objects.requireNonNull(key, "name is null");
		Map<List<Locale>, String> localesMap = mSingulars.get(key);
		if(localesMap == null) {
			return null;
		}
		return localesMap.get(locales);
	}

	@Override
	public String resolveTranslationRequest(@NonNull List<Locale> locales, @NonNull TranslationRequest translationRequest) {
		Objects.requireNonNull(locales, "locale is null");
		Objects.requireNonNull(translationRequest, "translationRequest is null");
		return NativeTranslations.resolveTranslationRequest(locales, translationRequest);
	}

	@Override
	public void reset() {
		// The caches are cleared before initialize, because clearing afterwards would also wipe
		// the built-in entries. Listeners run last, so they already see the built-in entries
		// again.
		mSingulars.clear();
		mPlurals.clear();
		initialize();
		dispatchOnReset();
	}

	private void dispatchOnReset() {
		// iterate over a copy so listeners may unregister during dispatch
		for(StringsLoaderResetListener listener : new LinkedHashSet<>(mOnResetListeners)) {
			listener.onStringsLoaderReset();
		}
	}

	private void initialize() {
		// The application id does not depend on locale, so the locale list is ignored.
		addDefaultSingular("application_id", ignored -> AndroidUtil.getApplicationId());
		// PackageManager.getBackgroundPermissionOptionLabel exists only from API 30, and the
		// context is switched to the requested locales so the label is localized.
		if(Build.VERSION.SDK_INT >= 30) {
			addDefaultSingular("bg_permission_option_label", locale -> {
				Context context = AndroidUtil.getContext();
				context = ResourcesCompat.getInstance().changeLocale(context, locale);
				return context.getPackageManager().getBackgroundPermissionOptionLabel().toString();
			});
		}
	}

	private void addDefaultSingular(String key, Function<List<Locale>, String> supplier) {
		// put replaces the lazy entry for this name, so these names are answered by the supplier
		// and never by the native lookup.
		mSingulars.put(key, LazyMap.leastRecentlyUsed(1, supplier));
	}
}
