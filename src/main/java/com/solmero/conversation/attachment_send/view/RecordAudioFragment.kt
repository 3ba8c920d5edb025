/*
 * Records an audio attachment for a sending area. The record button toggles the activity-scoped
 * view model's recording flag, and starting always goes through a RECORD_AUDIO permission request,
 * where only a granted result sets the flag to true. Observers of the flag, the remaining time and
 * the progress switch the screen between idle and recording, prepare the recorder, and on stop
 * hand the file to the sending area manager. The manager must be supplied through getInstance or
 * setSendingAreaManager before the view is created, because several paths dereference it with !!.
 */
package com.solmero.conversation.attachment_send.view

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.conversation.attachment_send.holder.AudioAttachment
import com.solmero.conversation.attachment_send.viewmodel.RecordAudioViewModel
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.FragmentAttachmentAudioBinding
import kotlin.math.ceil
import timber.log.Timber

class RecordAudioFragment : Fragment(), SendingAreaManager.ChildInteraction {

    private lateinit var binding: FragmentAttachmentAudioBinding
    private var sendingAreaManager: SendingAreaManager? = null
    /**
     * Last recording flag this fragment acted on; a false only triggers stopRecording when this
     * was true, so a false seen while idle does nothing.
     */
    private var lastRecordingState: Boolean? = null

    private val viewModel by activityViewModels<RecordAudioViewModel>()

