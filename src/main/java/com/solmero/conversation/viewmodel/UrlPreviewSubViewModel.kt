/*
 * Builds link previews for URLs, keeping one StateFlow per URL in an in-memory map. getUrlPreview
 * starts a flow on the IO dispatcher for each new URL. That flow first treats the URL as an image
 * when its last path segment names an image type. Otherwise it downloads the page with Jsoup and
 * reads its Open Graph meta tags. If no Open Graph field has a value, it falls back to the page
 * title and the name-based meta tags. The map is unsynchronized, so callers must stay on the main
 * thread.
 */
package com.solmero.conversation.viewmodel

import android.content.Context
import androidx.annotation.MainThread
import com.solmero.sdk_common.AttachmentPreviewUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.LoadState
import java.io.IOException
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import okhttp3.HttpUrl
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import timber.log.Timber

class UrlPreviewSubViewModel(
  private val context: Context,
  private val scope: CoroutineScope,
  private val dispatcherProvider: DispatcherProvider
) {
  private val previewCache =
    mutableMapOf<HttpUrl, StateFlow<LoadState<UrlData>>>()

  private fun imagePreview(url: HttpUrl): UrlData? {
    // Any exception from guessing the type becomes null, so the page-scraping path is tried
    // instead.
    val contentType = try {
      URLConnection.guessContentTypeFromName(url.pathSegments.last())
    } catch (e: Exception) {
      Timber.e(e, "Couldn't guess content type from name")
      null
    }

    return when {
      contentType?.startsWith("image") == true -> UrlData(
        context.getString(AttachmentPreviewUtil.getAttachmentTypeRes(contentType)),
        imgUrl = url.toString()
      )
      else -> null
    }
  }

  @Throws(IOException::class)
  private fun scrapeMetadata(url: HttpUrl): UrlData {
    val doc: Document = Jsoup.connect(url.toString()).get()
    val tags: Elements = doc.getElementsByTag("meta")
    val data = UrlData()
    for (tag in tags) {
      when (tag.attr("property")) {
        "og:title" -> data.titleText = tag.attr("content")
        "og:description" -> data.textString = tag.attr("content")
        "og:image" -> data.imgUrl = tag.attr("content")
      }
    }
    // The fallback runs only when all three Open Graph fields are null or empty; a name="title"
    // tag then overrides doc.title().
    if (!data.loadedOGData()) {
      data.titleText = doc.title()
      for (tag in tags) {
        when (tag.attr("name")) {
          "title" -> data.titleText = tag.attr("content")
          "description" -> data.textString = tag.attr("content")
        }
      }
    }
    return data
  }

  @MainThread
  fun getUrlPreview(h: HttpUrl): StateFlow<LoadState<UrlData>> = previewCache.getOrPut(h) {
    flow {
      emit(
        LoadState.toLoadState(
          runCatching {
            // runCatching wraps both paths, so a network or parse failure is handed to
            // LoadState.toLoadState instead of escaping the flow.
            imagePreview(h) ?: scrapeMetadata(h)
          }
        )
      )
    }
      .flowOn(dispatcherProvider.io)
      .stateIn(scope, SharingStarted.Eagerly, LoadState.Loading)
  }

  data class UrlData(
    var titleText: String? = null,
    var textString: String? = null,
    var imgUrl: String? = null
  ) {
    fun loadedOGData() =
      !titleText.isNullOrEmpty() || !textString.isNullOrEmpty() || !imgUrl.isNullOrEmpty()
  }

  companion object
}
