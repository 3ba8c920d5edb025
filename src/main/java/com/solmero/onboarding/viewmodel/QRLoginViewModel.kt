/*
 * Scans QR codes from the back camera and uses their contents to log in to a server. bindToCamera
 * binds a preview and an image analyzer to a lifecycle; each analyzed frame goes through ML Kit,
 * and the first barcode's raw text is handed to detectQr. detectQr parses that text as JSON,
 * points the environment at the given endpoint and calls the login manager. Results reach the UI
 * through flows: loading and error states, plus one-off events for success or an account that is
 * already logged in.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import android.content.Context
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.account.LoginType
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.AlreadyLoggedInException
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class QRLoginViewModel @Inject constructor(
    app: Application,
    val tt: TT,
    val zenvovoManager: ZenvovoManager,
    private val dispatcherProvider: DispatcherProvider,
) : AndroidViewModel(app) {

    /**
     * Besides driving the UI, this flag is what detectQr checks to drop scans while a login is
     * already running.
     */
    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    private val mutableError = MutableStateFlow(false)
    val error = mutableError.asStateFlow()

    /**
     * With no replay or buffer, this event is lost if nothing is collecting it when emit runs.
     */
    private val mutableAlreadyLoggedIn = MutableSharedFlow<String>()
    val alreadyLoggedIn = mutableAlreadyLoggedIn.asSharedFlow()

    private val mutableLoginSuccess = MutableSharedFlow<LoginResponse>()
    val loginSuccess = mutableLoginSuccess.asSharedFlow()

    private val mutableSurfaceRequest = MutableStateFlow<SurfaceRequest?>(null)
    val surfaceRequest: StateFlow<SurfaceRequest?> = mutableSurfaceRequest.asStateFlow()

    /**
     * The preview's surface requests are pushed into mutableSurfaceRequest, so the UI can supply a
     * surface by observing surfaceRequest.
     */
    private val preview = Preview.Builder()
        .build()
        .apply {
            setSurfaceProvider { updateSurfaceRequest(it) }
        }

    @OptIn(ExperimentalGetImage::class)
    suspend fun bindToCamera(appContext: Context, lifecycleOwner: LifecycleOwner) {
        val cameraProvider = ProcessCameraProvider.awaitInstance(appContext)

        val imageAnalysis = ImageAnalysis.Builder().build()
        // Frames are analyzed on an executor built from the IO dispatcher, so processImage runs
        // off the main thread.
        imageAnalysis.setAnalyzer(dispatcherProvider.io.asExecutor()) { imageProxy ->
            processImage(imageProxy)
        }

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Camera access by lifecycle closes that access once the Lifecycle is destroyed.
        // In this scenario, once its associated lifecycleOwner is destroyed.
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageAnalysis,
        )

        // The camera stays bound until the calling coroutine is cancelled. The finally block then
        // unbinds every use case on the provider, not just the two bound here.
        try {
            // Cancellation signals we're done with the camera.
            awaitCancellation()
        } finally {
            cameraProvider.unbindAll()
        }
    }

    fun detectQr(barcode: String) {
        // Many frames decode the same QR in a row; this return drops them while a login is in
        // progress.
        if (mutableLoading.value) return
        viewModelScope.launch {
            mutableLoading.value = true

            // For example, {"endpoint":"<url>","qr_code":"abc"} passes only if the endpoint is a
            // known server. optString returns an empty string for a missing key, and that is
            // rejected. Invalid JSON yields null, and the scan is ignored silently with no error
            // shown.
            val json = runCatching { JSONObject(barcode) }.getOrNull()
            val endpoint = json?.optString(ENDPOINT).takeIf { !it.isNullOrEmpty() && TTEnvironmentPointer.isKnownServer(it) }
            val qrCode = json?.optString(QR_CODE).takeIf { !it.isNullOrEmpty() }
            if (endpoint == null || qrCode == null) {
                mutableLoading.value = false
                return@launch
            }

            // This must run before login so the login request goes to the server named in the QR
            // code.
            TTEnvironmentPointer.setBaseUrl(endpoint)
            runCatching {
                tt.loginManager.login(LoginType.QrCode(qrCode))
            }
                .onSuccess {
                    mutableLoginSuccess.emit(it)
                }
                .onFailure { failure ->
                    when (failure) {
                        is AlreadyLoggedInException -> mutableAlreadyLoggedIn.emit(
                            tt.logins.value[failure.userId]?.settingsManager?.usableUsername
                                ?: "",
                        )
                        else -> {
                            Timber.e(failure, "Login failed")
                            // The error stays set until retryScanning clears it.
                            mutableError.value = true
                        }
                    }
                }
            // Reached after success and after either failure path, so scanning can accept the next
            // code.
            mutableLoading.value = false
        }
    }

    fun retryScanning() {
        mutableError.value = false
    }

    @OptIn(ExperimentalGetImage::class)
    private fun processImage(image: ImageProxy) {
        val mediaImage = image.image ?: return

        val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        // A new scanner client is created for each frame and closed along with the frame once
        // processing completes.
        val scanner = BarcodeScanning.getClient()
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes: List<Barcode> ->
                if (barcodes.isNotEmpty()) {
                    // Only the first detected barcode is used; any others in the same frame are
                    // ignored.
                    barcodes.firstOrNull()
                        ?.rawValue
                        ?.let(this::detectQr)
                }
            }
            .addOnFailureListener {
                Timber.w(it, "Barcode scanning failed")
            }
            .addOnCompleteListener {
                // Closing the frame releases it back to ImageAnalysis so the next frame can be
                // delivered.
                image.close()
                scanner.close()
            }
    }

    private fun updateSurfaceRequest(newSurfaceRequest: SurfaceRequest) {
        mutableSurfaceRequest.update {
            newSurfaceRequest
        }
    }

    companion object {
        const val ENDPOINT = "endpoint"
        const val QR_CODE = "qr_code"
    }
}
