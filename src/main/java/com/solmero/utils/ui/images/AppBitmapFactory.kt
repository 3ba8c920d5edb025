/*
 * Decodes an image file at a reduced power-of-two sample size to save memory, then resizes the
 * decoded bitmap toward a requested size while keeping its aspect ratio. scaleBitmap drives the
 * steps: decodeSampledBitmapFromFile reads the bounds first, picks a sample size and decodes, then
 * createScaledBitmap uses computeScaledRect to choose the final dimensions.
 */
package com.solmero.utils.ui.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import com.solmero.utils.ui.images.BitmapUtils.renderToBitmapWithSize
import com.solmero.utils.ui.images.BitmapUtils.rotate

/**
 * A class for creating pre-scaled and image efficient bitmaps.
 */
object AppBitmapFactory {

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        val halfHeight = height / 2
        val halfWidth = width / 2
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // Doubles the factor while the halved size divided by it still meets both requested
            // sides, so the decode is never smaller than requested. Example: 4000x3000 to 1000x750
            // gives halves of 2000x1500, then factor 1 becomes 2, 2 becomes 4, and 4 stops (375 <
            // 750), so the decode is 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Keeps the source ratio: with finResMore the result covers the requested box, with one side
     * matching and the other larger; otherwise it fits inside, with one side matching and the
     * other smaller. Example: 2000x1000 into 500x500 has ratio 2 > 1, giving 1000x500 when
     * covering and 500x250 when fitting.
     */
    private fun computeScaledRect(
        srcWidth: Int,
        srcHeight: Int,
        reqWidth: Int,
        reqHeight: Int,
        finResMore: Boolean
    ): Rect {
        val aspectRatio = srcWidth.toFloat() / srcHeight.toFloat()
        val widthF = reqWidth.toFloat()
        val hightF = reqHeight.toFloat()
        val aspectRatioReq = widthF / hightF
        return if (finResMore) {
            if (aspectRatio > aspectRatioReq) {
                Rect(0, 0, (hightF * aspectRatio).toInt(), reqHeight)
            } else {
                Rect(0, 0, reqWidth, (widthF / aspectRatio).toInt())
            }
        } else {
            if (aspectRatio > aspectRatioReq) {
                Rect(0, 0, reqWidth, (widthF / aspectRatio).toInt())
            } else {
                Rect(0, 0, (hightF * aspectRatio).toInt(), reqHeight)
            }
        }
    }

    fun createScaledBitmap(
        unscaledBitmap: Bitmap,
        reqWidth: Int,
        reqHeight: Int,
        filter: Boolean,
        finResMore: Boolean,
        scaleUp: Boolean
    ): Bitmap {
        // Unless scaleUp is set, the bitmap is returned unchanged when scaling would enlarge it:
        // when covering, once either requested side is at least the matching source side; when
        // fitting, only once both are.
        if (!scaleUp &&
            (reqHeight >= unscaledBitmap.height || reqWidth >= unscaledBitmap.width) &&
            (finResMore || (reqHeight >= unscaledBitmap.height && reqWidth >= unscaledBitmap.width))
        ) {
            return unscaledBitmap
        }

        val rectSize: Rect = computeScaledRect(
            unscaledBitmap.width, unscaledBitmap.height,
            reqWidth, reqHeight, finResMore
        )
        return Bitmap.createScaledBitmap(unscaledBitmap, rectSize.width(), rectSize.height(), filter)
    }

    fun decodeSampledBitmapFromFile(
        filename: String?,
        reqWidth: Int,
        reqHeight: Int,
        con: Bitmap.Config?
    ): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass fills only outWidth and outHeight without allocating pixels, and the
        // second pass decodes with the sample size computed from them.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filename, options)
        options.inPreferredConfig = con
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filename, options)
    }

    /**
     * 从图片文件路径，获得一个先被系统按采样率压缩过一次，节约内存；再按目标尺寸缩放的Bitmap。
     *
     * @param filename           完整的文件路径，包含文件名及文件扩展名。
     * @param reqWidth           希望得到的Bitmap宽度
     * @param reqHeight          希望得到的Bitmap高度
     * @param config             Bitmap配置
     * @param finResMoreThanReq  true：返回的Bitmap高或宽满足输入 false: 返回的Bitmap高或宽中的一个满足输入
     * @param scaleUp            true:对于等于或小于输入分辨率大小的原图, 需放大 false: 对于等于或小于输入分辨率大小的原图, 不放大,原图返回
     * @return 压缩的Bitmap，用于图片显示
     */
    @JvmStatic
    fun scaleBitmap(
        filename: String,
        reqWidth: Int,
        reqHeight: Int,
        config: Bitmap.Config,
        finResMoreThanReq: Boolean,
        scaleUp: Boolean
    ): Bitmap {
        val unscaledBitmap =
            decodeSampledBitmapFromFile(
                filename, reqWidth, reqHeight,
                config
            )
        // Filtering is always on for the final resize.
        return createScaledBitmap(
            unscaledBitmap, reqWidth, reqHeight, true,
            finResMoreThanReq, scaleUp
        )
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap = bitmap.rotate(degrees)

    fun createBitmapFromView(view: View, width: Int, height: Int, config: Bitmap.Config): Bitmap =
        view.renderToBitmapWithSize(width, height, config)
}
