package com.solmero.document_scanner.utils

import android.content.Context
import android.content.Intent
import com.solmero.camera.CameraXActivity
import kotlin.jvm.JvmStatic

/**
 * Utility class for Doc Scanner Library.
 * This class contains utility methods that can be used from other modules
 */

object DocScannerUtil {
    /**
     * Helper method to initiate Custom CameraX
     */
    @JvmStatic
    fun getCameraIntent(context: Context, saveDirectory: String): Intent {
        // Extras are looked up by exact key string, so renaming "save_dir" or "still_shot" here
        // breaks what CameraXActivity receives.
        val cameraIntent = Intent(context, CameraXActivity::class.java)
        cameraIntent.putExtra("save_dir", saveDirectory)
        cameraIntent.putExtra("still_shot", true)
        return cameraIntent
    }
}
