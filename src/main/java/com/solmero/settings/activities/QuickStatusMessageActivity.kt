/*
 * Hilt activity that draws edge to edge and shows the quick status message Compose screen in the
 * app theme, giving the screen its view model and a way to close the activity.
 */
package com.solmero.settings.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.settings.composables.QuickStatusMessageScreen
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Quick status message screen. [LoginDependent] reports the user id of the
 * view model's login.
 */
@AndroidEntryPoint
class QuickStatusMessageActivity : Hilt_QuickStatusMessageActivity(), LoginDependent {

    private val viewModel: QuickStatusMessageViewModel by viewModels()

    /**
     * Computed on each read rather than stored, so it follows the login held by the view model.
     */
    override val loginId: String
        get() = viewModel.login.userId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            Mdc3ThemeV2 {
                // Passing ::finish lets the screen close the activity itself.
                QuickStatusMessageScreen(viewModel, ::finish)
            }
        }
    }
}
