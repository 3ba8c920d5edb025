/*
 * Holds an opened attachment's ids, MIME type, extra URI and the avatar and edit mode flags.
 * @Parcelize generates its Parcel code, and @JvmField exposes each property as a plain Java field.
 */
package com.solmero.conversation.attachment_open.logic

import android.os.Parcelable

import kotlin.jvm.JvmField

import kotlinx.android.parcel.Parcelize

@Parcelize
class MediaInfo(
        @JvmField var messageId: String? = null,
        @JvmField var mediaType: String? = null,
        @JvmField var rosterId: String? = null,
        @JvmField var orgId: String? = null,
        @JvmField var extraUri: String? = null,
        @JvmField var displayAvatarMode: Boolean = false,
        @JvmField var imageEditMode: Boolean = false) : Parcelable
