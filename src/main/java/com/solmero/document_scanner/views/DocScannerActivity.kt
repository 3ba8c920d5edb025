/*
 * Hosts a multi-page document scan. It opens the camera, hands each captured image to
 * DocScannerViewModel, shows the pages in a view pager backed by the view model's adapter, and
 * returns the finished PDF's uri as the activity result. Control leaves through the two launchers
 * and comes back through their callbacks. The view model drives the screen through LiveData
 * observed in setupViewModel: retake and crop requests, scroll positions, progress, errors and the
 * final PDF uri. The binding must be inflated before setupViews and setupViewModel run, since both
 * use it.
 */
package com.solmero.document_scanner.views

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.document_scanner.R
import com.solmero.document_scanner.databinding.ActivityDocScannerBinding
import com.solmero.document_scanner.models.RectPoints
import com.solmero.document_scanner.utils.DocScannerUtil
import com.solmero.document_scanner.viewmodels.DocScannerViewModel
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocScannerActivity : AppCompatActivity() {
    private val viewModelLazy: DocScannerViewModel by viewModels()
    private lateinit var binding: ActivityDocScannerBinding

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. This one launcher serves the first capture, added pages
     * and retakes alike.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleCameraResult)

    /**
     * Sends the original image uri and its current corner points to the crop screen; the returned
     * points, possibly null, go to applyCrop.
     */
    private val cropLauncher: ActivityResultLauncher<Pair<Uri, RectPoints>?> =
        registerForActivityResult(DocCropActivity.Companion.ActivityContract(), ::applyCrop)

    override fun onBackPressed() {
        // With no pages there is nothing to lose, so back exits at once; otherwise the user must
        // confirm the discard.
        if (viewModelLazy.imageCount() > 0) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.stop_scanning)
                .setMessage(R.string.current_document_will_be_lost)
                .setPositiveButton(R.string.ok, ::onDiscardConfirmed)
                .setNegativeButton(R.string.cancel, ::dismissDialog)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocScannerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupViews()
        setupViewModel()
        // Only on first creation: after a configuration change the view model still holds the
        // pages, so the camera is not reopened.
        if (savedInstanceState == null) {
            cameraLauncher.launch(DocScannerUtil.getCameraIntent(this, viewModel.saveDirectory))
        }
    }

    fun setupViewModel() {
        val viewModel: DocScannerViewModel = viewModel
        viewModel.progressLiveData.observe(this) { toggleProgressBar(it) }
        viewModel.goToPositionLiveData.observe(this) { scrollToImagePosition(it) }
        viewModel.contextRunnableLiveData.observe(this) { runContextRunnable(it) }

        // relaunch the camera when an image is to be replaced
        viewModel.updateImagePositionLiveData
            .observe(this) {
                launchCameraForUpdate(it)
            }
        // launch the image cropping screen on user request
        viewModel.cropImagePositionLiveData
            .observe(this) {
                launchCropForImage(it)
            }
        // return the resulting PDF-as-uri when ready
        viewModel.pdfUriLiveData
            .observe(this) {
                returnPdfResult(it)
            }
        viewModel.progressLiveData.observe(this) { updateProgressVisibility(it) }
        viewModel.goToPositionLiveData.observe(this) { goToImagePosition(it) }
        viewModel.errorLiveData.observe(this) { showError(it) }
    }

    /**
     * The by viewModels() delegate creates the view model on first access and keeps it across
     * configuration changes; every other member reads it through this getter.
     */
    private val viewModel: DocScannerViewModel
        get() = viewModelLazy

    fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view: View -> onNavigationClicked(view) }
        binding.imageViewpager.adapter = viewModel.imageAdapter
        binding.saveButton.setOnClickListener { view: View -> onSaveClicked(view) }
        binding.addImageButton.setOnClickListener { view: View -> onAddImageClicked(view) }
    }

    private fun onAddImageClicked(view: View) {
            cameraLauncher.launch(DocScannerUtil.getCameraIntent(this, viewModel.saveDirectory))
    }

    private fun onSaveClicked(view: View) {
        // When the folder cannot be created, createPdfFile has already shown a toast and returns
        // null, so no PDF is requested.
        createPdfFile()?.also { file ->
            viewModel.createPDFWithCurrentImages(file)
        }
    }

    private fun createPdfFile(): File? {
        val dir = File(viewModel.saveDirectory)
        if (dir.exists() || dir.mkdir()) {
            // The name is the current time to the second, formatted with Locale.US so the digits
            // stay ASCII. Two saves within the same second produce the same file name.
            val outputFilePath = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            return File(dir, "$outputFilePath.pdf")
        } else {
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
        }
        return null
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun handleCameraResult(result: ActivityResult) {
        // A successful capture carries the image uri in dataString, which is added as a new page
        // or replaces the page being retaken.
        if (RESULT_OK == result.resultCode && result.data != null) {
            val intent = result.data
            val uri = intent!!.dataString
            addOrReplaceImage(uri!!)
        } else if (result.data == null && viewModel.imageCount() == 0) {
            finish()
        }
    }

    private fun addOrReplaceImage(uriAsString: String) {
        // A null value means no retake is pending. peekContent is used because
        // launchCameraForUpdate has already read this event through unhandledContent.
        if (viewModel.updateImagePositionLiveData.value == null) {
            viewModel.addImage(uriAsString)
        } else {
            viewModel.replaceImage(viewModel.updateImagePositionLiveData.value!!.peekContent(), uriAsString)
        }
    }

    private fun onDiscardConfirmed(dialogInterface: DialogInterface, i: Int) {
        // Calls super directly, because calling onBackPressed here would run the image-count check
        // again and reopen this dialog.
        super.onBackPressed()
    }

    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun applyCrop(points: RectPoints?) {
        // Closing the crop screen without saving gives null, which leaves the image as it was.
        points?.let { viewModel.applyCrop(it) }
    }

    private fun returnPdfResult(pdfUri: Uri?) {
        val activityIntent = Intent()
        // DocScannerActivityContract.parseResult reads this data uri when the result code is
        // RESULT_OK.
        activityIntent.data = pdfUri
        setResult(RESULT_OK, activityIntent)
        finish()
    }

    private fun runContextRunnable(event: SingleEvent<ContextRunnable>?) {
        event?.unhandledContent?.run(this)
    }

    private fun toggleProgressBar(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun scrollToImagePosition(position: SingleEvent<Int>?) {
        position?.unhandledContent?.run {
            binding.imageViewpager.setCurrentItem(this)
        }
    }

    private fun launchCameraForUpdate(position: SingleEvent<Int>?) {
        // The position is only checked here, not used. addOrReplaceImage later reads it again from
        // updateImagePositionLiveData to decide which page to replace.
        if (null == position?.unhandledContent) {
            return
        }

        cameraLauncher.launch(DocScannerUtil.getCameraIntent(this, viewModel.saveDirectory))
    }

    private fun launchCropForImage(position: SingleEvent<Int>?) {
        position?.unhandledContent?.run {
            // The position indexes the adapter's image list directly. Cropping always starts from
            // originalUri, with the previously saved corners as the starting points.
            val image = viewModel.imageAdapter.images[this]
            cropLauncher.launch(Pair(image.originalUri, image.editInfo.points))
        }
    }

    private fun showError(errorMessage: SingleEvent<String>?) {
        errorMessage?.unhandledContent?.run {
            Toast.makeText(this@DocScannerActivity, this, Toast.LENGTH_SHORT).show()
        }
    }

    private fun goToImagePosition(position: SingleEvent<Int>?) {
        position?.unhandledContent?.run {
            binding.imageViewpager.setCurrentItem(this)
        }
    }

    private fun updateProgressVisibility(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
