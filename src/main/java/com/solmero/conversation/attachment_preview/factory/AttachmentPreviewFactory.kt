/*
 * Builds the inline preview view shown for a message and launches the screens that open an
 * attachment. processAttachmentPreview picks an attachment-based preview when an attachment
 * exists, otherwise one derived from the message body, and registers poolable results with the
 * optional AttachmentPreviewPool. Image, document, URL and map previews are taken from the pool
 * when it has one and are otherwise constructed. The two start methods open an attachment either
 * in an external viewer app through a FileProvider URI or in MediaViewActivity.
 */
package com.solmero.conversation.attachment_preview.factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.conversation.attachment_open.logic.MediaInfo
import com.solmero.conversation.attachment_preview.logic.MessageBodyPreviewUtil
import com.solmero.conversation.attachment_preview.views.AudioPreview
import com.solmero.conversation.attachment_preview.views.ImagePreview
import com.solmero.conversation.attachment_preview.views.MapPreview
import com.solmero.conversation.attachment_preview.views.URLPreview
import com.solmero.conversation.attachment_preview.views.documents.AttachmentDocumentPreview
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.message.Attachment
import com.solmero.utils.TTAttachmentUtil
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTSnackbarUtil

import timber.log.Timber

object AttachmentPreviewFactory {

