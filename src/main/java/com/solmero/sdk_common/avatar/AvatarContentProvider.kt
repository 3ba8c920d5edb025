/*
 * Serves avatars as PNG images by content URI, so an icon (a shortcut or notification icon) can
 * point at an avatar without holding its bitmap. toContentUri writes every field of an AvatarType
 * into the URI's query; openFile reads them back, paints the bitmap with toBitmap and streams it
 * through a pipe.
 */
package com.solmero.sdk_common.avatar

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.solmero.sdk_common.avatar.AvatarType.Companion.toBitmap
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class AvatarContentProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String = "image/png"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val avatarType = uri.toAvatarType()
        val context = requireNotNull(context)
        val (read, write) = ParcelFileDescriptor.createPipe()
        Thread {
            ParcelFileDescriptor.AutoCloseOutputStream(write).use { out ->
                try {
                    val bitmap = runBlocking { avatarType.toBitmap(context, ICON_SIZE_PX, ICON_SIZE_PX) }
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't paint avatar")
                }
            }
        }.start()
        return read
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val AUTHORITY = "com.solmero.avatar"
        private const val ICON_SIZE_PX = 192

        internal fun AvatarType.toContentUri(): Uri {
            val builder = Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("avatar")
            when (this) {
                is AvatarType.Url -> builder.appendQueryParameter("kind", "url")
                    .appendQueryParameter("url", url)
                    .appendQueryParameter("circle", circle.toString())
                is AvatarType.FullDrawable -> builder.appendQueryParameter("kind", "full")
                    .appendQueryParameter("drawable", drawableId.toString())
                    .appendQueryParameter("circle", circle.toString())
                is AvatarType.IconDrawable -> builder.appendQueryParameter("kind", "icon")
                    .appendQueryParameter("drawable", drawableId.toString())
                    .appendQueryParameter("circle", circle.toString())
                    .appendQueryParameter("content", contentColor.toString())
                    .appendQueryParameter("background", backgroundColor.toString())
                    .appendQueryParameter("border", borderColor.toString())
                is AvatarType.Initials -> builder.appendQueryParameter("kind", "initials")
                    .appendQueryParameter("initials", initials)
                    .appendQueryParameter("content", contentColor.toString())
                    .appendQueryParameter("background", backgroundColor.toString())
            }
            return builder.build()
        }

        private fun Uri.toAvatarType(): AvatarType {
            fun int(name: String) = getQueryParameter(name)!!.toInt()
            val circle = getQueryParameter("circle").toBoolean()
            return when (val kind = getQueryParameter("kind")) {
                "url" -> AvatarType.Url(getQueryParameter("url")!!, circle)
                "full" -> AvatarType.FullDrawable(int("drawable"), circle)
                "icon" -> AvatarType.IconDrawable(int("drawable"), circle, int("content"), int("background"), int("border"))
                "initials" -> AvatarType.Initials(getQueryParameter("initials").orEmpty(), int("content"), int("background"))
                else -> throw IllegalArgumentException("Unknown avatar kind $kind")
            }
        }
    }
}
