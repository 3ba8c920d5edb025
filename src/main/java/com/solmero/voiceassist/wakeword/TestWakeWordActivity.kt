/*
 * Shows a test screen that asks for microphone permission as soon as it is created and, once the
 * user grants it, tells the view model to start listening for the wake word. onCreate sets the
 * Compose content, then launches the permission request, and the result arrives in
 * onPermissionResult. If permission is denied, the activity closes. The body shows the latest
 * prediction value and how many times the wake word has fired.
 */
package com.solmero.voiceassist.wakeword

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import com.solmero.sdk_common.colors.TigerConnectTheme
import com.solmero.views.EdgeToEdgeUtils
import com.solmero.voiceassist.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@Suppress("LongMethod")
@AndroidEntryPoint
class TestWakeWordActivity : Hilt_TestWakeWordActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * but is cleared when the activity finishes.
     */
    private val viewModel: TestWakeWordViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. Calling launch later, in onCreate, is then allowed.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    @Composable
    private fun ThemeContent() =

        TigerConnectTheme {
            ScaffoldContent()
        }

    @Composable
    private fun ScaffoldContent() =
        Scaffold(
            topBar = { TopBarContent() },
            content = { BodyContent(it) }
        )

    @Composable
    @Suppress("LAMBDA_IS_NOT_LAST_PARAMETER", "LAMBDA_IS_NOT_LAST_PARAMETER_FALSE_POSITIVE")
    private fun TopBarContent() =
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.title_wake_word_test)) },
            navigationIcon = { BackButtonContent() }
        )

    @Composable
    @Suppress("LAMBDA_IS_NOT_LAST_PARAMETER", "LAMBDA_IS_NOT_LAST_PARAMETER_FALSE_POSITIVE")
    private fun BackButtonContent() =
        IconButton(
            onClick = ::finish,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.action_back_button_cd)
                )
            }
        )

    @Composable
    private fun BodyContent(innerPadding: PaddingValues) =
        Column(
            modifier = Modifier.padding(paddingValues = innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT keeps the decimal separator a dot on every device, and "%.5f" rounds to
            // five fraction digits, so 0.123456 shows as "prediction = 0.12346".
            Text(
                text = "prediction = " + String.format(
                    Locale.ROOT,
                    "%.5f",
                    viewModel.listenForWakeWordUseCase.melSpectrogramResult.doubleValue
                )
            )
            // intValue is read from Compose state during composition, so this text recomposes each
            // time the trigger count grows.
            Text(
                text = "Triggers Count = " + viewModel.numTriggers.intValue
            )
        }

    /**
     * Without microphone access there is nothing to test, so a denial simply closes the screen.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onPermissionGranted()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent { ThemeContent() }
        // Requested after setContent so the screen is already showing while the system dialog is
        // up.
        permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
    }

}
