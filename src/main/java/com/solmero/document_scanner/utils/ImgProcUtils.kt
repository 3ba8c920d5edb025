/*
 * Finds a document's four corners in a BGR image, flattens that area into an upright rectangle,
 * and applies colour effects and right-angle rotations. findCorners cleans the image into edge
 * outlines, getSuitableSquares keeps the near-rectangular four-sided ones, the largest is kept,
 * and sortPoints labels its corners as a RectPoints. perspectiveTransform takes those RectPoints
 * and returns a new warped Mat. getDefaultRectPoints gives the whole image as a fallback region.
 */
package com.solmero.document_scanner.utils

import androidx.annotation.CheckResult
import com.solmero.document_scanner.models.Effect
import com.solmero.document_scanner.models.RectPoints
import com.solmero.document_scanner.models.Rotation
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object ImgProcUtils {
    /**
     * Finds a cosine of angle between vectors
     * from pt0->pt1 and from pt0->pt2
     */
    private fun angleCosine(x1: Double, y1: Double, x2: Double, y2: Double, x0: Double, y0: Double): Double {
        val dx1 = x1 - x0
        val dy1 = y1 - y0
        val dx2 = x2 - x0
        val dy2 = y2 - y0

        // The 1e-10 keeps the division finite when a side has zero length. A result near 0 means
        // the two sides are close to perpendicular.
        return (dx1 * dx2 + dy1 * dy2) / sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10)
    }

    /**
     * For an upright quadrilateral, top-left has the smallest x+y and bottom-right has the
     * largest. For a 640x480 frame the sums are 0 and 1120.
     */
    private fun compareBySum(p1: Point, p2: Point): Int {
        val sum1 = p1.x + p1.y
        val sum2 = p2.x + p2.y
        return sum1.compareTo(sum2)
    }
    /**
     * Uses y-x. Top-right gives the smallest value, for example (640,0) gives -640. Bottom-left
     * gives the largest, for example (0,480) gives 480.
     */
    private fun compareByDifference(p1: Point, p2: Point): Int {
        val diff1 = p1.y - p1.x
        val diff2 = p2.y - p2.x
        return diff1.compareTo(diff2)
    }

    /**
     * Returns the full image bounds. The corners are still passed through sortPoints, so they are
     * labelled the same way as detected corners.
     */
    @JvmStatic
    fun getDefaultRectPoints(original: Mat): RectPoints {
        /**
         * (0,0) --> width
         *   |
         * height
         */
        val width = original.width().toDouble()
        val height = original.height().toDouble()
        val topLeft = Point(0.0, 0.0)
        val topRight = Point(width, 0.0)
        val bottomLeft = Point(0.0, height)
        val bottomRight = Point(width, height)
        return sortPoints(arrayOf(topLeft, topRight, bottomLeft, bottomRight))
    }

    /**
     * BLACK_AND_WHITE makes a pixel white when it is above its 15x15 local mean minus 10. COLOR
     * scales every channel by 1.5 and saturates, so 200 becomes 255. COLOR_DRAWING thresholds each
     * channel at 127. Any other effect leaves dst unwritten.
     */
    fun applyEffect(src: Mat, dst: Mat, effect: Effect) {
        when(effect) {
            Effect.BLACK_AND_WHITE -> {
                Imgproc.cvtColor(src, dst, Imgproc.COLOR_BGR2GRAY)
                Imgproc.adaptiveThreshold(dst, dst, 255.0, Imgproc.ADAPTIVE_THRESH_MEAN_C,
                        Imgproc.THRESH_BINARY, 15, 10.0
                )
            }
            Effect.GREYSCALE -> {
                Imgproc.cvtColor(src, dst, Imgproc.COLOR_BGR2GRAY)
            }
            Effect.COLOR -> {
                Core.convertScaleAbs(src, dst, 1.5, 0.0)
            }
            Effect.COLOR_DRAWING -> {
                Imgproc.threshold(src, dst, 127.0, 255.0, Imgproc.THRESH_BINARY)
            }
            else -> {}
        }
    }

    /**
     * Any other rotation value leaves dst unwritten.
     */
    fun applyRotation(src: Mat, dst: Mat, rotation: Rotation) {
        when(rotation) {
            Rotation.ROTATION_90 -> {
                Core.rotate(src, dst, Core.ROTATE_90_CLOCKWISE);
            }
            Rotation.ROTATION_180 -> {
                Core.rotate(src, dst, Core.ROTATE_180)
            }
            Rotation.ROTATION_270 -> {
                Core.rotate(src, dst, Core.ROTATE_90_COUNTERCLOCKWISE)
            }
            else -> {}
        }
    }

    /**
     * The inverted threshold turns dark strokes into 200 on a 0 background. The 51x51 blur then
     * merges small marks so Canny mostly finds outline edges. The dilate then erode step closes
     * gaps in those edges. Returns null when no contour passes the filter.
     */
    fun findCorners(original: Mat): RectPoints? {
        val gray = Mat()
        Imgproc.cvtColor(original, gray, Imgproc.COLOR_BGR2GRAY)
        Imgproc.adaptiveThreshold(gray, gray, 200.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY_INV, 31, 5.0
        )

        Imgproc.GaussianBlur(gray, gray, Size(51.0, 51.0), 0.0)

        Imgproc.Canny(gray, gray, 100.0, 200.0, 5)

        val kernel1 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(8.0, 8.0))
        val kernel2 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(3.0, 3.0))

        Imgproc.dilate(gray, gray, kernel1)
        Imgproc.erode(gray, gray, kernel2)
        kernel1.release()
        kernel2.release()

        val contours = ArrayList<MatOfPoint>()
        val hierarchy = Mat()
        // RETR_LIST collects every contour without nesting. The hierarchy is never read, so it is
        // released straight away.
        Imgproc.findContours(gray, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        hierarchy.release()
        gray.release()

        val suitableSquares = getSuitableSquares(contours)
        val largestSquare = suitableSquares.maxByOrNull {
            Imgproc.contourArea(it)
        }
        val result = largestSquare?.let {
            sortPoints(it.toArray())
        }
        // The result was built from a copied point array, so releasing the contours afterwards
        // does not affect it.
        contours.forEach { it.release() }
        suitableSquares.forEach { it.release() }
        return result
    }

    /**
     * Each contour is simplified with a tolerance of 2% of its perimeter, so a 2000 px outline
     * gives epsilon 40. A shape is kept only if it has 4 vertices, an area above 75000, is convex,
     * and every checked corner has |cos| below 0.1, which is roughly 84° to 96°. The returned Mats
     * belong to the caller.
     */
    fun getSuitableSquares(contours: List<MatOfPoint>): List<MatOfPoint> {
        val squares = mutableListOf<MatOfPoint>()
        val approxContours = mutableListOf<MatOfPoint>()
        val contours2f = MatOfPoint2f()
        for (i in contours.indices) {
            val curve = MatOfPoint2f(*contours[i].toArray())
            val epsilon: Double = Imgproc.arcLength(curve, true) * 0.02
            Imgproc.approxPolyDP(curve, contours2f, epsilon, true)
            curve.release()
            val approxClone = contours2f.clone()
            val approxArea: Double = abs(Imgproc.contourArea(approxClone))
            approxClone.release()
            val approxPoly = MatOfPoint(*contours2f.toArray())
            val isCorner = Imgproc.isContourConvex(approxPoly)
            approxPoly.release()
            if (contours2f.toArray().size == 4 && approxArea > 75000 && isCorner) {
                var maxCosine = 0.0
                // For j = 2, 3 and 4, the angle is measured at vertex j-1, which is vertex 1, 2 or
                // 3. Its neighbours are vertex j%4 and vertex j-2.
                for (j in 2..4) {
                    val cosine: Double = abs(angleCosine(contours2f.toArray()[j % 4].x, contours2f.toArray()[j % 4].y, contours2f.toArray()[j - 2].x, contours2f.toArray()[j - 2].y, contours2f.toArray()[j - 1].x, contours2f.toArray()[j - 1].y))
                    maxCosine = max(maxCosine, cosine)
                }
                if (maxCosine < 0.1) {
                    squares.add(MatOfPoint(*contours2f.toArray()))
                }
            }
            approxContours.add(MatOfPoint(*contours2f.toArray()))
        }
        approxContours.forEach { it.release() }
        contours2f.release()
        return squares
    }

    /**
     * Each output side is the longer of the two opposite edges. A top edge of 400 and a bottom
     * edge of 420 give a width of 420. The caller owns the returned Mat and must release it.
     */
    @CheckResult
    fun perspectiveTransform(original: Mat, points: RectPoints): Mat {
        val newImageWidth = max(
                sqrt((points.bottomRight.x - points.bottomLeft.x).pow(2.0) + (points.bottomRight.y - points.bottomLeft.y).pow(2.0)),
                sqrt((points.topRight.x - points.topLeft.x).pow(2.0) + (points.topRight.y - points.topLeft.y).pow(2.0))
        )

        val newImageHeight = max(
                sqrt((points.topRight.x - points.bottomRight.x).pow(2.0) + (points.topRight.y - points.bottomRight.y).pow(2.0)),
                sqrt((points.topLeft.x - points.bottomLeft.x).pow(2.0) + (points.topLeft.y - points.bottomLeft.y).pow(2.0))
        )

        val croppedBitmap = Mat(newImageHeight.toInt(), newImageWidth.toInt(), CvType.CV_8UC4)
        val src = Mat(4, 1, CvType.CV_32FC2)
        val dst = Mat(4, 1, CvType.CV_32FC2)

        // Corner indices for source points
        src.put(0, 0, points.topLeft.x, points.topLeft.y, points.topRight.x, points.topRight.y, points.bottomRight.x, points.bottomRight.y, points.bottomLeft.x, points.bottomLeft.y)

        // Coordinates of the dst image are given here
        dst.put(0, 0, 0.0, 0.0, newImageWidth, 0.0, newImageWidth, newImageHeight, 0.0, newImageHeight)
        val transformMatrix = Imgproc.getPerspectiveTransform(src, dst)
        Imgproc.warpPerspective(original, croppedBitmap, transformMatrix, croppedBitmap.size())

        // Release the Mat
        src.release()
        dst.release()
        transformMatrix.release()

        return croppedBitmap
    }

    /**
     * The !! throws on an empty array. On a shape tilted near 45°, the sums or differences can
     * tie, so one point can be chosen for two roles.
     */
    fun sortPoints(src: Array<org.opencv.core.Point>): RectPoints {
        // Top left has lowest sum of x and y
        val topLeft = src.minWithOrNull { a, b -> compareBySum(a, b)}!!
        // bottom right has the largest sum of x and y
        val bottomRight = src.maxWithOrNull { a, b -> compareBySum(a, b)}!!

        // top right has the smallest difference of x and y
        val topRight = src.minWithOrNull { a, b -> compareByDifference(a, b)}!!

        // Bottom left has the largest difference of x and y
        val bottomLeft = src.maxWithOrNull { a, b -> compareByDifference(a, b)}!!
        return RectPoints(topLeft, topRight, bottomLeft, bottomRight)
    }
}
