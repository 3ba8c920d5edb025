/*
 * Shows or hides a tap-to-retry error layout based on a Throwable. A null throwable hides the
 * layout. A TTNetworkException with NO_RESPONSE status shows the no-connection texts. Any other
 * error shows the generic unknown-error texts.
 */
package com.solmero.views

import android.view.View
import com.solmero.R
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.ttandroid.exceptions.TTNetworkException

object NetworkErrorViewBinder {
    fun NetworkErrorTapToRetryLayoutBinding.bindError(throwable: Throwable?) {
        if (throwable == null) {
            root.visibility = View.GONE
        } else if (throwable is TTNetworkException && throwable.status == TTNetworkException.NO_RESPONSE) {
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