  private fun createAttachmentPreview(
    context: Context,
    messageId: String,
    attachment: Attachment,
    previewPool: AttachmentPreviewPool?,
    conversationViewModel: ConversationViewModel,
  ): AttachmentPreview {
    // Dispatch is by exact MIME string, so a type not listed here, such as an unknown or
    // differently spelled one, falls through to the document preview; audio previews are always
    // newly constructed rather than taken from the pool.
    return when (attachment.mimeType) {
      "audio/x-wav",
      "audio/mpeg3",
      "audio/m4a",
      "audio/mpeg",
      "audio/mp3",
      "audio/mp4",
      "audio/wav",
      ->
        AudioPreview(context, messageId, attachment.mimeType, true, conversationViewModel)
      "image/png",
      "image/tiff",
      "image/gif",
      "image/jpeg",
      "image/bmp",
      "video/mp4",
      -> {
        // The layout params are set only on a freshly created view; a view reused from the pool
        // keeps the params it already has, which is a full width with the image_preview_height
        // dimension.
        val attachmentContainer = previewPool?.acquire(ImagePreview::class.java) ?: ImagePreview(context, conversationViewModel).apply {
          layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.image_preview_height)
          )
        }
        // Setup runs on reused and new instances alike, so a recycled view is rebound to this
        // message's id and type.
        attachmentContainer.setupForMessageId(messageId, attachment.mimeType, true, false, true)
        attachmentContainer
      }
      else -> {
        val attachmentContainer = previewPool?.acquire(AttachmentDocumentPreview::class.java) ?: AttachmentDocumentPreview(context, conversationViewModel)
        attachmentContainer.setupDocumentPreview(messageId, attachment.mimeType, attachment.name)
        attachmentContainer
      }
    }
  }

  private fun createBodyPreview(context: Context, messageBody: String, previewPool: AttachmentPreviewPool?, conversationViewModel: ConversationViewModel): AttachmentPreview? {
    // skip heavy regex matching if we don't have previews anyway
    val mode = LazyThreadSafetyMode.NONE
    // With LazyThreadSafetyMode.NONE each regex runs at most once and only when the when below
    // reaches it, e.g. a body with a URL never runs the street or coordinate matchers; the locals
    // never leave this thread.
    val urlMatcher by lazy(mode) { MessageBodyPreviewUtil.getUrlIfAny(messageBody) }
    val streetMatcher by lazy(mode) { MessageBodyPreviewUtil.getStreetAddressMatch(messageBody) }
    val coordinatesMatcher by lazy(mode) { MessageBodyPreviewUtil.getLatitudeLongitudeMatch(messageBody) }
    // Precedence is URL, then street address, then coordinates; a body with none of these gets no
    // preview and null is returned.
    return when {
      // show inline link preview in message body for URL unless link preview for org is disabled
      conversationViewModel.organization.value?.isLinkPreviewDisabled != true && urlMatcher != null -> (previewPool?.acquire(URLPreview::class.java) ?: URLPreview(context, conversationViewModel)).apply {
        setupRequest(urlMatcher)
      }
      streetMatcher != null -> (previewPool?.acquire(MapPreview::class.java) ?: MapPreview(context, conversationViewModel)).apply {
        setupWithAddress(streetMatcher)
      }
      coordinatesMatcher != null -> (previewPool?.acquire(MapPreview::class.java) ?: MapPreview(context, conversationViewModel)).apply {
        setupWithLatLng(coordinatesMatcher)
      }
      else -> null
    }
  }

  @JvmStatic
  fun processAttachmentPreview(
    context: Context,
    messageId: String,
    attachment: Attachment?,
    messageBody: String,
    previewPool: AttachmentPreviewPool?,
    conversationViewModel: ConversationViewModel
  ): AttachmentPreview? {
    // An attachment always wins: the message body is ignored whenever an attachment is present.
    return if (attachment != null) {
      createAttachmentPreview(context, messageId, attachment, previewPool, conversationViewModel)
    } else {
      createBodyPreview(context, messageBody, previewPool, conversationViewModel)
    }.also { p ->
      // keep track of it in the pool
      if(p is AttachmentPreviewPool.Poolable && previewPool != null) {
        previewPool.trackPreview(p)
      }
    }
  }

  @JvmStatic
  fun startExternalAttachmentActivity(v: View, messageId: String, attachmentType: String, attachmentName: String?) {
    val attachmentPath = TTAttachmentUtil.getAttachmentFile(
      v.context, messageId, TTAttachmentUtil.generateNameWithExtension(attachmentName, attachmentType)
    )
    // The authority string has to match a FileProvider declared by the app for the URI to be
    // built.
    val photoUri: Uri = FileProvider.getUriForFile(
      v.context, "com.solmero.fileprovider", attachmentPath
    )
    val viewIntent = Intent(Intent.ACTION_VIEW)
    // Normalizing lowercases the MIME type and URI scheme so viewer apps match the intent filter
    // reliably.
    viewIntent.setDataAndTypeAndNormalize(photoUri, attachmentType)
    // Without this flag the external viewer could not read the content URI.
    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
      v.context.startActivity(viewIntent)
      // The flag is set only after startActivity returns without throwing, so a failed launch does
      // not mark an external activity.
      PinSecurity.setIsComingFromExternalActivity(true)
    } catch (e: Exception) {
      Timber.e(e, "File viewer not found")
      SolmeRoApplication.logException(e)
      TTSnackbarUtil.makeErrorSnackbar(v.context.getString(R.string.file_viewer_not_found), v).show()
    }
  }

  @JvmStatic
  fun startViewAttachmentActivity(v: View, messageId: String, attachmentType: String, conversationViewModel: ConversationViewModel) {
    val context = v.context
    val mediaInfo = MediaInfo()
    mediaInfo.mediaType = attachmentType
    mediaInfo.messageId = messageId
    // When no roster entry is loaded, orgId and rosterId stay at their MediaInfo defaults.
    conversationViewModel.rosterEntry.value?.let {
      mediaInfo.orgId = it.orgId
      mediaInfo.rosterId = it.id
    }

    val intent = Intent(context, MediaViewActivity::class.java)
    intent.putExtra("bundle_data", mediaInfo)
    // use a scene transition when allowed
    if (context is Activity && v.parent is View && TTIntentUtils.isSceneTransitionAllowed()) {
      val options = ActivityOptionsCompat
        .makeSceneTransitionAnimation(
          context,
          v.parent as View,
          "content"
        )
      ContextCompat.startActivity(/* context = */ context, /* intent = */
        intent, /* options = */
        options.toBundle()
      )
    } else {
      // if not allowed then perform the default transition.
      context.startActivity(intent)
    }
  }

}
