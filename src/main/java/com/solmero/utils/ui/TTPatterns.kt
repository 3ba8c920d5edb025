package com.solmero.utils.ui

import android.annotation.SuppressLint
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import kotlin.jvm.JvmField

/**
 * A collection of common Patterns helpful in the UI.
 */
object TTPatterns {
    /**
     * Pattern for matching Email Addresses.
     */
    @SuppressLint("RestrictedApi")
    @JvmField
    val AUTOLINK_EMAIL_ADDRESS: Pattern = PatternsCompat.AUTOLINK_EMAIL_ADDRESS

    /**
     * Pattern for matching Web Urls.
     */
    @SuppressLint("RestrictedApi")
    @JvmField
    val AUTOLINK_WEB_URL: Pattern = PatternsCompat.AUTOLINK_WEB_URL
}
