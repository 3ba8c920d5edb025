/*
 * A headless fragment that the SendingAreaManager adds to run one attachment flow, chosen by the
 * request code given to getInstance. The flows are sharing the location, taking a photo or video
 * or scanning to PDF, picking a file, processing pending URIs, and opening the media viewer. On
 * first creation onActivityCreated sends the code to a permission check, which either continues at
 * once or goes through a permission launcher. It then reaches the camera options sheet, the
 * camera, the scanner, the file picker or the location lookup. Results go to the manager, and
 * requestCode becomes -1 so that onResume removes the fragment.
 */
package com.solmero.conversation.attachment_send.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.camera.SecureCamera
import com.solmero.camera.util.SecureCameraException
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.conversation.attachment_send.holder.VideoAttachment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.document_scanner.views.DocScannerActivityContract
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.api.TT
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.voip.BottomSheetSelectFragment
import java.io.File
import java.io.IOException
import java.util.Locale
import timber.log.Timber

class SendingAreaRedirectFragment : Fragment(), SendingAreaManager.ChildInteraction {

    /**
     * Every use goes through ?., so while this is null, results and removals do nothing.
     */
    private var manager: SendingAreaManager? = null
    /**
     * Picks the flow in onActivityCreated. It is set to -1 once a result is handled, which
     * onResume reads as the signal to remove the fragment. It is not written to the saved state.
     */
    private var requestCode = 0
    /**
     * Set by startTakePicture and kept across recreation by onSaveInstanceState and restoreState.
     * The camera result replaces it only when that result carries "mcam_status".
     */
    private var imageUri: Uri? = null

