/*
 * Binds the camera through the QR login view model when invoked, using the captured lifecycle
 * owner.
 */
package com.solmero.onboarding.composables

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solmero.onboarding.viewmodel.QRLoginViewModel

internal class BindCameraCoroutine(
    private val model: QRLoginViewModel,
    private val context: Context,
    private val owner: LifecycleOwner
) {
    suspend operator fun invoke() {
        // Hands over the application context, not the given one.
        model.bindToCamera(context.applicationContext, owner)
    }
}
