/*
 * Runs a block for a DialogFragment, and on any Exception logs it and dismisses with state loss
 * allowed, returning true only when it threw.
 */
package com.solmero.utils.ui

import androidx.fragment.app.DialogFragment
import timber.log.Timber

object FragmentUtils {
	fun DialogFragment.dismissIfError(block: () -> Unit): Boolean {
		return try {
			block()
			false
		} catch (ex: Exception) {
			Timber.e(ex, "Error occurred, dismissing fragment")
			dismissAllowingStateLoss()
			true
		}
	}
}
