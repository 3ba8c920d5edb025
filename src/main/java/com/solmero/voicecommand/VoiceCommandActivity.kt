/*
 * Runs a voice command screen as a full-height bottom sheet that can appear over the lock screen.
 * The user taps a mic button, the view model's speech recognizer turns speech into text, and the
 * view model resolves it into a VoiceAction that this activity carries out. SheetContent collects
 * the view model's flows. Each new action, or a completed conversation with no action, is handled
 * in a LaunchedEffect that speaks through the view model's text-to-speech and then finishes
 * through speakAndFinish. onCreate checks isSupported before anything else, and onStart and onStop
 * start and stop the ScreenDimmer in pairs.
 */
package com.solmero.voicecommand

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.search.parity.utils.toGroup
import com.solmero.sdk_common.R
import com.solmero.sdk_common.colors.TigerConnectTheme
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.views.ScreenDimmer
import com.solmero.views.EdgeToEdgeUtils
import com.solmero.voiceassist.SpeechRecognizerWrapper
import com.solmero.voiceassist.VoiceAssistComposables
import com.solmero.voicecommand.VoiceCommandViewModel.ConversationState
import com.solmero.voicecommand.VoiceCommandViewModel.VoiceAction
import com.solmero.voip.states.CallType
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.solmero.R as AppR
import com.solmero.utils.ui.R as UtilsUiR
import com.solmero.voiceassist.R as VoiceAssistR

@AndroidEntryPoint
class VoiceCommandActivity : Hilt_VoiceCommandActivity() {
    /**
     * Assigned only at the end of onCreate. If onCreate finishes early, Android goes straight to
     * onDestroy, so onStart never reads this unassigned field.
     */
    private lateinit var screenDimmer: ScreenDimmer

    @Composable
    private fun ThemeContent() {
        TigerConnectTheme {
            ModalSheetHost()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ModalSheetHost() {
        // The viewModels delegate is scoped to the activity, so every recomposition gets the same
        // view model instance and its flows.
        val viewModel: VoiceCommandViewModel by viewModels()
        // Skipping the partially expanded state makes the sheet open fully. Any dismissal, such as
        // a swipe or a tap outside, finishes the whole activity.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { finish() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            SheetContent(
                viewModel = viewModel,
            )
        }
    }

