/*
 * Loads avatar or drawable-resource bitmaps synchronously through CoilBitmapUtils and, for the
 * byte variants, encodes them as PNG byte arrays. These calls block, hence the worker-thread
 * marking; a null bitmap from the loader becomes a null result.
 */
package com.solmero.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.solmero.utils.ui.images.CoilBitmapUtils;

import java.io.ByteArrayOutputStream;

public class TTUtilsForImages {

	@WorkerThread
	@Nullable
	public static Bitmap getAvatarBitmapSync(Context context, int width, int height, String userId, boolean imageOnly) {
		return CoilBitmapUtils.INSTANCE.getAvatarBitmapSync(context, width, height, userId, imageOnly);
	}

	@WorkerThread
	@Nullable
	public static byte[] getDrawableBytes(Context ctx, String userId, int width, int height) {
		byte[] imageBytes;
		Bitmap drawable = getAvatarBitmapSync(ctx, width, height, userId, false);
		if (drawable != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect on the output.
			drawable.compress(Bitmap.CompressFormat.PNG, 100, baos);
			imageBytes = baos.toByteArray();
			return imageBytes;
		}
		return null;
	}

	@WorkerThread
	@Nullable
	public static byte[] getDrawableBytes(Context ctx, @DrawableRes int imgResId, int width, int height) {
		byte[] imageBytes;
		// Loads the drawable resource at the requested size instead of a user avatar, then encodes
		// it the same way.
		Bitmap drawable = CoilBitmapUtils.INSTANCE.getDrawableWithSize(ctx, width, height, imgResId);
		if (drawable != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			drawable.compress(Bitmap.CompressFormat.PNG, 100, baos);
			imageBytes = baos.toByteArray();
			return imageBytes;
		}
		return null;
	}
}
