/*
 * Holds the wake-word listener and a trigger counter for the test screen. The use case is built
 * when the view model is constructed, with a callback that increments the counter. Listening only
 * starts when the activity reports that microphone permission was granted.
 */
package com.solmero.voiceassist.wakeword

import android.app.Application
import androidx.annotation.RequiresPermission
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.voiceassist.wakeword.model.ListenForWakeWordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TestWakeWordViewModel @Inject constructor(
    app: Application,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _numTriggers = mutableIntStateOf(0)
    val numTriggers: MutableIntState get() = _numTriggers

    val listenForWakeWordUseCase =
        ListenForWakeWordUseCase(app, dispatcherProvider) {
            // Every wake-word trigger adds one to the Compose-backed counter, which the activity
            // displays.
            _numTriggers.intValue += 1
        }

    @RequiresPermission(android.Manifest.permission.RECORD_AUDIO)
    fun onPermissionGranted() {
        // Running in viewModelScope cancels the listening coroutine when the view model is
        // cleared.
        viewModelScope.launch {
            listenForWakeWordUseCase()
        }
    }

}
