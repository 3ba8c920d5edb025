package com.solmero.utils.ui.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object CoilBitmapUtils {

    /**
     * Loads an avatar synchronously returning a [Bitmap]
     *
     * @param context Context used to load the image
     * @param width The required width for the image
     * @param height The required height for the image
     * @param url the url for the image to be loaded
     * @param circleCrop true if the image should be circle cropped
     *
     * @return a [Bitmap]
     */
    fun getAvatarBitmapSync(context: Context, width: Int, height: Int, url: String, circleCrop: Boolean): Bitmap? {
        // runBlocking holds the calling thread until Coil finishes, so calling this on the main
        // thread stalls the UI.
        val drawable = runBlocking {
            // No error drawable is set, so a failed load yields a null drawable and the method
            // returns null.
            val requestBuilder = ImageRequest.Builder(context)
                .data(url)
                .error(null)
                .size(width, height)

            if (circleCrop) {
                // The returned builder is discarded, so this relies on the builder being changed
                // in place.
                requestBuilder
                    .transformations(CircleCropTransformation())
            }

            val imageLoader = Coil.imageLoader(context)
            imageLoader.execute(requestBuilder.build())
        }.drawable

        // Only a BitmapDrawable result gives a bitmap; any other drawable type returns null.
        return (drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Creates a sized drawable for a given asset.
     *
     * @param context Context used to load the resource
     * @param width The required width for the drawable
     * @param height The required height for the drawable
     * @param resId the resource id for the drawable to be loaded
     *
     * @return a [Bitmap]
     */
    fun getDrawableWithSize(context: Context, width: Int, height: Int, @DrawableRes resId: Int): Bitmap? {
        // Blocks the caller like getAvatarBitmapSync; a failed load or non-bitmap drawable returns
        // null.
        val drawable = runBlocking {
            val requestBuilder = ImageRequest.Builder(context)
                .data(resId)
                .error(null)
                .size(width, height)

            val imageLoader = Coil.imageLoader(context)
            imageLoader.execute(requestBuilder.build())
        }.drawable


        return (drawable as? BitmapDrawable)?.bitmap
    }

    /** [getAvatarBitmapSync] off the caller's thread. */
    suspend fun getUrlAsBitmap(context: Context, width: Int, height: Int, url: String, circleCrop: Boolean): Bitmap? =
        withContext(Dispatchers.IO) { getAvatarBitmapSync(context, width, height, url, circleCrop) }

    /** [getDrawableWithSize] off the caller's thread. */
    suspend fun getDrawableAsBitmap(context: Context, width: Int, height: Int, @DrawableRes resId: Int): Bitmap? =
        withContext(Dispatchers.IO) { getDrawableWithSize(context, width, height, resId) }
}
