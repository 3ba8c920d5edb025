package com.solmero.document_scanner.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.solmero.document_scanner.R
import com.solmero.document_scanner.databinding.ActivityDocCropBinding
import com.solmero.document_scanner.models.RectPoints
import com.solmero.document_scanner.utils.ImgProcUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.core.Point
import kotlin.math.min

class DocCropActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDocCropBinding

    /**
     * Stays null until the first pre-draw pass after the image is shown; the corner scaling in
     * both directions uses it.
     */
    private var scale: Double? = null

    private fun loadOrientedBitmap(uri: Uri): Bitmap {
        // These options are built but not passed to the decoder
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inSampleSize = 3

        var bitmap = BitmapFactory.decodeFile(uri.path)

        val ei = ExifInterface(uri.path!!)
        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (orientation) {
            // Only pure rotations are applied; mirrored or transposed EXIF orientations keep the
            // decoded pixels as they are.
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap, 270)
        }
        return bitmap
    }

    /**
     * If the rotated copy cannot be created, the bitmap comes back unrotated rather than failing
     * the load.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        try {
            val w = bitmap.width
            val h = bitmap.height

            val mtx = Matrix()
            mtx.postRotate(degrees.toFloat())

            return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);

        } catch (ex: Exception) {
            return bitmap;
        }
    }

    private suspend fun setupImage() {
        val uri: Uri = intent.getParcelableExtra("original_uri")!!
        val bitmap = withContext(Dispatchers.IO) {
            loadOrientedBitmap(uri)
        }

        // Remove any density from the bitmap
        bitmap.density = Bitmap.DENSITY_NONE

        // Set the bitmap to display onscreen
        binding.image.apply {
            setImageBitmap(bitmap)
        }

        // Set the polygon view dimension ratio before showing it
        binding.polygonView.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Gives the polygon view the bitmap's aspect ratio, for example "3000:4000", so
                // one factor maps its coordinates to bitmap pixels.
                dimensionRatio = bitmap.width.toString() + ":" + bitmap.height.toString()
            }
            visibility = View.VISIBLE
        }

        // Defer sizing until after both views layout is complete
        binding.polygonView.doOnPreDraw {
            // Determine how much the view has scaled the bitmap
            val widthScale: Double = binding.image.width.toDouble() / bitmap.width
            val heightScale: Double = binding.image.height.toDouble() / bitmap.height
            // The smaller ratio is the factor at which the whole bitmap fits. For a 3000x4000
            // bitmap in a 1080x1920 view, 0.36 and 0.48 give 0.36.
            scale = min(widthScale, heightScale)

            // Scale the corner points provided by the caller
            val corners: RectPoints = intent.getParcelableExtra<RectPoints>("rect_points")!!
                .scale(scale!!)

            // Pass the scaled corners to the polygon view in its own point order
            val order: List<Point> = listOf(corners.topLeft, corners.topRight, corners.bottomLeft, corners.bottomRight)
            binding.polygonView.points = binding.polygonView.getOrderedPoints(order)
        }

    }

    private fun setupListeners() {
        // Close button click listener
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Reset button click listener
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.reset) {
                binding.polygonView.resetPoints()
            }
            // Every menu click is reported as handled, including items other than reset.
            true
        }

        // Save button click listener
        binding.saveButton.setOnClickListener {
            // Validate that the corners form a valid shape
            if (binding.polygonView.isValidShape(binding.polygonView.points)) {
                // Sort the corner points and unscale them back to bitmap coordinates
                val cropped: RectPoints = ImgProcUtils.sortPoints(binding.polygonView.listPoint.toTypedArray())
                    .scale(1 / scale!!)

                // Return the unscaled corner points to the caller
                val data = Intent().putExtra("rect_points", cropped)
                setResult(RESULT_OK, data)
                finish()
            } else {
                // The corner points do not form a valid shape
                Snackbar.make(binding.root, R.string.invalid_crop, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDocCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()

        // Never show the polygon view before the bitmap is loaded
        binding.polygonView.visibility = View.INVISIBLE

        // Load the original document image and its four detected document corners
        lifecycleScope.launchWhenCreated {
            // The decode runs on the IO dispatcher inside setupImage, and the view updates resume
            // on the main thread.
            setupImage()
        }
    }

    companion object {
        class ActivityContract : ActivityResultContract<Pair<Uri, RectPoints>?, RectPoints?>() {
            override fun createIntent(context: Context, input: Pair<Uri, RectPoints>?): Intent {
                return Intent(context, DocCropActivity::class.java).apply {
                    // The input must not be null; both extras are read back unconditionally in
                    // setupImage.
                    putExtra("original_uri", input!!.first)
                    putExtra("rect_points", input.second)
                }
            }

            override fun parseResult(resultCode: Int, intent: Intent?): RectPoints? {
                // The result code is ignored. Closing without saving sets no result intent, so
                // this returns null.
                return intent?.getParcelableExtra("rect_points")
            }
        }
    }
}
