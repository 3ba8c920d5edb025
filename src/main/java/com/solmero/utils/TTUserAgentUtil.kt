/*
 * Builds a user agent string from the given SDK version plus the device manufacturer, model and
 * Android release.
 */
package com.solmero.utils

import android.os.Build

object TTUserAgentUtil {
	fun build(sdkVersion: String): String {
		return "TTDroid 9.12.76; TTKit $sdkVersion (build 1307; ${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
	}
}
