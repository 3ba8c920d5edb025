/*
 * Loads every image and video from the device's external media store, newest first, and hands them
 * to the gallery adapter as send attachments. Loading starts once, on the first permission grant,
 * and the query runs on the IO dispatcher inside the view model's scope. Any sending area manager
 * assigned here is passed on to the adapter so both share it.
 */
package com.solmero.conversation.attachment_send.view

import android.app.Application
import android.net.Uri
import android.provider.MediaStore.Files
import android.provider.MediaStore.Files.FileColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.application.SolmeRoApplication
import com.solmero.conversation.attachment_send.adapter.GalleryPickerAdapter
import com.solmero.conversation.attachment_send.holder.PictureAttachment
import com.solmero.conversation.attachment_send.holder.SendAttachment
import com.solmero.conversation.attachment_send.holder.VideoAttachment
import com.solmero.conversation.logic.SendingAreaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GalleryPickerViewModel(
    private val app: Application,
) :
    AndroidViewModel(app) {

    /**
     * Set once and never reset, so only the first grant triggers a load and later calls do
     * nothing.
     */
    private var permissionsGranted = false

    val galleryPickerAdapter = GalleryPickerAdapter()
    var sendingAreaManager: SendingAreaManager? = null
        set(value) {
            field = value
            // Every assignment, including null, is forwarded so the adapter never keeps an older
            // manager.
            galleryPickerAdapter.setSendingAreaManager(value)
        }

    fun onPermissionsGranted() {
        if (!permissionsGranted) {
            permissionsGranted = true
            loadGalleryImages()
        }
    }

    private fun loadGalleryImages() {
        viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    // Files on external storage
                    val contentUri = Files.getContentUri("external")
                    // Columns to return
                    val columns = arrayOf(
                        FileColumns._ID,
                        FileColumns.MIME_TYPE
                    )

                    // Return only images and videos
                    val selection: String = """${FileColumns.MEDIA_TYPE} IN (
                    ${FileColumns.MEDIA_TYPE_IMAGE},
                    ${FileColumns.MEDIA_TYPE_VIDEO})"""

                    // Order in which to return items
                    val sortOrder = FileColumns._ID + " DESC"

                    // A null cursor makes the whole block yield null, and the adapter is then left
                    // untouched.
                    app.contentResolver.query(contentUri, columns, selection, null, sortOrder)?.let { cursor ->
                        cursor.use {
                            // Sized from the row count so the list does not grow while rows are
                            // read.
                            val images = ArrayList<SendAttachment>(cursor.count)
                            val idCol = cursor.getColumnIndex(FileColumns._ID)
                            val mimeCol = cursor.getColumnIndex(FileColumns.MIME_TYPE)

                            while (cursor.moveToNext()) {
                                // A failure on one row, such as a null MIME type, is logged and
                                // that row skipped, so one bad entry does not lose the rest.
                                try {
                                    // The row id appended to the external files URI gives the
                                    // item's own content URI.
                                    val uri = Uri.withAppendedPath(contentUri, (cursor.getString(idCol)))
                                    val mime = cursor.getString(mimeCol)

                                    // Anything that isn't a video is treated as a picture
                                    if (mime.startsWith("video/")) {
                                        images.add(VideoAttachment(uri, mime, false))
                                    } else {
                                        images.add(PictureAttachment(uri, mime, false, "Gallery", false))
                                    }
                                } catch (ex: Exception) {
                                    Timber.e(ex, "Error loading adding gallery attachment")
                                }
                            }
                            images
                        }
                    }
                }
                // Runs back on the launching coroutine's context after the IO block returns.
                list?.let { galleryPickerAdapter.setGalleryImages(list) }
            } catch (ex: Exception) {
                // A failed query is logged and reported, and the adapter keeps its previous
                // contents.
                Timber.e(ex, "Error getting attachments")
                SolmeRoApplication.logException(ex)
            }
        }
    }

}
