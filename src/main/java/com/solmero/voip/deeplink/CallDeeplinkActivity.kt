/*
 * Shows a full-screen spinner while the view model turns the incoming call deeplink into a launch
 * intent. It then starts that intent and closes itself, and any failure also closes it. The view
 * model is touched first so that a constructor failure finishes the activity before any UI is set.
 * Only after that does the intent's URI go to the view model, whose result flow is collected.
 */
package com.solmero.voip.deeplink

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.solmero.sdk_common.pinsecurity.PinIgnorable
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CallDeeplinkActivity : Hilt_CallDeeplinkActivity(), PinIgnorable {

    @Inject lateinit var pinSecurity: PinSecurity

    private val viewModel: CallDeeplinkViewModel by viewModels()

    /**
     * The lock state is read on every call, so the answer follows pinSecurity at the moment it is
     * asked.
     */
    override fun isPinIgnored(): Boolean = pinSecurity.isLocked.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.v("got call deeplink: ${intent.data}")
        try {
            // Referencing the lazy delegate builds the view model here, so a failing constructor
            // is caught before setContent runs.
            viewModel
        } catch (e: Exception) {
            // Creating the view model fails when there is no selected login; finish in that case.
            Timber.e(e, "Error occurred, finishing activity")
            finish()
            return
        }
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            MaterialTheme {
                Box(
                    modifier =
                        Modifier.fillMaxSize()
                            .background(
                                MaterialTheme.colorScheme.background
                            ) // Ensure background color
                ) {
                    // Show a progress bar in the center of the screen
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        strokeWidth = 4.dp,
                    )
                }
            }
        }

        val uri = intent.data
        // A launch without data leaves nothing to resolve, so the activity closes instead of
        // keeping the spinner up.
        if (uri == null) {
            Timber.w("No data found in the intent")
            finish()
            return
        }
        // Storing the URI makes the view model's result switch from null to a success or failure
        // value.
        viewModel.setUri(uri)

        lifecycleScope.launch {
            // filterNotNull drops the null that result holds before a URI is set, and both
            // outcomes call finish.
            viewModel.result.filterNotNull().collectLatest { result ->
                result.onSuccess { intent ->
                    startActivity(intent)
                    // Finishing right after starting keeps this spinner screen from staying behind
                    // the launched activity.
                    finish()
                }.onFailure { throwable ->
                    Timber.e(throwable, "Error occurred while processing deeplink")
                    finish()
                }
            }
        }
    }
}
