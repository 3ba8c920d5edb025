/*
 * Builds android.resource URIs for a resource ID, either from the numeric ID or from its entry
 * name.
 */
package com.solmero.utils.ui

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes

object ResourcesUtils {
    fun Resources.resourceUri(@AnyRes resId: Int): Uri =
        Uri.Builder()
            .scheme("android.resource")
            .authority(getResourcePackageName(resId))
            .appendPath(getResourceTypeName(resId))
            .appendPath(resId.toString())
            .build()

    fun Resources.resourceUriWithNames(@AnyRes resourceId: Int): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(resourceId))
            .appendPath(getResourceTypeName(resourceId))
            .appendPath(getResourceEntryName(resourceId))
            .build()
}
