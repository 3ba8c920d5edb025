/*
 * Launches DocScannerActivity with the size limit as an Intent extra, and turns its result into
 * the PDF uri, or null when the scan did not end with RESULT_OK.
 */
package com.solmero.document_scanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class DocScannerActivityContract(private val maxFileSizeBytes: Long) : ActivityResultContract<Void?, Uri?>() {
    companion object {
        /**
         * Extra key under which createIntent stores maxFileSizeBytes as a Long.
         */
        const val MAX_FILE_SIZE_BYTES = "max_file_size_bytes"
    }

    override fun createIntent(context: Context, input: Void?): Intent {
        val intent = Intent(context, DocScannerActivity::class.java)
        intent.putExtra(MAX_FILE_SIZE_BYTES, maxFileSizeBytes)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any other result code, or a missing intent, yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else {
            null
        }
    }
}
