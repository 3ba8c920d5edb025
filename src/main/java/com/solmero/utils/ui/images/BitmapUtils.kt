/*
 * Holds bitmap helpers for compressing, rotating and rendering views. compressAndSaveImage chains
 * them: it decodes and downsizes a file through AppBitmapFactory, rotates the result to match the
 * file's EXIF orientation, encodes it as JPEG and writes the bytes to the destination path.
 */
package com.solmero.utils.ui.images

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import androidx.annotation.CheckResult
import androidx.exifinterface.media.ExifInterface
import com.solmero.utils.ui.FileUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import timber.log.Timber

object BitmapUtils {

    fun compressAndSaveImage(
        srcFilePath: String,
        destFilePath: String,
        width: Int,
        height: Int,
        config: Bitmap.Config,
        quality: Int,
    ) {
        // Covering mode with no upscaling: the result spans at least the requested box, and
        // smaller sources stay as decoded.
        val bitmap = AppBitmapFactory.scaleBitmap(
            srcFilePath,
            width,
            height,
            config,
            true,
            false,
        )
        var scaledBitmap = bitmap

        // Orientation comes from the source file's EXIF; if reading it fails, the error is logged
        // and the bitmap is saved without rotation.
        try {
            val exif = ExifInterface(srcFilePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                // 0 (undefined) is handled like normal, while flipped and transposed values reach
                // the warning and are saved as they are.
                ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> Unit
                ExifInterface.ORIENTATION_ROTATE_90 -> scaledBitmap = scaledBitmap.rotate(90)
                ExifInterface.ORIENTATION_ROTATE_270 -> scaledBitmap = scaledBitmap.rotate(270)
                ExifInterface.ORIENTATION_ROTATE_180 -> scaledBitmap = scaledBitmap.rotate(180)
                else -> Timber.w("Unknown orientation: %s", orientation)
            }
        } catch (e: IOException) {
            Timber.e(e, "IOException")
        }

        val imageByteArray = scaledBitmap.compressToJpeg(quality)
        FileUtils.writeBytesToFile(imageByteArray, destFilePath)
    }

    @CheckResult
    fun Bitmap.compressToJpeg(
        @androidx.annotation.IntRange(from = 0, to = 100) quality: Int
    ): ByteArray {
        val stream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }

    @CheckResult
    fun Bitmap.compressToPng(): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument does not change the output.
        compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    @CheckResult
    fun View.renderToBitmapWithSize(
        width: Int,
        height: Int,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(width, height, bitmapConfig)
        // Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        // Draw the view on the canvas
        this.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Measuring with EXACTLY specs forces the view to the bitmap's size, and layout places it
        // at the origin so draw fills the canvas.
        this.layout(0, 0, measuredWidth, measuredHeight)
        this.draw(canvas)
        return returnedBitmap
    }

    @CheckResult
    fun Bitmap.rotate(degrees: Int): Bitmap {
        // Multiples of 360, including 0 and negatives, return the same instance. Other angles
        // rotate about the centre, and createBitmap sizes the output to the rotated bounds, so 90
        // turns 400x300 into 300x400.
        return if (degrees % 360 == 0) this else {
            val matrix = Matrix()
            matrix.setRotate(degrees.toFloat(), width.toFloat() / 2, height.toFloat() / 2)
            Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
        }
    }

}
