package com.solmero.camera

import android.annotation.SuppressLint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object CameraUtil {

    /**
     * It converts millisecond value into minutes and seconds
     * and then formats those values to be String values.
     * e.g. "00:01"
     *
     * First value shows how many minutes are in the duration,
     * Second one shows the number of remaining seconds.
     */
    fun getDurationString(durationMs: Long): String {
        // Minutes are not capped at 59, so 3,725,000 ms gives "62:05". Seconds are the 0–59
        // remainder and leftover milliseconds are dropped.
        return String.format(Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(durationMs),
                TimeUnit.MILLISECONDS.toSeconds(durationMs) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(durationMs)
                        )
        )
    }

    /**
     * The formatter is shared and changed on each call, so calls from several threads must not
     * overlap.
     */
    @SuppressLint("SimpleDateFormat")
    private val timestampFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT)

    /**
     * Creates a File object in the specified directory, creating the directory if needed.
     * File is named from the prefix, the given date and the extension.
     */
    fun makeTempFile(saveDir: String, prefix: String, extension: String, date: Date): File {
        // The time zone is set on every call so a change to the default zone is picked up.
        timestampFormat.timeZone = TimeZone.getDefault()
        val timestamp = timestampFormat.format(date)
        val mediaFile = File(saveDir)
        // The result of mkdirs() is ignored. A directory that can't be created only fails when the
        // file is written. Two calls in the same second give the same name.
        mediaFile.mkdirs()
        return File(mediaFile, "$prefix$timestamp$extension")
    }
}