    /**
     * Registered as a field initializer because the launcher has to exist before the fragment
     * reaches the started state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    /**
     * Switches the layout to the red recording look with a stop icon, then asks the view model to
     * prepare the recorder.
     */
    private fun showRecordingUi() {
        sendingAreaManager!!.hideCloseDoneViewArea()
        binding.attachmentAudioTextLabel.text = getString(R.string.attachment_audio_time_remaining_label)
        binding.attachmentAudioTextLabel.setTextColor(
            ContextCompat.getColor(requireContext(), android.R.color.white)
        )
        binding.attachmentAudioTimeRemainingText.visibility = View.VISIBLE
        binding.attachmentAudioTimeRemainingText.setTextColor(
            ContextCompat.getColor(requireContext(), android.R.color.white)
        )
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.solmero.utils.ui.R.color.tt_red
            )
        )
        binding.attachmentAudioRecordButtonIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_audio_stop
            )
        )
        binding.attachmentAudioProgressWheel.barColor =
            ContextCompat.getColor(requireContext(), R.color.attachment_audio_progress_wheel_active)

        viewModel.prepareRecorder()
    }

    override fun onDoneClicked() {
    }

    override fun setSendingAreaManager(sendingAreaManager: SendingAreaManager) {
        this.sendingAreaManager = sendingAreaManager
    }

    // Stop recording when fragment is not visible/not at the forefront
    override fun onStop() {
        super.onStop()
        // On rotation the view model survives and recording continues; any other stop sets the
        // flag false, which onRecordingChanged turns into a stop once the observer receives it.
        if (!requireActivity().isChangingConfigurations) {
            viewModel.recording.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // To ensure that the sending area doesn't appear when config changes use the savedInstanceState to make the
        // decision
        if (savedInstanceState == null) {
            sendingAreaManager!!.openBottomSheetAfterLayout(binding.root)
        }

        binding.attachmentRecordButton.setOnClickListener { onRecordClick(it) }
        binding.cancel.setOnClickListener { onCancelClick(it) }

        viewModel.recording.observe(viewLifecycleOwner) {
            onRecordingChanged(it)
        }

        viewModel.timeRemaining.observe(viewLifecycleOwner) {
            onTimeRemainingChanged(it)
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            onProgressChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttachmentAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onRecordClick(view: View) {
        // A null or false flag requests permission to start, and a true flag stops, so the first
        // tap after launch also requests permission.
        if (viewModel.recording.value != null) {
            if (viewModel.recording.value!!) {
                viewModel.recording.value = false
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun onCancelClick(view: View) {
        // Reads the same backing field as sendingAreaManager through the public property.
        mSendingAreaManager!!.closeAttachmentAction()
    }

    private fun onRecordingChanged(newRecordingState: Boolean?) {
        if (newRecordingState == null) return
        // Captured before lastRecordingState is overwritten below, so a stop is recognized only
        // after an accepted start.
        val wasRecording = lastRecordingState == true

        // A start arriving less than 500 ms after the last handled change is dropped. The
        // stamp lives in the activity-scoped view model, so it outlasts this fragment's view.
        if (newRecordingState && System.currentTimeMillis() - viewModel.clickTimeStamp < 500) return
        // Example: a stop handled at 1000 ms stamps 1000, and a start arriving at 1300 ms is
        // dropped since 300 < 500; stops are never dropped.
        lastRecordingState = newRecordingState
        viewModel.clickTimeStamp = System.currentTimeMillis()

        if (newRecordingState) {
            showRecordingUi()
        } else if (wasRecording) {
            stopRecording()
        }
    }

    private fun onTimeRemainingChanged(newTimeRemaining: Double?) {
        // Null means idle: the text is hidden but preset to 00:30 for the next recording.
        if (newTimeRemaining == null) {
            binding.attachmentAudioTimeRemainingText.visibility = View.GONE
            binding.attachmentAudioTimeRemainingText.text =
                String.format("00:%02d", 30)
        } else {
            binding.attachmentAudioTimeRemainingText.visibility = View.VISIBLE
            binding.attachmentAudioTimeRemainingText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            // Rounding up makes 12.3 seconds show as 00:13, so the display reaches 00:00 only at
            // zero.
            val roundTime: Int = ceil(newTimeRemaining).toInt()
            binding.attachmentAudioTimeRemainingText.text =
                String.format("00:%02d", roundTime)
        }
    }

    private fun onProgressChanged(newProgress: Long?) {
        if (newProgress == null) {
            // Null resets the wheel to empty and restores its idle colour.
            binding.attachmentAudioProgressWheel.progress = 0
            binding.attachmentAudioProgressWheel.barColor =
                ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.tt_blood)
        } else {
            // Maps the elapsed milliseconds of a 30 second recording onto 360 degrees
            val normProgress: Int =
                ((newProgress * 360) / RecordAudioViewModel.MAX_DURATION_MS).toInt()

            binding.attachmentAudioProgressWheel.progress = normProgress
        }
    }

    private fun onPermissionResult(permissionGranted: Boolean) {
        // Both outcomes are tracked; a denial leaves the flag unchanged, so nothing starts.
        AnalyticsWrapper.trackPermissions(Manifest.permission.RECORD_AUDIO, permissionGranted)
        if (permissionGranted) {
            viewModel.recording.value = true
        }
    }

    /**
     * Setting these to null sends the time and progress observers back to their idle display.
     */
    private fun resetRecordingState() {
        viewModel.timeRemaining.value = null
        viewModel.progress.value = null
        viewModel.outgoingAttachmentFile = null
    }

    /**
     * Uri.fromFile needs the output file, so this must run before resetRecordingState clears it,
     * which is the order stopRecording uses.
     */
    private fun attachRecording() {
        sendingAreaManager!!.addAttachment(
            AudioAttachment(
                Uri.fromFile(viewModel.outgoingAttachmentFile),
                "audio/mp4",
                true
            )
        )
        sendingAreaManager!!.closeAttachmentAction()
    }

    private fun stopRecording() {
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, such as
        // stopping right after starting; that case resets everything and closes without attaching.
        try {
            viewModel.recorder.stop()
        } catch (e: RuntimeException) {
            Timber.d(e, "User pressed stop right after start and caused the RTE")
            viewModel.recorder.reset()
            viewModel.audioCountDownTimer.cancel()
            resetRecordingState()
            sendingAreaManager!!.closeAttachmentAction()
            return
        }
        // On success the recorder is reset for reuse and the timer cancelled before the file is
        // attached.
        viewModel.recorder.reset()
        viewModel.audioCountDownTimer.cancel()
        attachRecording()
        resetRecordingState()
    }

    /**
     * Public wrapper over the same field, used by getInstance.
     */
    var mSendingAreaManager: SendingAreaManager?
        get() = sendingAreaManager
        set(sendingAreaManager) {
            this.sendingAreaManager = sendingAreaManager
        }

    companion object {
        @JvmStatic
        fun getInstance(sendingAreaManager: SendingAreaManager?): RecordAudioFragment {
            val fragment = RecordAudioFragment()
            fragment.mSendingAreaManager = sendingAreaManager
            return fragment
        }
    }
}
