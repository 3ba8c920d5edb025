/*
 * Handles an assistant app-action deep link and turns it into a VoIP call or a conversation
 * screen. The view model supplies the requested name, the built-in intent (bii), the call format
 * and the message text, and it looks up a matching account. This activity collects that lookup
 * result and acts on the first emission that has both an account and a login, then finishes
 * itself. Links that are invalid, bii values it does not recognise, and lookups that end without
 * an account finish the activity without launching anything.
 */
package com.solmero.appaction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.voip.states.CallType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AssistantDeepLinkActivity : Hilt_AssistantDeepLinkActivity() {

    private val viewModel: AssistantDeepLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips both the collector and the search, so an invalid link never starts
        // a lookup.
        if (!viewModel.isValid()) {
            Timber.i("AppAction: AssistantDeepLinkActivity missing name or bii. Finishing.")
            finish()
            return
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there, so no screen is launched while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchResult.collectLatest { account ->
                    val login = viewModel.login.value
                    val bii = viewModel.bii ?: return@collectLatest
                    // A null account or login, for example before the search completes, is
                    // skipped; a search that ends without an account finishes the activity below.
                    if (account == null || login == null) return@collectLatest

                    Timber.i("AppAction: resolved name='%s' -> '%s'", viewModel.name, account.displayName)

                    when (bii) {
                        "actions.intent.CREATE_CALL" -> {
                            Timber.i("AppAction: CREATE_CALL -> launching VoipCallActivity (raw callFormat=%s)", viewModel.callFormat)
                            // For example, " Video " trims and lowercases to "video" and gives a
                            // video call, while null or any other value falls back to an audio
                            // call.
                            val callType = when (viewModel.callFormat?.trim()?.lowercase(Locale.US)) {
                                "video" -> CallType.VOIP_VIDEO
                                else -> CallType.VOIP_AUDIO
                            }
                            val intent = TTIntentUtils.getVoipCallIntent(this@AssistantDeepLinkActivity, account, callType, login.userId)
                            startActivity(intent)
                            finish()
                        }
                        "actions.intent.CREATE_MESSAGE" -> {
                            Timber.i("AppAction: CREATE_MESSAGE -> launching Conversation")
                            val intent = TTUtilsForIntents.getConversationIntent(
                                context = this@AssistantDeepLinkActivity,
                                userId = account.id,
                                userName = account.displayName,
                                addressType = "solmero:entity:account",
                                groupId = null,
                                login = login.userId,
                                message = viewModel.messageText
                            )
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                            Timber.i("AppAction: unknown bii=%s. Finishing.", bii)
                            finish()
                        }
                    }
                }
            }
        }

        // Starts the name lookup whose result reaches the collector above, once for each time the
        // activity is created, after the login is known. The lookup publishes null when nothing
        // matches or it fails, which the collector skips, so the activity then finishes.
        lifecycleScope.launch {
            viewModel.login.first { it != null }
            viewModel.searchByName()
            viewModel.isLoading.first { it }
            viewModel.isLoading.first { !it }
            if (viewModel.searchResult.value == null) finish()
        }
    }
}
