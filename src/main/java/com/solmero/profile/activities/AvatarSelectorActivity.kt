/*
 * Lets the user pick an avatar image from the camera or the gallery, optionally crops it, and
 * returns it to the caller as a file Uri with its MIME type. onCreate shows a choice dialog; each
 * choice checks or requests permissions, then starts the camera or a content picker through result
 * launchers. Both paths end in processImage, which makes a temp file and either sends the image
 * through the cropper or copies it directly before returnResult. Any denial, cancel or empty
 * result finishes the activity without calling setResult, so the caller gets the default canceled
 * result.
 */
package com.solmero.profile.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.solmero.R
import com.solmero.conversation.attachment_open.logic.MarkUpControlsLogic
import com.solmero.document_scanner.utils.DocScannerUtil
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.utils.FileUtils
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.galviria.instacropper.InstaCropperActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class AvatarSelectorActivity : Hilt_AvatarSelectorActivity(), PinSecurity.PinIgnorable {
    /**
     * These three fields are set together by processImage and read by returnResult; they are also
     * saved and restored with the instance state so a recreated activity can still finish the
     * flow.
     */
    private var mimeType: String? = null
    private var localFile: File? = null
    private var imageUri: Uri? = null

    @Inject
    internal lateinit var errorReporter: ErrorReporter

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; if either is denied, a toast is
     * shown and the activity closes.
     */
    private val cameraPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        TTUtilsForPermissions.trackPermissions(permissions)
        if (TTUtilsForPermissions.allPermissionsGranted(permissions)) {
            launchCamera()
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private val galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        TTUtilsForPermissions.trackPermissions(mapOf(Manifest.permission.READ_EXTERNAL_STORAGE to granted))
        if (granted) {
            openGallery()
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Only a result that carries a data Uri is processed, and it is always typed as image/jpeg; a
     * missing Uri or any other result code closes the activity.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data?.data != null) {
            result.data?.data?.let {
                processImage(it, "image/jpeg")
            }
        } else {
            finish()
        }
    }

    /**
     * GetContent delivers null when nothing was picked.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            finish()
            return@registerForActivityResult
        }
        processImage(uri, FileUtils.getMimeType(uri))
    }

    /**
     * On success, returnResult reads localFile and mimeType as set by processImage or restored
     * from the saved state.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == RESULT_OK) {
            returnResult()
        } else {
            finish()
        }
    }

    private fun launchCamera() {
        cameraLauncher.launch(DocScannerUtil.getCameraIntent(this, "$filesDir${File.separator}tt_tmp_files"))
    }

    private fun showAvatarChoices() {
        TTAlertsUtil.getBlankAlertDialogBuilder(this).setTitle(R.string.settings_profile_select_avatar)
            .setItems(R.array.settings_profile_avatar_choices) { _, index ->
                when (index) {
                    // Indexes follow the order of the settings_profile_avatar_choices array; any
                    // other index does nothing and leaves the dialog's own dismissal behaviour.
                    0 -> startCameraFlow()
                    1 -> chooseFromGallery()
                }
            }.setOnCancelListener {
                finish()
            }.show()
    }

    private fun chooseFromGallery() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            galleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun startCameraFlow() {
        if (TTUtilsForPermissions.allPermissionsGranted(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        ) {
            launchCamera()
        } else {
            cameraPermissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    private fun openGallery() {
        try {
            galleryLauncher.launch("image/*")
            // This line is reached only if launch did not throw, so PinSecurity is told about the
            // external activity only when the picker actually started.
            PinSecurity.setIsComingFromExternalActivity(true)
        } catch (ex: Exception) {
            Timber.e(ex, "Gallery is disabled")
            errorReporter.report(ex)
            Toast.makeText(this, getString(R.string.gallery_activity_not_found), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun launchCropper(sourceUri: Uri, outputUri: Uri) {
        // The same AT_MOST spec with size 800 is used for both dimensions.
        val minDimen = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST)

        val cropperIntent = InstaCropperActivity.getIntent(
            this, sourceUri, outputUri,
            1f,
            0.8f,
            1.91f,
            minDimen, minDimen,
            60
        )

        cropLauncher.launch(cropperIntent)
    }

    private fun returnResult() {
        // Removes the read and write grants on imageUri before the local file is handed back.
        revokeUriPermission(imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent()
        // This throws if processImage never ran and no saved state restored localFile.
        intent.setDataAndType(localFile!!.toUri(), mimeType)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun processImage(uri: Uri, mimeType: String) {
        this.mimeType = mimeType
        // The name is built from the current time in milliseconds and a fixed suffix, so a call at
        // time 12345 passes "12345" and "_tempimage.jpeg".
        localFile = TTTempFileUtil.getTempDestinationFile(
            this, System.currentTimeMillis().toString(), "_tempimage.jpeg"
        )
        imageUri = FileProvider.getUriForFile(this, "com.solmero.fileprovider", localFile!!)
        // MIME types accepted by canBeMarkedUp go through the cropper, which writes into imageUri;
        // other types are copied byte for byte into imageUri, and the result is returned at once.
        if (MarkUpControlsLogic.canBeMarkedUp(mimeType)) {
            launchCropper(uri, imageUri!!)
        } else {
            FileUtils.copyUriToUri(uri, imageUri, contentResolver)
            returnResult()
        }
    }

    override fun isPinIgnored(): Boolean {
        // Without the extra, this returns false, so the PIN lock is not ignored.
        return intent.getBooleanExtra(INTENT_EXTRA_IGNORE_PIN_LOCK, false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before the dialog is shown, so a crop result arriving after recreation
        // still finds localFile and mimeType.
        mimeType = savedInstanceState?.getString("mime_type")
        localFile = savedInstanceState?.getString("local_file")?.let { File(it) }
        imageUri = savedInstanceState?.getParcelable("image_uri")
        showAvatarChoices()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mime_type", mimeType)
        outState.putString("local_file", localFile?.path)
        outState.putParcelable("image_uri", imageUri)
    }


    companion object {
        @Deprecated("This should be provided by the activity requesting the result")
        const val SELECT_AVATAR_RESULT = 0x1234
        const val INTENT_EXTRA_IGNORE_PIN_LOCK: String = "ignore_pin_lock"
    }
}