    companion object {
        /**
         * These are matched against DialogItem.id in the camera option listener, not against
         * request codes.
         */
        const val ADD_PHOTO = 0
        const val ADD_VIDEO = 1
        const val SCAN_TO_PDF = 2
        /**
         * Each code selects a flow in onActivityCreated and identifies the returning result in
         * onActivityResult. The camera passes the picture and video codes back through
         * SecureCamera.start.
         */
        const val REQUEST_CODE_SHARE_LOCATION = 5853
        const val TAKE_PICTURE_REQUEST_CODE = 5854
        const val TAKE_VIDEO_REQUEST_CODE = 5855
        const val GET_FILE_REQUEST_CODE = 5856
        const val PROCESS_URI_REQUEST_CODE = 5857
        const val REQUEST_CODE_VIEW_MEDIA = 5858

        /**
         * The manager and code are set as fields, not as arguments. For REQUEST_CODE_VIEW_MEDIA
         * the caller must also set arguments holding "bundle_data", or requireArguments throws.
         */
        fun getInstance(sendingAreaManager: SendingAreaManager, requestCode: Int): SendingAreaRedirectFragment {
            return SendingAreaRedirectFragment().apply {
                this.manager = sendingAreaManager
                this.requestCode = requestCode
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recreated fragment only gets imageUri back. No permission request or activity launch
        // is started again.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            when (requestCode) {
                REQUEST_CODE_SHARE_LOCATION -> requestLocationPermissions()
                TAKE_PICTURE_REQUEST_CODE -> requestCameraPermissions()
                // Video capture is reached through the ADD_VIDEO option of the picture flow, which
                // starts the camera with this code.
                TAKE_VIDEO_REQUEST_CODE -> {
                    // nothing to start for this request code
                }
                GET_FILE_REQUEST_CODE -> requestStoragePermission()
                PROCESS_URI_REQUEST_CODE -> checkStoragePermissionForPending()
                REQUEST_CODE_VIEW_MEDIA -> {
                    val mediaViewActivityIntent = Intent(requireContext(), MediaViewActivity::class.java)
                    // The "bundle_data" parcelable is forwarded unchanged under the same key.
                    mediaViewActivityIntent.putExtra("bundle_data", requireArguments().getParcelable<Parcelable>("bundle_data"))
                    startActivityForResult(mediaViewActivityIntent, REQUEST_CODE_VIEW_MEDIA)
                }
                else -> {
                    Timber.e("Unknown request code: %d", requestCode)
                    // An unknown code is logged and the fragment is removed at once.
                    manager?.removeFragment(this)
                }
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        imageUri = savedInstanceState.getParcelable("sending_area_image_uri")
    }

    /**
     * The launcher is registered in a property initializer, so registration happens at
     * construction as the Activity Result API requires. A null uri (nothing scanned) skips
     * processing. PinSecurity is notified either way, and requestCode -1 lets the next onResume
     * remove the fragment.
     */
    private val scannerLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(
        DocScannerActivityContract(Message.MAX_FILE_SIZE_BYTES)
    ) { uri ->
        if (uri != null) {
            manager?.processFileAttachment(uri)
        }
        PinSecurity.onActivityStop()
        requestCode = -1
    }

    private fun registerCameraOptionListener() {
        // The key "select.camera.option" matches the request key given to the sheet in
        // showCameraOptionsSheet. The listener is registered from onCreate, so it also exists
        // after recreation.
        childFragmentManager.setFragmentResultListener(
            "select.camera.option",
            this
        ) { _, result ->
            val selectedItemId = result.getParcelable<DialogItem>(
                "selection_item"
            )?.id
            // A missing item gives a null id, which only reaches the log; the fragment stays
            // attached.
            when (selectedItemId) {
                ADD_PHOTO -> launchCamera(requireContext(), true)
                ADD_VIDEO -> launchCamera(requireContext(), false)
                SCAN_TO_PDF -> scannerLauncher.launch(null)
                else -> Timber.e("Unknown selection item: %s", selectedItemId)
            }
        }
    }

    /**
     * A photo uses stillShot mode and a video uses the default mode. Both save under filesDir plus
     * "/tt_tmp_files", and only the request code tells their results apart.
     */
    private fun launchCamera(context: Context, takePhoto: Boolean) {
        (if (takePhoto) SecureCamera(this).stillShot() else SecureCamera(this))
            .saveDir(context.filesDir.toString() + File.separator + "tt_tmp_files")
            .start(if (takePhoto) TAKE_PICTURE_REQUEST_CODE else TAKE_VIDEO_REQUEST_CODE)
    }

    private val cameraPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsMap ->
            TTUtilsForPermissions.trackPermissions(permissionsMap)
            // Every requested permission must be granted. On any denial the dialog offers one
            // callback that removes the fragment and one that asks again.
            if (TTUtilsForPermissions.allPermissionsGranted(permissionsMap)) {
                startTakePicture()
            } else {
                TTAlertsUtil.getPermissionDeniedDialog(
                    requireContext(),
                    { _, _ -> manager?.removeFragment(this) },
                    { _, _ -> requestCameraPermissions() }
                ).show()
            }
        }

    @SuppressLint("MissingPermission")
    private val locationPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsMap ->
            TTUtilsForPermissions.trackPermissions(permissionsMap)
            // Either location permission is enough, which matches the anyOf on requestLocation.
            if (permissionsMap[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissionsMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                requestLocation()
            } else {
                TTAlertsUtil.getPermissionDeniedDialog(
                    requireContext(),
                    { _, _ -> manager?.removeFragment(this) },
                    { _, _ -> requestLocationPermissions() }
                ).show()
            }
        }

    private fun startTakePicture() {
        // This runs only in the picture flow. After a result has set requestCode to -1, a late
        // call does nothing.
        if (requestCode != TAKE_PICTURE_REQUEST_CODE) return
        val context: Context = requireContext()
        // The name comes from the current millis plus the "_temp.jpeg" suffix. How the two are
        // combined is left to TTTempFileUtil.
        val destinationFile: File? = TTTempFileUtil.getTempDestinationFile(
            context,
            System.currentTimeMillis().toString(),
            "_temp.jpeg"
        )
        // imageUri is assigned even when the file is not writable, but the sheet opens only for a
        // writable file.
        imageUri = destinationFile?.let { Uri.fromFile(it) }
        if (destinationFile != null && destinationFile.canWrite()) {
            showCameraOptionsSheet()
        } else {
            Toast.makeText(context, context.getString(R.string.conversation_take_picture_error), Toast.LENGTH_SHORT).show()
            manager?.removeFragment(this)
        }
    }

    private fun requestCameraPermissions() {
        // All three are requested together, and the sheet opened next also offers video capture.
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If all three are already granted, the system prompt is skipped.
        if (TTUtilsForPermissions.allPermissionsGranted(requireContext(), permissions)) {
            startTakePicture()
        } else {
            cameraPermissionsLauncher.launch(permissions)
        }
    }

    /**
     * This is the file-picking flow's launcher. A grant opens the picker, and a denial lets the
     * user retry or leave.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            AnalyticsWrapper.trackPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, isGranted)
            if (isGranted) {
                openFileExplorer()
            } else {
                TTAlertsUtil.getPermissionDeniedDialog(
                    requireContext(),
                    { _, _ -> manager?.removeFragment(this) },
                    { _, _ -> requestStoragePermission() }
                ).show()
            }
        }

    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openFileExplorer()
        } else {
            storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationPermissions() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Any one granted permission skips the prompt.
        if (TTUtilsForPermissions.anyPermissionsGranted(requireContext(), permissions)) {
            requestLocation()
        } else {
            locationPermissionsLauncher.launch(permissions)
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    private fun requestLocation() {
        // This uses the cached last location, not a fresh fix. The result is null when nothing is
        // cached or the task fails.
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        fusedLocationProviderClient.lastLocation.addOnCompleteListener { task ->
            var location: Location? = null
            if (task != null && task.isSuccessful) {
                location = task.result
            }
            if (location != null) {
                val latitude: Double = location.latitude
                val longitude: Double = location.longitude
                val address = reverseGeocode(latitude, longitude)
                // The geocoded text is used only if it is non-empty and WebView.findAddress finds
                // an address in it. Otherwise the coordinates are sent, e.g. 52.5 and 13.4 become
                // "(52.5,13.4)".
                val addressText: String = if (address != null && !address.isEmpty()
                    && WebView.findAddress(address) != null) {
                    address
                } else {
                    "($latitude,$longitude)"
                }
                manager?.appendText(addressText)
            } else {
                Timber.e(task?.exception, "Error getting location")
                manager?.showErrorSnackbar(getString(R.string.location_not_found))
            }
            // The fragment is removed directly in both branches instead of through requestCode -1.
            manager?.removeFragment(this@SendingAreaRedirectFragment)
        }
    }

    /**
     * Address lines are joined with single spaces, e.g. "1 Main St" and "Springfield" give "1 Main
     * St Springfield". A maxAddressLineIndex of -1 gives an empty range and an empty string, which
     * requestLocation treats as no address.
     */
    private fun formatAddress(address: Address): String {
        val sb = StringBuilder()
        for (i in 0..address.maxAddressLineIndex) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append(address.getAddressLine(i))
        }
        return sb.toString()
    }

