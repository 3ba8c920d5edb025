/*
 * Drives a multi-page document scan. Each captured image has its corners detected and is then
 * perspective-corrected, filtered and rotated with OpenCV on the IO dispatcher, and the result is
 * stored with its original in an ImageViewPagerAdapter. Page actions from the adapter either post
 * single events for the UI or rerun processing from the original through replace. Finished pages
 * are drawn into a PdfDocument, and its URI is published only if the file fits the size limit from
 * the saved state. Progress, errors and navigation reach the UI through LiveData, and temporary
 * files are deleted on replacement and when the model is cleared.
 */
package com.solmero.document_scanner.viewmodels

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.camera.CameraUtil
import com.solmero.document_scanner.R
import com.solmero.document_scanner.adapters.ImageViewPagerAdapter
import com.solmero.document_scanner.models.Effect
import com.solmero.document_scanner.models.ImageInfo
import com.solmero.document_scanner.models.ImageInfo.EditInfo
import com.solmero.document_scanner.models.RectPoints
import com.solmero.document_scanner.models.Rotation
import com.solmero.document_scanner.utils.ImgProcUtils
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader
import org.opencv.imgcodecs.Imgcodecs
import timber.log.Timber

class DocScannerViewModel(val app: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(app), ImageViewPagerAdapter.ImageOptionsListener {

    val imageAdapter = ImageViewPagerAdapter(this)

    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val updateImagePositionLiveData = MutableLiveData<SingleEvent<Int>>()
    val cropImagePositionLiveData = MutableLiveData<SingleEvent<Int>>()
    val goToPositionLiveData = MutableLiveData<SingleEvent<Int>>()
    val pdfUriLiveData = MutableLiveData<Uri?>()
    val progressLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<SingleEvent<String>>()

    /**
     * Required constructor argument: the double-bang throws at construction if the saved state
     * lacks this key. canCreatePdf uses it as an inclusive upper bound.
     */
    private val maxFileSizeBytes = savedStateHandle.get<Long>("max_file_size_bytes")!!

    init {
        initOpenCv()
    }

    @WorkerThread
    private fun detectCorners(uri: Uri): RectPoints {
        val img = Imgcodecs.imread(uri.path)
        var rp = ImgProcUtils.findCorners(img)
        if (rp == null) {
            rp = ImgProcUtils.getDefaultRectPoints(img)
        }
        img.release()
        return rp
    }

    @WorkerThread
    private fun processImage(originalUri: Uri, editInfo: EditInfo): Uri {
        val img = Imgcodecs.imread(originalUri.path)
        val processedImg = ImgProcUtils.perspectiveTransform(img, editInfo.points)
        img.release()
        ImgProcUtils.applyEffect(processedImg, processedImg, editInfo.effect)
        ImgProcUtils.applyRotation(processedImg, processedImg, editInfo.rotation)
        val outputFile = CameraUtil.makeTempFile(saveDirectory, "scan_", ".jpeg", Date())
        Imgcodecs.imwrite(outputFile.path, processedImg)
        processedImg.release()
        return Uri.fromFile(outputFile)
    }

    /**
     * Each page is sized to its bitmap, decoded at half resolution: a 2000x3000 image becomes
     * 1000x1500 pixels and a 1000x1500 page. Page numbers are 1-based. The finally block closes
     * the document and stream even when decoding or writing throws.
     */
    private fun writePdf(outputFile: File) {
        val outputStream = FileOutputStream(outputFile)
        val document = PdfDocument()
        try {
        val numImages = imageAdapter.images.size
        for (i in 0 until numImages) {
            val opts = BitmapFactory.Options()
            opts.inSampleSize = 2
            val bitmap = BitmapFactory.decodeFile(
                imageAdapter.images[i].editedUri.path,
                opts
            )
            val width = bitmap.width
            val height = bitmap.height
            val pageInfo =
                PdfDocument.PageInfo.Builder(width, height, i + 1).create()
            val page = document.startPage(pageInfo)
            val paint = Paint()
            paint.color = Color.BLUE
            // The blue fill is drawn before the bitmap, and the bitmap is the same size as the
            // page at the origin, so it covers the fill.
            page.canvas.drawPaint(paint)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            bitmap.recycle()
        }
        document.writeTo(outputStream)
        // The size is checked only after the whole document has been written. An oversized file is
        // left on disk, and only an error event is posted.
        if (canCreatePdf(outputFile)) {
            pdfUriLiveData.value = Uri.fromFile(outputFile)
        } else {
            errorLiveData.value = SingleEvent(app.getString(R.string.attachment_exceeds_limit))
        }
        } finally {
            document.close()
            outputStream.close()
        }
    }

    /**
     * Progress is raised on the caller's thread before launching. Corner detection and processing
     * then run off the main thread, and the new page is appended and shown. With two existing
     * pages, the new one is at index 2.
     */
    fun addImage(fullPath: String) {
        val imageUri = Uri.parse(fullPath)
        progressLiveData.setValue(true)
        viewModelScope.launch {
            val rp = withContext(Dispatchers.IO) { detectCorners(imageUri) }
            val editInfo = EditInfo(
                points = rp
            )
            val finalUri = withContext(Dispatchers.IO) { processImage(imageUri, editInfo) }
            imageAdapter.addImage(
                ImageInfo(
                    originalUri = imageUri,
                    editedUri = finalUri,
                    editInfo = editInfo
                )
            )
            progressLiveData.value = false
            goToPositionLiveData.value = SingleEvent(imageCount() - 1)
        }
    }

    fun applyCrop(points: RectPoints?) {
        // The position comes from the pending crop event through peekContent, so it works even if
        // the event was already handled. The event is then cleared, so a later call without a new
        // crop() returns early. Null points, a cancelled crop, still clear it.
        val editPosition = cropImagePositionLiveData.value?.peekContent() ?: return
        cropImagePositionLiveData.value = null
        points ?: return
        val info = imageAdapter.images[editPosition]
        replace(editPosition, info.originalUri, info.editInfo.copy(points = points))
    }

    fun replaceImage(position: Int, fullPath: String) {
        // Clears the pending retake position. The new image gets freshly detected corners, and the
        // other EditInfo fields take their defaults. replace raises progress only after detection
        // finishes.
        updateImagePositionLiveData.value = null
        val imageUri = Uri.parse(fullPath)
        viewModelScope.launch {
            val rp = withContext(Dispatchers.IO) { detectCorners(imageUri) }
            val editInfo = EditInfo(points = rp)
            replace(position, imageUri, editInfo)
        }
    }

    fun createPDFWithCurrentImages(outputFile: File?) {
        // A null file is ignored. Only IOException is turned into the generic error; other
        // exceptions propagate.
        outputFile ?: return
        try {
            writePdf(outputFile)
        } catch (e: IOException) {
            Timber.e(e, "Error creating PDF with images")
            errorLiveData.value = SingleEvent(app.getString(R.string.error_generic))
        }
    }

    @VisibleForTesting
    fun canCreatePdf(outputFile: File): Boolean {
        // With a limit of 5000000, a file of exactly 5000000 bytes passes.
        return outputFile.length() <= maxFileSizeBytes
    }

    override fun crop(position: Int) {
        cropImagePositionLiveData.value = SingleEvent(position)
    }

    /**
     * The previous entry is read only after processing, then swapped out. Its edited file is
     * always deleted, but its original only when the original changed, as on retake. Crop, rotate
     * and effect reuse the same original.
     */
    fun replace(position: Int, originalUri: Uri, editInfo: EditInfo) {
        progressLiveData.value = true
        viewModelScope.launch {
            val finalUri = withContext(Dispatchers.IO) { processImage(originalUri, editInfo) }
            val previous = imageAdapter.images[position]
            imageAdapter.replaceImage(
                position,
                ImageInfo(
                    originalUri = originalUri,
                    editedUri = finalUri,
                    editInfo = editInfo
                )
            )
            progressLiveData.value = false
            withContext(Dispatchers.IO) {
                previous.editedUri.path?.let { File(it).delete() }
                if (previous.originalUri != originalUri) {
                    previous.originalUri.path?.let { File(it).delete() }
                }
            }
        }
    }

    override fun retake(position: Int) {
        updateImagePositionLiveData.value = SingleEvent(position)
    }

    override fun rotate(position: Int) {
        val info = imageAdapter.images[position]
        // Advances a quarter turn and wraps: 270 + 90 = 360, and 360 % 360 = 0.
        val rotation = Rotation.fromInt((info.editInfo.rotation.value + 90) % 360)
        replace(position, info.originalUri, info.editInfo.copy(rotation = rotation))
    }

    override fun effect(position: Int, effect: Effect) {
        val info = imageAdapter.images[position]
        replace(position, info.originalUri, info.editInfo.copy(effect = effect))
    }

    override fun remove(position: Int) {
        // Building a dialog needs a Context, which is supplied by the UI when it runs this
        // runnable. The position is captured now, and removal happens only on confirmation.
        contextRunnableLiveData.value = SingleEvent(ContextRunnable { context: Context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.delete_current_page)
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                    imageAdapter.removeImage(position)
                }
                .show()
        })
    }

    /**
     * Resolves to the tt_tmp_files folder under the app's internal files directory, recomputed on
     * each read.
     */
    val saveDirectory: String
        get() = app.filesDir.path + File.separator + TEMP_FILE_DIR

    fun imageCount(): Int = imageAdapter.itemCount

    /**
     * Deletes the original and edited files of the pages still held by the adapter.
     */
    override fun onCleared() {
        super.onCleared()
        deleteImageFiles(imageAdapter.images)
    }

    companion object {
        @Deprecated("Use getSaveDirectory() instead")
        const val TEMP_FILE_DIR = "tt_tmp_files"

        private fun initOpenCv() {
            // Failure is only logged, and construction continues.
            if (!OpenCVLoader.initDebug()) {
                Timber.e("Unable to load OpenCV")
            } else {
                Timber.d("OpenCV loaded")
            }
        }

        private fun deleteImageFiles(infoList: Collection<ImageInfo>) {
            // Clear files left in file system. Leaves all other files.
            for (info in infoList) {
                // The double-bang throws if a URI has no path; URIs built with Uri.fromFile carry
                // one.
                File(info.originalUri.path!!).delete()
                File(info.editedUri.path!!).delete()
            }
        }
    }
}
