/*
 * The call screen of a VoIP (Twilio) or PBX (CounterPath) call. It shows the presenter of the call
 * named by the "call.info" extra, creating it for a call that has none yet: the outgoing call it
 * starts, or the incoming one it lets the user accept or decline. Ending the call finishes it
 * through CallPresenterUtils.showDisconnectReasonAndFinish.
 */
package com.solmero.voip

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.ActivityVoipCallBinding
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.voip.keypad.DialBottomSheetFragment
import com.solmero.voip.states.CallPresenter
import com.solmero.voip.states.CallPresenterManager
import com.solmero.voip.states.CallPresenterUtils
import com.solmero.voip.states.CallType
import com.solmero.voip.states.Conferenceable
import com.solmero.voip.states.CounterPathCallPresenter
import com.solmero.voip.states.DisconnectReason
import com.solmero.voip.states.ReconnectState
import com.solmero.voip.states.TwilioVideoPresenter

class VoIPCallActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CALL_INFO = "call.info"
        private const val AUDIO_REQUEST_KEY = "voip.audio.route"
        private const val DIAL_REQUEST_KEY = "voip.dial.pad"
        private const val TRANSFER_REQUEST_KEY = "voip.transfer"
    }

    lateinit var binding: ActivityVoipCallBinding
    private var presenter: CallPresenter? = null
    private lateinit var screenDimmer: ScreenDimmer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoipCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        screenDimmer = ScreenDimmer(this, binding.screenDimmer)

        val callInfo = IntentCompat.getParcelableExtra(intent, EXTRA_CALL_INFO, VoIPManager.CallInfo::class.java)
        if (callInfo == null) {
            finish()
            return
        }
        val presenter = CallPresenterManager.getPresenter(callInfo.callId) ?: createPresenter(callInfo)
        if (presenter == null || presenter.isEnded) {
            finish()
            return
        }
        this.presenter = presenter
        presenter.activity = this
        presenter.initUiState()
        setupButtons(presenter)
        observe(presenter)
        setupFragmentResults(presenter)
        if (callInfo.isOutgoing || intent.getBooleanExtra("redirect.to.answer.extra", false)) presenter.startCall()
    }

    private fun createPresenter(callInfo: VoIPManager.CallInfo): CallPresenter? = when (callInfo.callType) {
        CallType.PBX, CallType.PBX_NURSE_CALL ->
            SolmeRoApplication.app.counterPathManager?.let { CounterPathCallPresenter(this, callInfo, it) }
        CallType.VOIP_AUDIO, CallType.VOIP_VIDEO -> TwilioVideoPresenter(this, callInfo)
        CallType.CHOOSE -> null
    }

    private fun setupButtons(presenter: CallPresenter) {
        binding.acceptCall.setOnClickListener { presenter.startCall() }
        binding.declineCall.setOnClickListener {
            presenter.endCall(if (presenter.isStarted.value == true) DisconnectReason.LOCAL_ENDED else DisconnectReason.LOCAL_REJECTED)
        }
        binding.muteCall.setOnClickListener { presenter.isMuted.value = presenter.isMuted.value != true }
        binding.holdCall.setOnClickListener { presenter.onHold?.let { it.value = it.value != true } }
        binding.videoCall.setOnClickListener { presenter.isCameraEnabled?.let { it.value = it.value != true } }
        binding.switchCamera.setOnClickListener { (presenter as? TwilioVideoPresenter)?.switchCamera() }
        binding.speakerCall.setOnClickListener { showAudioOptions(presenter) }
        binding.minimizeButton.setOnClickListener { moveTaskToBack(true) }
        binding.dialPad.setOnClickListener {
            showDialPad(DIAL_REQUEST_KEY, true)
        }
        binding.transfer.setOnClickListener { showDialPad(TRANSFER_REQUEST_KEY, false) }
        binding.conferenceCall.setOnClickListener {
            val pbxPresenter = presenter as? CounterPathCallPresenter ?: return@setOnClickListener
            when (pbxPresenter.conferenceButtonState.value) {
                Conferenceable.ConferenceState.MERGE ->
                    CounterPathCallPresenter.findMergeablePbxPresenter(pbxPresenter)?.let { pbxPresenter.merge(it) }
                Conferenceable.ConferenceState.SPLIT -> pbxPresenter.linkedConversations.firstOrNull()?.let { pbxPresenter.restore(it.second) }
                else -> showDialPad(DIAL_REQUEST_KEY, false)
            }
        }
        binding.swapCall.setOnClickListener { presenter.onHold?.value = false }
        val pbx = presenter is CounterPathCallPresenter
        binding.dialPad.visibility = if (pbx) View.VISIBLE else View.GONE
        binding.transfer.visibility = if (pbx) View.VISIBLE else View.GONE
        binding.conferenceCall.visibility = if (pbx) View.VISIBLE else View.GONE
        binding.holdCall.visibility = if (presenter.onHold != null) View.VISIBLE else View.GONE
        binding.videoCall.visibility = if (presenter.isCameraEnabled != null) View.VISIBLE else View.GONE
    }

    private fun showDialPad(requestKey: String, everyKey: Boolean) {
        DialBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(DialBottomSheetFragment.EXTRA_REQUEST_KEY, requestKey)
                putBoolean(DialBottomSheetFragment.EXTRA_RESULT_EVERY_KEY, everyKey)
                putBoolean(DialBottomSheetFragment.EXTRA_DISMISS_AFTER_ACTION, !everyKey)
            }
        }.show(supportFragmentManager, requestKey)
    }

    private fun showAudioOptions(presenter: CallPresenter) {
        BottomSheetSelectFragment().apply {
            arguments = BottomSheetSelectFragment.getArguments(
                VoIPViewUtils.getAudioOptions(presenter, this@VoIPCallActivity.resources), this@VoIPCallActivity.getString(R.string.select_audio), AUDIO_REQUEST_KEY
            )
        }.show(supportFragmentManager, BottomSheetSelectFragment.TAG)
    }

    private fun setupFragmentResults(presenter: CallPresenter) {
        supportFragmentManager.setFragmentResultListener(AUDIO_REQUEST_KEY, this) { _, bundle ->
            BundleCompat.getParcelable(bundle, BottomSheetSelectFragment.EXTRA_SELECTION_ITEM, DialogItem::class.java)?.let {
                presenter.callAudioState.value = it.id
            }
        }
        supportFragmentManager.setFragmentResultListener(DIAL_REQUEST_KEY, this) { _, bundle ->
            val pbxPresenter = presenter as? CounterPathCallPresenter ?: return@setFragmentResultListener
            val number = bundle.getString(DialBottomSheetFragment.NUMBER) ?: return@setFragmentResultListener
            if (bundle.containsKey(DialBottomSheetFragment.TONE_ID)) {
                pbxPresenter.dialNumber(bundle.getInt(DialBottomSheetFragment.TONE_ID), number)
            }
        }
        supportFragmentManager.setFragmentResultListener(TRANSFER_REQUEST_KEY, this) { _, bundle ->
            bundle.getString(DialBottomSheetFragment.NUMBER)?.let { (presenter as? CounterPathCallPresenter)?.transfer(it) }
        }
    }

    private fun observe(presenter: CallPresenter) {
        binding.displayName.text = CallPresenterUtils.getDisplayName(this, presenter.callInfo, presenter)
        presenter.isStarted.observe(this) { started ->
            val incoming = started != true && !presenter.callInfo.isOutgoing
            binding.acceptCall.visibility = if (incoming) View.VISIBLE else View.GONE
            if (started == true) screenDimmer.start()
        }
        presenter.isMuted.observe(this) { binding.muteCall.isActivated = it == true }
        presenter.onHold?.observe(this) { binding.holdCall.isActivated = it == true }
        presenter.isCameraEnabled?.observe(this) {
            binding.videoCall.isActivated = it == true
            binding.localUserVideo.visibility = if (it == true) View.VISIBLE else View.GONE
            binding.switchCamera.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        presenter.callAudioState.observe(this) {
            binding.speakerCall.setIcon(VoIPViewUtils.getAudioRouteDrawable(it, !presenter.isEarpieceAudioAllowed))
        }
        presenter.callStateLiveData.observe(this) { binding.callState.text = it }
        presenter.callStateColorLiveData.observe(this) { color ->
            color?.let { binding.callState.setTextColor(ContextCompat.getColor(this, it)) }
        }
        presenter.callTypeTextLiveData.observe(this) { binding.callViaTT.text = it }
        presenter.debugStateLiveData?.observe(this) { binding.debugTextView.text = it }
        presenter.otherEntityLiveData?.observe(this) { entity ->
            entity?.let { binding.avatarImage.setAvatar(it) }
            binding.displayName.text = CallPresenterUtils.getDisplayName(this, presenter.callInfo, presenter)
        }
        presenter.otherRoleLiveData?.observe(this) {
            binding.displayName.text = CallPresenterUtils.getDisplayName(this, presenter.callInfo, presenter)
        }
        presenter.hideButtonsLiveData?.observe(this) {
            with(CallPresenterUtils) { binding.buttonsFlow.visibility = presenter.buttonVisibility }
        }
        presenter.hideCallInfoLiveData?.observe(this) {
            with(CallPresenterUtils) { binding.callState.visibility = presenter.callInfoVisibility }
        }
        presenter.callStatusLiveData?.observe(this) {
            binding.statusPill.visibility = if (it == ReconnectState.RECONNECTING) View.VISIBLE else View.GONE
        }
        presenter.networkBannerLiveData?.observe(this) { banner ->
            binding.badConnectionBanner.root.visibility = if (banner == null) View.GONE else View.VISIBLE
            banner?.let {
                binding.badConnectionBanner.title.text = it.first
                binding.badConnectionBanner.subtitle.text = it.second
            }
        }
        presenter.snackBar.observe(this) { event ->
            event?.unhandledContent?.let { (text, isError) ->
                if (isError) TTSnackbarUtil.makeErrorSnackbar(text, binding.root).show()
                else TTSnackbarUtil.makeSnackbar(text, R.color.voip_snackbar_color, binding.root).show()
            }
        }
        (presenter as? Conferenceable)?.conferenceButtonState?.observe(this) {
            binding.swapCall.visibility = if (CallPresenterManager.presentersLiveData.value!!.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        if (::screenDimmer.isInitialized) screenDimmer.stop()
        presenter?.let { if (it.activity === this) it.activity = null }
        super.onDestroy()
    }
}