    /**
     * The pending-URI variant. Leaving after a denial clears the pending URIs before removal,
     * while retrying keeps them.
     */
    private val pendingStoragePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            AnalyticsWrapper.trackPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, isGranted)
            if (isGranted) {
                finishWithPendingUris()
            } else {
                TTAlertsUtil.getPermissionDeniedDialog(
                    requireContext(),
                    { _, _ ->
                        manager?.clearPendingUris()
                        manager?.removeFragment(this)
                    },
                    { _, _ -> checkStoragePermissionForPending() }
                ).show()
            }
        }

    private fun checkStoragePermissionForPending() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            finishWithPendingUris()
        } else {
            pendingStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * The pending URIs are handed to the manager first, and then the fragment removes itself.
     */
    private fun finishWithPendingUris() {
        manager?.processPendingUris()
        manager?.removeFragment(this)
    }

    private fun openFileExplorer() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        try {
            startActivityForResult(intent, GET_FILE_REQUEST_CODE)
            PinSecurity.setIsComingFromExternalActivity(true)
        } catch (e: Exception) {
            Timber.e(e, "File explorer is disabled")
            SolmeRoApplication.logException(e)
            manager?.showErrorSnackbar(getString(R.string.file_attachment_activity_not_found))
            manager?.removeFragment(this)
        }
    }

    /**
     * Each handled code ends with PinSecurity.onActivityStop and requestCode -1. Other codes go to
     * super and return early, leaving that state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            TAKE_PICTURE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result carrying "mcam_status" replaces the prepared imageUri with its data
                    // string. Otherwise the URI from startTakePicture, possibly restored, is used.
                    if (intent?.hasExtra("mcam_status") == true) {
                        imageUri = Uri.parse(intent.dataString)
                    }
                    manager?.processCameraAttachment(imageUri)
                } else if (intent != null) {
                    val e = intent.getSerializableExtra("mcam_error") as SecureCameraException
                    val messageType: Int = e.messageType
                    TT.getInstance().getTTPubSub()
                        .publishEvent("camera_error_message", messageType)
                }
            }
            TAKE_VIDEO_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("Video: %s", intent?.data)
                    // With a null intent, the attachment is built from null data and type.
                    val videoAttachment = VideoAttachment(intent?.data, intent?.type, true)
                    manager?.addAttachment(videoAttachment)
                }
            }
            GET_FILE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = intent?.data
                    manager?.processFileAttachment(uri)
                }
            }
            REQUEST_CODE_VIEW_MEDIA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both paths are passed as strings and may be null if the extras are absent.
                    val oldFile = intent?.getStringExtra("old_file")
                    val newFile = intent?.getStringExtra("new_file")
                    manager?.handleMediaEdited(oldFile, newFile)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, intent)
                return
            }
        }
        PinSecurity.onActivityStop()
        this.requestCode = -1
    }

    /**
     * This lets the owner attach the manager again, since the field is not restored with the
     * instance state.
     */
    override fun setSendingAreaManager(sendingAreaManager: SendingAreaManager?) {
        manager = sendingAreaManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerCameraOptionListener()
    }

    /**
     * Removal happens only after a flow has finished. Before that, requestCode is not -1, so
     * resuming from a permission prompt or sheet keeps the fragment.
     */
    override fun onResume() {
        super.onResume()
        if (this.requestCode == -1) manager?.removeFragment(this)
    }

    /**
     * The fragment shows no UI, so there is nothing to do on done.
     */
    override fun onDoneClicked() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // imageUri is the only value persisted. The manager and requestCode are not.
        outState.putParcelable("sending_area_image_uri", imageUri)
    }

    /**
     * At most one result is requested, in the default locale. An IOException, such as an
     * unavailable service, returns null, so the caller falls back to the coordinates.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double): String? {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses.isNullOrEmpty()) {
                return null
            }
            val result = addresses[0]
            return formatAddress(result)
        } catch (e: IOException) {
            Timber.e(e, "Error getting addresses")
            return null
        }
    }
    /**
     * The sheet is shown in childFragmentManager so that its result reaches the listener that
     * registerCameraOptionListener set on the same manager.
     */
    private fun showCameraOptionsSheet() {
        val sheet = BottomSheetSelectFragment()
        sheet.arguments = BottomSheetUtils.getCameraOptions(
            requireContext(),
            "select.camera.option"
        )
        sheet.show(childFragmentManager, "BottomSheetSelectionDialog")
    }


}
