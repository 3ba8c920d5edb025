/*
 * Looks up resources by a name known only at runtime, resolving each name first in the app's own
 * package and then in the framework's android package. Every typed getter resolves the name and
 * returns null when resolution yields 0; otherwise it reads the value through Resources,
 * ContextCompat or AndroidUtil. The overloads that take a fallback pass that nullable result and
 * the fallback to CollectionUtil.coalesce, so an unresolved name gives the fallback.
 */
package cz.dorvezo.ali.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.commons.util.CollectionUtil;

public class Resourceflector {
	@Nullable
	public static Boolean getBoolean(Context context, @NonNull String name) {
		int id = resolve(context, name, "bool");
		if (id == 0) {
			return null;
		}
		return context.getResources().getBoolean(id);
	}

	@Nullable
	public static Integer getColor(Context context, @NonNull String name) {
		int id = resolve(context, name, "color");
		if (id == 0) {
			return null;
		}
		return ContextCompat.getColor(context, id);
	}

	@Nullable
	public static Integer getDimension(Context context, @NonNull String name) {
		int id = resolve(context, name, "dimen");
		if (id == 0) {
			return null;
		}
		return AndroidUtil.getDimension(context, id);
	}

	@Nullable
	public static Integer getId(Context context, @NonNull String name) {
		int id = resolve(context, name, "id");
		if (id == 0) {
			return null;
		}
		// Returns the resolved identifier itself rather than a resource value, turning a runtime
		// name into an id.
		return id;
	}

	@Nullable
	public static Integer getInteger(Context context, @NonNull String name) {
		int id = resolve(context, name, "integer");
		if (id == 0) {
			return null;
		}
		return context.getResources().getInteger(id);
	}

	/**
	 * The null from an unresolved name is replaced before unboxing to a primitive; for example,
	 * getInteger(ctx, "missing", 3) gives 3.
	 */
	public static boolean getBoolean(Context context, @NonNull String name, boolean fallback) {
		return CollectionUtil.coalesce(getBoolean(context, name), fallback);
	}

	public static int getColor(Context context, @NonNull String name, int fallback) {
		return CollectionUtil.coalesce(getColor(context, name), fallback);
	}

	public static int getDimension(Context context, @NonNull String name, int fallback) {
		return CollectionUtil.coalesce(getDimension(context, name), fallback);
	}

	public static int getId(Context context, @NonNull String name, int fallback) {
		return CollectionUtil.coalesce(getId(context, name), fallback);
	}

	public static int getInteger(Context context, @NonNull String name, int fallback) {
		return CollectionUtil.coalesce(getInteger(context, name), fallback);
	}

	@Nullable
	public static Drawable getDrawable(Context context, @NonNull String name) {
		int id = resolve(context, name, "drawable");
		if (id == 0) {
			return null;
		}
		return context.getDrawable(id);
	}

	@SuppressLint("A3GetStringInLibsoftphone")
	@Nullable
	public static String getString(Context context, @NonNull String name) {
		int id = resolve(context, name, "string");
		if (id == 0) {
			// Unlike the other getters, an unresolved string name does not give null here: the
			// name itself goes to AndroidUtil.getText, so the result depends on that lookup.
			return AndroidUtil.getText(name);
		}
		return context.getResources().getString(id);
	}

	@AnyRes
	private static int resolve(Context context, String name, String type) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when nothing matches, and the framework is consulted only after
		// the app package misses, so an app resource with the same name and type shadows the
		// android one. For example, name "ok" with type "string" gives the app's string if
		// defined, else android's, else 0.
		@AnyRes int id = resources.getIdentifier(name, type, context.getPackageName());
		if (id != 0) {
			return id;
		}
		return resources.getIdentifier(name, type, "android");
	}
}