    @Composable
    private fun ColumnScope.SheetContent(viewModel: VoiceCommandViewModel) {
        // Holds the recognizer's current speech text, which the mic button displays.
        val alpha = viewModel.speechRecognizer.speechResult.collectAsStateWithLifecycle().value
        val action = viewModel.voiceAction.collectAsStateWithLifecycle().value
        val closeError = viewModel.closeError.collectAsStateWithLifecycle().value
        val conversationState = viewModel.conversationState.collectAsStateWithLifecycle().value

        // Generic close errors
        closeError?.let { error ->
            Toast.makeText(this@VoiceCommandActivity, error, Toast.LENGTH_SHORT).show()
            finish()
        }

        // Speak a cancellation message when the conversation completes without an action
        LaunchedEffect(conversationState) {
            // The check reads the action from the same composition. A cancellation is spoken only
            // when the conversation completed and nothing was resolved.
            if (conversationState is ConversationState.Completed &&
                action == null
            ) {
                speakAndFinish(viewModel, getString(VoiceAssistR.string.canceled_message))
            }
        }

        // Perform the resolved action, speaking its confirmation before finishing
        LaunchedEffect(action) {
            // Keyed on the action, so each distinct resolved action runs once. Every branch ends
            // by finishing the activity.
            action?.let { action ->
                when (action) {
                    is VoiceAction.Call -> {
                        val entity = action.entity
                        // Search results typed as NetworkSearchGroup are converted with toGroup
                        // before the call intent is built. Other entities are passed through
                        // unchanged.
                        val entityV1 = when (entity) {
                            is NetworkSearchGroup -> entity.toGroup()
                            else -> entity
                        }
                        val callIntent = TTIntentUtils.getVoipCallIntent(
                            this@VoiceCommandActivity,
                            entityV1,
                            CallType.VOIP_AUDIO,
                            viewModel.loginId,
                        )
                        when {
                            // No intent could be built for this entity. A generic error is shown
                            // and the screen closes without speaking.
                            callIntent == null -> {
                                Toast.makeText(
                                    this@VoiceCommandActivity,
                                    UtilsUiR.string.error_generic,
                                    Toast.LENGTH_SHORT,
                                ).show()
                                finish()
                            }

                            else -> {
                                // speakAndFinish suspends until the spoken line completes. The
                                // call screen is therefore launched only after "calling" has been
                                // heard.
                                speakAndFinish(viewModel, getString(VoiceAssistR.string.calling_name, entityV1.displayName))
                                startActivity(callIntent)
                            }
                        }
                    }

                    is VoiceAction.Message -> {
                        speakAndFinish(viewModel, getString(VoiceAssistR.string.sent_message, action.entity.displayName))
                    }

                    is VoiceAction.Availability -> {
                        // A true value and a false value each pick their spoken line. A null value
                        // speaks the message that availability can't be changed while roles are
                        // assigned.
                        val speech = when (action.available) {
                            true -> getString(VoiceAssistR.string.availability_available)
                            false -> getString(VoiceAssistR.string.availability_unavailable)
                            null -> getString(AppR.string.sorry_you_cant_turn_dnd_with_roles_assigned)
                        }
                        speakAndFinish(viewModel, speech)
                    }

                    is VoiceAction.TimedAvailability -> {
                        val minutes = action.minutes
                        val speech =
                            when {
                                // Whole hours use the hours plural. For example, 120 minutes gives
                                // 120 % 60 == 0, so hours = 2. Ninety minutes is not a whole hour,
                                // so the minutes plural is used with 90. Zero minutes also passes
                                // this test and yields 0 hours.
                                minutes % 60 == 0L -> {
                                    val hours = (minutes / 60).toInt()
                                    val text =
                                        resources.getQuantityString(
                                            VoiceAssistR.plurals.availability_unavailable_for_hours,
                                            hours,
                                            hours,
                                        )
                                    text
                                }

                                else -> {
                                    val min = minutes.toInt()
                                    val text =
                                        resources.getQuantityString(
                                            VoiceAssistR.plurals.availability_unavailable_for_minutes,
                                            min,
                                            min,
                                        )
                                    text
                                }
                            }
                        speakAndFinish(viewModel, speech)
                    }
                }
            }
        }

        VoiceAssistComposables.AssistantTopBar()
        val micState = viewModel.speechRecognizer.micState.collectAsStateWithLifecycle().value
        val isListening = micState is SpeechRecognizerWrapper.MicState.On
        // A damping ratio of 0.2 with medium-low stiffness makes the mic level bounce toward each
        // new value instead of jumping.
        val level by animateFloatAsState(micState.level, spring(0.2f, Spring.StiffnessMediumLow))
        // The level is passed as a lambda, so the animated value is read where it is drawn.
        VoiceAssistComposables.StartVoiceAssistButton(
            speechString = alpha,
            isOn = isListening,
            level = { level },
            onClick = {
                when {
                    // The same button toggles listening, based on whether the mic state is
                    // currently On.
                    isListening -> viewModel.speechRecognizer.stopListening()
                    else -> viewModel.speechRecognizer.startListening()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Waits for the text-to-speech to finish the whole utterance, then closes the screen. Callers
     * therefore run it inside a coroutine, here LaunchedEffect.
     */
    private suspend fun speakAndFinish(viewModel: VoiceCommandViewModel, text: String) {
        viewModel.textToSpeech.speakAndAwait(text)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // attempt proximity sensor
        screenDimmer.start()
    }

    override fun onStop() {
        super.onStop()
        // stop attempts at checking proximity sensor
        screenDimmer.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the window setup, the content and the ScreenDimmer creation.
        if (!isSupported(this)) {
            Toast.makeText(this, R.string.not_supported, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // From API 27 the activity method replaces the window flag for showing over the lock
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        // Ignoring cheek presses, keeping the screen on and turning it on let the screen wake and
        // stay usable while the user speaks.
        window.addFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTurnScreenOn(true)
        if (Settings.canDrawOverlays(this)) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        }
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            ThemeContent()
        }
        // Built after the content is set. The proximity callback only logs a warning.
        screenDimmer = ScreenDimmer(this) { isNear ->
            Timber.w("Proximity sensor for old devices not implemented on this screen. Implement if needed.")
        }
    }

    companion object {
        /**
         * Intent extra keys used by getIntent for the organization and login identifiers.
         */
        const val ORG_ID = "org_id"
        const val LOGIN_ID = "login_id"
        /**
         * Builds the launch intent with both identifiers stored under the keys above.
         */
        fun getIntent(
            context: Context,
            orgId: String,
            loginId: String,
        ): Intent =
            Intent(context, VoiceCommandActivity::class.java).apply {
                putExtra(ORG_ID, orgId)
                putExtra(LOGIN_ID, loginId)
            }

        /**
         * The annotation lets lint treat code guarded by this function as running on API 31 or
         * later.
         */
        @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
        fun isSupported(context: Context): Boolean {
            // Both API 31 or later and on-device speech recognition are required. The SDK check
            // comes first because the recognizer query is only available from that level.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                SpeechRecognizer.isOnDeviceRecognitionAvailable(context)
        }
    }
}
