/*
 * Reads camera options from saved state: a missing still_shot flag means false, while a missing
 * size stays null.
 */
package com.solmero.camera

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CameraXViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val isStillShot = savedStateHandle.get<Boolean>("still_shot") == true
    val maxFileSize = savedStateHandle.get<Long>("max_file_size")

    // CameraX lens facing value; 1 is the back-facing lens
    var lensFacing = 1
}
