/*
 * Hosts a CameraX screen that either takes one still photo or records one short video, chosen by
 * the launching intent's "still_shot" extra, and returns the result to the activity before
 * finishing it. After the view is created, a step posted on the viewfinder records the display id,
 * installs the controls for the mode and binds a preview plus either ImageCapture or a
 * Recorder-backed VideoCapture to the view lifecycle once the provider future completes. The bound
 * Camera is kept in an observable property that drives torch-button visibility and serves pinch
 * zoom and tap-to-focus. Capture callbacks run on a single-thread executor and hop back to the UI
 * thread, where isAlive gates any work on views or the activity.
 */
package com.solmero.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.common.util.concurrent.ListenableFuture
import com.solmero.camera.databinding.FragmentCameraXBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * chooseAspectRatio compares the screen's long-to-short ratio against these two values; their
 * midpoint, about 1.556, is where its choice flips.
 */
private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0

class CameraXFragment : Fragment() {

    /**
     * Null until bindImageUseCases runs, so the flash and rotation calls through it do nothing
     * before then.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Set by bindVideoUseCases; its Recorder output prepares each new recording.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Handle used to stop the active recording from the button, the back handler and onStop; null
     * until the first recording starts.
     */
    private var recording: Recording? = null
    private var preview: Preview? = null
    private lateinit var cameraExecutor: ExecutorService
    internal lateinit var binding: FragmentCameraXBinding
    /**
     * Stays -1 until the step posted in startDisplayTracking reads the viewfinder's display, so
     * display changes arriving earlier match no id and are ignored.
     */
    private var displayId: Int = -1

    /**
     * True from a start click until a stop click or a failed Finalize resets it; the back handler
     * and onStop check it before stopping.
     */
    private var isRecording: Boolean = false
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Read from the intent in onCreateView; every choice here between photo and video behaviour
     * keys on it.
     */
    private var stillShotMode = false

    /**
     * Each assignment, made through setCamera after a successful bind, reruns
     * updateTorchVisibility with the new camera.
     */
    private var cameraProperty: Camera? by Delegates.observable(null) { _, _, newCamera ->
        updateTorchVisibility(newCamera)
    }


