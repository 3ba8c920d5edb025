/*
 * Manages temporary files in one folder under the app's private files directory.
 * getTempDestinationFile turns a name into a fresh empty file there and replaces any file that
 * already has that name. isTempFile tests whether a path lies in that folder. For cleanup, one
 * call wipes the folder, and another deletes files older than a day but runs at most once a day,
 * tracked by a timestamp kept in SharedDataSaver.
 */
package com.solmero.utils

import android.content.Context

import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedLongKey
import com.solmero.ttandroid.Util

import java.io.File
import java.io.IOException

import timber.log.Timber

/**
 * A utility class for managing temporary files in the application.
 *
 */
object TTTempFileUtil {

    private const val TEMP_DIRECTORY_NAME = "tt_tmp_files"
    /**
     * Same as the three-argument version with no extension.
     */
    fun getTempDestinationFile(context: Context, fileNamePrefix: String): File {
        return getTempDestinationFile(context, fileNamePrefix, null)
    }

    /**
     * Returns a [File] for use as a temporary file.
     *
     * @param context The Android context.
     * @param fileName The name prefix of the temporary file.
     * @param extension Optional extension for the temporary file.
     * @return The [File] for the temporary file.
     */
    fun getTempDestinationFile(
        context: Context,
        fileName: String,
        extension: String?
    ): File {
        // Slashes in the name become underscores, so "a/b" gives the file "a_b" instead of a
        // subfolder.
        val prefix = buildTempFileName(fileName, extension)
        val tempDirectory = getTempDirectory(context)

        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs()
        }

        val tempFile = File(tempDirectory, prefix)
        try {
            // A file with the same name is deleted first, so any earlier contents are lost.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()
        } catch (e: IOException) {
            Timber.e(e, "Couldn't create new file")
        }
        // With ownerOnly set to false, write permission is granted to every user, not just the
        // owner.
        tempFile.setWritable(true, false)

        return tempFile
    }

    private fun buildTempFileName(fileNamePrefix: String, extension: String?): String {
        val sanitizedName = fileNamePrefix.replace("/".toRegex(), "_" )
        // The extension is appended exactly as given, so it must include its own dot: "photo" with
        // ".jpg" gives "photo.jpg", while "jpg" gives "photojpg".
        return if (extension.isNullOrEmpty()) sanitizedName else sanitizedName + extension
    }

    /**
     * Temporary files are stored in filesDir/tt_tmp_files
     */
    private fun getTempDirectory(context: Context): File {
        return File(context.filesDir, TEMP_DIRECTORY_NAME)
    }

    private fun isCleanupDue(): Boolean {
        val sharedDataSaver: SharedDataSaver = SharedDataSaver.getInstance()
        val sharedLongKey: SharedLongKey = SharedLongKey.LAST_TIME_CHECKED_DELETE_TEMPORARY_FILES
        // Defaults to 0 when nothing has been saved yet, so the first check is always due.
        val lastTimeChecked: Long = sharedDataSaver[sharedLongKey, 0L]
        val curTime: Long = System.currentTimeMillis()

        // Due at most once a day
        if (curTime >= lastTimeChecked + TTConstants.LongConstants.MS_IN_A_DAY) {
            // The new time is saved as soon as cleanup is found due, before any file is deleted,
            // so the next run waits a full day whatever the deletion does.
            sharedDataSaver[sharedLongKey] = curTime
            return true
        }
        return false
    }

    fun deleteAllTemporaryFilesIfNecessary(context: Context) {
        // Removes the folder and everything in it without checking the daily schedule. The next
        // getTempDestinationFile call recreates the folder.
        getTempDirectory(context).deleteRecursively()
    }

    fun deleteAttachment(
        context: Context,
        originalMessageId: String
    ): Boolean {
        // Looks the file up without creating it, so a file that was never cached gives false.
        val tempFile = File(getTempDirectory(context), buildTempFileName(originalMessageId, null))
        return tempFile?.let { file ->
            if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } ?: false
    }

    fun deleteTemporaryFilesPastLifespanIfNeeded(context: Context) {
        if (!isCleanupDue()) {
            return
        }

        // Files older than one day are deleted
        val timeCriteria = System.currentTimeMillis() - TTConstants.LongConstants.MS_IN_A_DAY
        val deleted = Util.deleteFilesOlderThan(
            getTempDirectory(context),
            timeCriteria
        )
        Timber.v("Deleted %d temporary files", deleted)
    }

    fun isTempFile(context: Context, fileToCheck: File): Boolean {
        val tempDirectory = getTempDirectory(context)
        // Compares the raw path strings, so a file counts as temporary when its path text begins
        // with the temp folder's path.
        return fileToCheck.path.startsWith(tempDirectory.path)
    }
}
