/*
 * Shows or hides a tap-to-retry error layout and sets its header and message according to the kind
 * of failure.
 */
package com.solmero.sdk_common.ui

import android.view.View
import com.solmero.sdk_common.R
import com.solmero.sdk_common.databinding.NetworkErrorTapToRetryLayoutBinding
import java.net.UnknownHostException

object NetworkErrorViewBinder {

    /**
     * Binds [throwable] to this binding.
     * If [throwable] is null, hides the error layout.
     * If [throwable] is [UnknownHostException], shows "No Internet Connection" UI.
     * Otherwise, shows a generic unknown error UI.
     */
    fun NetworkErrorTapToRetryLayoutBinding.bindError(throwable: Throwable?) {
        // A null throwable means there is no error, so GONE removes the layout from the screen
        // rather than leaving empty space.
        if (throwable == null) {
            root.visibility = View.GONE
            return
        }

        // Only UnknownHostException, raised when a host name cannot be resolved, gets the
        // no-connection text; every other throwable gets the generic text.
        if (throwable is UnknownHostException) {
            root.visibility = View.VISIBLE
            tvHeader.setText(R.string.no_internet_connection)
            tvErrorMsg.setText(R.string.no_internet_connection_msg)
        } else {
            root.visibility = View.VISIBLE
            tvHeader.setText(R.string.unknown_error)
            tvErrorMsg.setText(R.string.unknown_error_msg)
        }
    }
}