    /**
     * Resolved on first access through the displayManager getter, which needs the fragment
     * attached to a context at that moment.
     */
    private val displayManagerLazy: Lazy<DisplayManager> = lazy {
        (requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
    }

    /**
     * Wires the torch button to cycle flash modes and shows the shutter button with the photo
     * icon; it is also rerun after a failed save and on configuration changes to restore the
     * controls.
     */
    @SuppressLint("RestrictedApi")
    private fun setupImageCaptureControls() {
        binding.cameraTorchButton.setOnClickListener { toggleFlash() }
        binding.imageCaptureButton.visibility = View.VISIBLE
        binding.imageCaptureButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_take_picture
            )
        )
        binding.imageCaptureButton.setOnClickListener { takePhoto() }
    }

    /**
     * Cycles OFF to ON to AUTO and back to OFF, swapping the icon to match; with no imageCapture
     * the else branch still shows the off icon while the mode call does nothing.
     */
    private fun toggleFlash() {
        val currentMode = imageCapture?.flashMode
        when (currentMode) {
            ImageCapture.FLASH_MODE_OFF -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                binding.cameraTorchButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.mcam_action_flash
                    )
                )
            }
            ImageCapture.FLASH_MODE_ON -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                binding.cameraTorchButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.mcam_action_flash_auto
                    )
                )
            }
            else -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                binding.cameraTorchButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.mcam_action_flash_off
                    )
                )
            }
        }
    }
    /**
     * Saves one JPEG to the activity's outputPictureFile and, on success, hands it back as the
     * activity result.
     */
    private fun takePhoto() {
        // Disables the shutter and switch buttons for 1000 ms, which keeps a second tap from
        // starting another capture meanwhile.
        disableCaptureButtonBriefly(1000)

        val mediaFile = (requireActivity() as CameraXActivity).outputPictureFile
        // Front-lens shots are saved mirrored horizontally.
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = (lensFacing == CameraSelector.LENS_FACING_FRONT)
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(mediaFile).setMetadata(metadata).build()
        // Both callbacks run on cameraExecutor, so each posts back to the UI thread before
        // touching views or the activity.
        imageCapture?.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                // On failure the controls are rebuilt so the user can try again; no result is set.
                activity?.runOnUiThread {
                    if (isAlive) {
                        setupImageCaptureControls()
                    }
                }
            }
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                activity?.runOnUiThread {
                    if (isAlive) {
                        // The launching intent is reused as the result, with mcam_status 1 and the
                        // file URI typed image/jpeg; if the activity has no intent, the result is
                        // null.
                        val resultIntent = requireActivity().intent?.putExtra("mcam_status", 1)?.setDataAndType(Uri.fromFile(mediaFile.absoluteFile), "image/jpeg")
                        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                        requireActivity().finish()
                    }
                }
            }
        })
    }
    /**
     * Shows the duration chronometer and a record button that toggles between starting and
     * stopping; it is rerun after a failed recording and on configuration changes.
     */
    @SuppressLint("RestrictedApi", "MissingPermission")
    private fun setupVideoControls() {
        binding.recordDuration.visibility = View.VISIBLE
        binding.recordDuration.setOnChronometerTickListener { chrono ->
            val elapsed = SystemClock.elapsedRealtime() - chrono.base
            // Elapsed time is truncated to whole seconds, so 14,999 ms gives 14 and 15,000 ms
            // gives 15.
            val elapsedInSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt()
            // At 15 seconds the tick clicks the record button, which, with isRecording true, stops
            // the chronometer and the recording.
            if (elapsedInSeconds >= 15)
                binding.videoCaptureButton.performClick()
            binding.recordDuration.text = CameraUtil.getDurationString(elapsed)
        }
        binding.videoCaptureButton.visibility = View.VISIBLE
        binding.videoCaptureButton.setImageDrawable(
            ContextCompat.getDrawable(
                binding.videoCaptureButton.context,
                R.drawable.mcam_action_capture
            )
        )
        binding.videoCaptureButton.setOnClickListener {
            // The lens switch is hidden as soon as recording is toggled.
            binding.cameraSwitchButton.visibility = View.GONE
            // Toggle recording
            if (isRecording) {
                isRecording = false
                // Stopping only requests the end; the outcome arrives later as the Finalize event.
                binding.recordDuration.stop()
                recording?.stop()
            } else {
                disableCaptureButtonBriefly(1000)
                isRecording = true
                // Locks the screen to its current orientation for the rest of this screen's life.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                // The base is set to now so the tick listener measures from the start of this
                // recording.
                binding.recordDuration.base = SystemClock.elapsedRealtime()
                binding.recordDuration.start()
                binding.videoCaptureButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.videoCaptureButton.context,
                        R.drawable.red_square_rounded_corners
                    )
                )
                val mediaFile = (requireActivity() as CameraXActivity).outputMediaFile
                // A null location leaves no location metadata in the file.
                val outputOptions = FileOutputOptions.Builder(mediaFile).setLocation(null).build()
                val pendingRecording = videoCapture?.output?.prepareRecording(requireContext(), outputOptions)
                // Sound is recorded when the audio permission is granted, as the old use case did.
                if (PermissionChecker.checkSelfPermission(requireContext(), android.Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED) {
                    pendingRecording?.withAudioEnabled()
                }
                // Events arrive on cameraExecutor; only Finalize, the last event of a recording,
                // is handled, however the recording was stopped.
                recording = pendingRecording?.start(cameraExecutor) { event ->
                    if (event is VideoRecordEvent.Finalize) {
                        // On error the flag and chronometer are reset and the controls rebuilt so
                        // a new recording can be started.
                        if (event.hasError()) {
                            activity?.runOnUiThread {
                                if (isAlive) {
                                    isRecording = false
                                    binding.recordDuration.stop()
                                    setupVideoControls()
                                }
                            }
                        } else {
                            activity?.runOnUiThread {
                                if (isAlive) {
                                    // On success the Recorder's output URI is returned typed
                                    // video/mp4 with mcam_status 1, and the activity finishes.
                                    val resultIntent = requireActivity().intent?.putExtra(
                                        "mcam_status",
                                        1
                                    )?.setDataAndType(event.outputResults.outputUri, "video/mp4")
                                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * True from CREATED onward; once the fragment is destroyed it is false, so late capture
     * callbacks and delayed re-enables skip their UI and activity work.
     */
    private val isAlive: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /** Picks the standard aspect ratio closest to the given dimensions. */
    private fun chooseAspectRatio(width: Int, height: Int): Int {
        val larger = max(width, height).toDouble()
        val smaller = min(width, height).toDouble()
        // Dividing the long side by the short side makes orientation irrelevant: 1080×2340 and
        // 2340×1080 both give about 2.17.
        val targetRatio = larger / smaller
        val ratio4_3Delta = abs(targetRatio - RATIO_4_3_VALUE)
        val ratio16_9Delta = abs(targetRatio - RATIO_16_9_VALUE)

        // 2.17 is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 wins; 1536×2048 gives exactly 4:3; an
        // equal distance goes to 4:3.
        return if (ratio4_3Delta <= ratio16_9Delta) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }
    /**
     * Reads display metrics, rotation and the current lens on the UI thread, then binds the photo
     * use cases on the main executor once the provider future completes; the viewfinder must
     * already be attached so its display is available.
     */
    private fun startImageCapture() {
        val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }
        val aspectRatio = chooseAspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = binding.viewFinder.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val processCameraProvider = ProcessCameraProvider.getInstance(requireContext())
        processCameraProvider.addListener(
            { bindImageUseCases(processCameraProvider, aspectRatio, rotation, cameraSelector) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }
    private fun bindImageUseCases(
        cameraProviderFuture: ListenableFuture<*>,
        aspectRatio: Int,
        rotation: Int,
        cameraSelector: CameraSelector
    ) {
        // The listener runs only after the future has completed, so get() returns without waiting.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
        preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
        // Unbinding first drops whatever was bound before, such as the other lens's use cases, so
        // a rebind replaces rather than adds.
        cameraProvider.unbindAll()
        try {
            setCamera(cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture))
        } catch (exc: Exception) {
            Timber.e(exc, "Use case binding failed")
        }
    }
    /**
     * Same steps as startImageCapture, ending in bindVideoUseCases instead.
     */
    @SuppressLint("RestrictedApi")
    private fun startVideoCapture() {
        val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }
        val aspectRatio = chooseAspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = binding.viewFinder.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val processCameraProvider = ProcessCameraProvider.getInstance(requireContext())
        processCameraProvider.addListener(
            { bindVideoUseCases(processCameraProvider, aspectRatio, rotation, cameraSelector) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }
    private fun bindVideoUseCases(
        cameraProviderFuture: ListenableFuture<*>,
        aspectRatio: Int,
        rotation: Int,
        cameraSelector: CameraSelector
    ) {
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
            .apply {
                setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
        // SD is the 480p quality the old use case capped at (858x480).
        videoCapture = VideoCapture.Builder(Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.SD)).setAspectRatio(aspectRatio).build())
            .setTargetRotation(rotation)
            .build()
        // As for photos, everything previously bound is released before binding preview and video.
        cameraProvider.unbindAll()
        try {
            setCamera(cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, videoCapture))

        } catch (exc: Exception) {
            Timber.e(exc, "Use case binding failed")
        }
    }

    /**
     * Disables the switch button and the current mode's capture button, then posts a re-enable on
     * that capture button after disableTimeMills.
     */
    private fun disableCaptureButtonBriefly(disableTimeMills: Long) {
        binding.cameraSwitchButton.isEnabled = false
        if (stillShotMode) {
            binding.imageCaptureButton.isEnabled = false
            binding.imageCaptureButton.postDelayed({ reenableImageButtons() }, disableTimeMills)
        } else {
            binding.videoCaptureButton.isEnabled = false
            binding.videoCaptureButton.postDelayed({ reenableVideoButtons() }, disableTimeMills)
        }
    }
    private fun reenableImageButtons() {
        // The delayed post can run after the fragment is destroyed; the lifecycle check skips it
        // then.
        if (!isAlive) {
            return
        }
        binding.cameraSwitchButton.isEnabled = true
        binding.imageCaptureButton.isEnabled = true
    }
    private fun reenableVideoButtons() {
        if (!isAlive) {
            return
        }
        binding.cameraSwitchButton.isEnabled = true
        binding.videoCaptureButton.isEnabled = true
    }

    /**
     * Read by the zoom gesture and TapToFocusListener; null until a bind succeeds.
     */
    internal fun getCamera(): Camera? {
        return cameraProperty
    }

    /**
     * Keeps the active use case's target rotation in step with the tracked display so output
     * follows the current rotation; only display changes trigger any action.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        @SuppressLint("RestrictedApi")
        override fun onDisplayAdded(displayId: Int) {}
        @SuppressLint("RestrictedApi")
        override fun onDisplayRemoved(displayId: Int) {}
        // Does nothing and returns Unit when the fragment has no view.
        @SuppressLint("RestrictedApi")
        override fun onDisplayChanged(displayId: Int): Unit = view?.let { view ->
            // Is the display of interest?
            if (displayId == this@CameraXFragment.displayId) {
                if (stillShotMode) {
                    imageCapture?.targetRotation = view.display.rotation
                } else {
                    videoCapture?.setTargetRotation(view.display.rotation)
                }
            }
        } ?: Unit
    }

    private val displayManager: DisplayManager
        get() = displayManagerLazy.value

    /**
     * Assigning through the delegated property fires its observer, which updates the torch button.
     */
    private fun setCamera(camera: Camera?) {
        this@CameraXFragment.cameraProperty = camera
    }
    /**
     * Installs pinch zoom and tap-to-focus on the viewfinder and wires the lens switch button.
     */
    private fun setupZoomAndSwitch() {
        val simpleOnScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Zoom is multiplicative: at 2.0× a scale factor of 1.1 requests 2.2×; without a
                // zoom state the base is 0, so the request is 0.
                val currentZoomRatio: Float = this@CameraXFragment.getCamera()?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0F
                val delta = detector.scaleFactor
                this@CameraXFragment.getCamera()?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
                return true
            }
        }

        val scaleGestureDetector = ScaleGestureDetector(requireContext(), simpleOnScaleGestureListener)
        val viewFinder = binding.viewFinder
        viewFinder.viewTreeObserver.addOnGlobalLayoutListener(
            AfterMeasuredListener(
                viewFinder
            ) {
                // The touch listener is attached only once the viewfinder has a nonzero size,
                // since TapToFocusListener builds metering points from that size.
                viewFinder.setOnTouchListener(
                    TapToFocusListener(
                        scaleGestureDetector,
                        this@CameraXFragment
                    )
                )
            })

        binding.cameraSwitchButton.setOnClickListener {
            disableCaptureButtonBriefly(1000)
            // lensFacing must change before the rebind below, because the start methods read it
            // when building the selector.
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            // Re-bind use cases to update selected camera
            if (stillShotMode) {
                startImageCapture()

            } else {
                startVideoCapture()
            }
        }
    }
    /**
     * The listener is registered with a null handler, so callbacks arrive on the calling thread's
     * looper; posting defers the rest until the viewfinder is attached and its display is known.
     */
    private fun startDisplayTracking() {
        // Make sure preview is started as soon as we know the display is ready.
        displayManager.registerDisplayListener(displayListener, null)
        binding.viewFinder.post {
            // Keep track of the display in which this view is attached
            displayId = binding.viewFinder.display.displayId
            if (stillShotMode) {
                setupImageCaptureControls()
                startImageCapture()
            } else {
                setupVideoControls()
                startVideoCapture()
            }
        }
    }
    /**
     * The torch button shows only in still mode with a bound camera that reports a flash unit;
     * video mode and an unbound camera hide it.
     */
    internal fun updateTorchVisibility(camera: Camera?) {
        binding.cameraTorchButton.visibility =
            if (stillShotMode &&
                camera != null &&
                camera.cameraInfo?.hasFlashUnit() == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
    /**
     * Hardware-key trigger; clicking through the button means the one-second disable also blocks
     * repeated key presses, and video mode ignores the key.
     */
    fun handleOnKeyDown() {
        if (stillShotMode) {
            if (binding.imageCaptureButton.isEnabled)
                binding.imageCaptureButton.performClick()
        }
    }
    /**
     * Re-creates the mode's controls after a configuration change, which also resets the capture
     * button's icon.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (stillShotMode) {
            setupImageCaptureControls()
        } else {
            setupVideoControls()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including its executor, across activity recreation; the executor is
        // shut down only in onDestroy.
        retainInstance = true
        cameraExecutor = Executors.newSingleThreadExecutor()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraXBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                @SuppressLint("RestrictedApi")
                override fun handleOnBackPressed() {
                    // An active recording is asked to stop, then the callback removes itself and
                    // re-dispatches back so the default handling runs rather than this callback
                    // again.
                    if (isRecording) {
                        recording?.stop()
                    }
                    remove()
                    requireActivity().onBackPressed()
                }
            }
        )
        // The !! throws if the activity has no intent; a missing extra selects video mode.
        stillShotMode = requireActivity().intent?.getBooleanExtra("still_shot", false)!!
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Ends the single thread created in onCreate.
        cameraExecutor.shutdown()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in startDisplayTracking, which runs once for each created
        // view.
        displayManager.unregisterDisplayListener(displayListener)
    }
    @SuppressLint("RestrictedApi")
    override fun onStop() {
        super.onStop()
        // Leaving the screen stops an active recording; its Finalize event then sets the result or
        // resets the controls, subject to isAlive.
        if (isRecording) {
            recording?.stop()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the posted bind and then wires zoom, focus and lens switching for this view.
        startDisplayTracking()
        setupZoomAndSwitch()
    }
    companion object {
    }
}
