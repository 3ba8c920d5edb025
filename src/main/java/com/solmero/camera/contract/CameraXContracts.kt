/*
 * Defines activity-result contracts that open CameraXActivity for either a still photo or a video
 * and turn its result into a Uri paired with a type string. Both contracts pass the save directory
 * as an extra. "still_shot" picks the mode, and the video contract also sends a maximum file size.
 * Both parse the result the same way: any result other than RESULT_OK, or a missing intent, gives
 * null.
 */
package com.solmero.camera.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.camera.CameraXActivity

object CameraXContracts {

    class TakePhoto: ActivityResultContract<String, Pair<Uri, String>?>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra("save_dir", input)
            intent.putExtra("still_shot", true)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri, String>? {
            return if (resultCode != Activity.RESULT_OK || intent == null) {
                null
            } else {
                // The non-null assertions throw if an OK result comes back without data or type.
                intent.data!! to intent.type!!
            }
        }
    }

    /**
     * The input pair's first value is the save directory and its second is the maximum file size,
     * in that order.
     */
    class RecordVideo: ActivityResultContract<Pair<String, Long>, Pair<Uri, String>?>() {
        override fun createIntent(context: Context, input: Pair<String, Long>): Intent {
            val saveDirectory = input.first
            val maxFileSize = input.second
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra("save_dir", saveDirectory)
            intent.putExtra("still_shot", false)
            intent.putExtra("max_file_size", maxFileSize)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri, String>? {
            return if (resultCode != Activity.RESULT_OK || intent == null) {
                null
            } else {
                intent.data!! to intent.type!!
            }
        }
    }
}
