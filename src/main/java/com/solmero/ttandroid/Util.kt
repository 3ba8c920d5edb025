package com.solmero.ttandroid

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.annotation.ColorInt
import com.solmero.ttandroid.utils.JsonUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object Util {

    private val unitSuffixes = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Shared UTC format for message dates; access is synchronized on the format itself.
     */
    private val messageDateFormat = createMessageDateFormat()

    /**
     * SimpleDateFormat is not thread-safe, so each shared instance is only used inside
     * synchronized(format). 'Z' is a literal here: the zone always comes from the UTC setting and
     * is never read from the string.
     */
    private fun createMessageDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault()).also { format ->
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Shared UTC format without milliseconds, used for shift times
     */
    private val shiftDateFormat = createShiftDateFormat()

    private fun createShiftDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).also { format ->
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Check whether two things are equal (or both null)
     *
     * @param a Item A
     * @param b Item B
     * @return true if equal or if both null, else false
     * @deprecated For kotlin, use `a == b` comparison
     */
    @Deprecated(message = "For kotlin, use == comparison", replaceWith = ReplaceWith("a == b"))
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }

    /**
     * Copy contents of one file to another file.
     *
     * @param sourceFile file to copy from
     * @param destFile file to copy to
     * @throws IOException if a transfer error
     */
    @Throws(IOException::class)
    @JvmStatic
    fun copyFile(sourceFile: File, destFile: File) {
        // The parent folder must exist before the destination file is created. Opening a
        // FileOutputStream truncates an existing destination.
        createFileParentFolder(destFile)
        if (!destFile.exists()) {
            destFile.createNewFile()
        }
        FileInputStream(sourceFile).channel.use { srcChannel ->
            FileOutputStream(destFile).channel.use { dstChannel ->
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size())
            }
        }
    }

    /**
     * Does file.mkdirs() for the parent of the file passed in.
     *
     * @param file File that I want to make sure its parent folder exists
     * @return true if I did actually create a folder. false if parent already existed.
     * @see File.mkdirs
     */
    @JvmStatic
    fun createFileParentFolder(file: File): Boolean {
        // Throws NullPointerException for a bare relative name that has no parent.
        val parent = file.parentFile!!
        // Returns false both when the parent already exists and when mkdirs fails.
        return !parent.exists() && parent.mkdirs()
    }

    /**
     * Deletes a file. If file is a directory, delete its contents recursively.
     *
     * @param file file to be deleted
     * @return <tt>true</tt> if the file is deleted, else <tt>false</tt>
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            // listFiles returns null on an I/O error, which skips the children. Failures deleting
            // children are ignored, and the directory's own delete then returns false.
            for (child in file.listFiles().orEmpty()) {
                deleteFile(child)
            }
        }
        return file.delete()
    }

    /**
     * A null timeZone keeps the device default zone. A new formatter per call needs no locking.
     */
    fun formatIsoDate(date: Date, timeZone: TimeZone?): String {
        val timeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        if (timeZone != null) timeFormat.timeZone = timeZone
        return timeFormat.format(date)
    }

    fun formatIsoTime(date: Date, timeZone: TimeZone?): String {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
        if (timeZone != null) timeFormat.timeZone = timeZone
        return timeFormat.format(date)
    }

    /**
     * Get app version name
     *
     * @param context to use for package manager
     * @return app versionname or empty
     */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        var version = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            version = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Error getting app versionName")
        }
        return version
    }

    /**
     * Gets applications versionName NOTE: This can be slow
     *
     * @param context required for PackageInfo
     * @return versionName or null
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String? {
        var versionName: String? = null
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            versionName = info.versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            Timber.d(ex, "createUserAgent")
        }

        return versionName
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getMapFromJson(json: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        val iterator = json.keys()
        while(iterator.hasNext()) {
            val key = iterator.next()
            // Non-string values are stored as their string form, so nested objects become JSON
            // text.
            val value = json.optString(key)
            map[key] = value
        }
        return map
    }

    /**
     * IDs of the system Tiger Pages
     */
    private val tigerPageIds = arrayOf(
        "999760f7-110b-4c9a-8d26-7520918896a5",
        "ccd0b6da-e5c8-40fe-9708-828fa8fef035",
        "f3e06a6f-e509-4f65-9d8f-bd6fbafcba02")

    @JvmStatic
    fun isTigerPage(token: String): Boolean {
        // Exact, case-sensitive match against the fixed ids.
        return tigerPageIds.contains(token)
    }

    @JvmStatic
    fun messageDate(millis: Long): String {
        synchronized(messageDateFormat) {
            // A single 'S' prints milliseconds with as few digits as needed: 500 ms gives ".500",
            // 5 ms gives ".5".
            return messageDateFormat.format(Date(millis))
        }
    }

    /**
     * Parse time in yyyy-MM-dd'T'HH:mm:ss.S'Z' format
     */
    @Throws(ParseException::class)
    @JvmStatic
    fun messageTimeInMillis(dateTime: String): Long {
        // A single 'S' reads the whole digit run as milliseconds, so ".5" parses to 5 ms, not 500.
        // This round-trips messageDate output.
        synchronized(messageDateFormat) { return messageDateFormat.parse(dateTime)!!.time }
    }

    /**
     * Move contents of one file to another file.
     *
     * @param fromFile file to copy from
     * @param toFile file to copy to
     * @throws IOException if a transfer error
     */
    @Throws(IOException::class)
    @JvmStatic
    fun moveFile(fromFile: File, toFile: File) {
        Util.createFileParentFolder(toFile)
        // renameTo can fail, for example across filesystems. The fallback copies then deletes, and
        // a failed delete leaves both files in place without throwing.
        if (!fromFile.renameTo(toFile)) {
            // rename doesn't always work (like between different drives).. do it the old fashion way
            copyFile(fromFile, toFile)
            if (!fromFile.delete()) {
                // Make a best effort at removing the file that we copied from.
                Timber.e("Unable to delete from file: %s", fromFile)
            }
        }
    }

    @JvmStatic
    @ColorInt
    fun parseHexColor(colorHex: String): Int {
        var color = 0
        try {
            if (colorHex.isNotEmpty())
                // Only the first "0x" is rewritten, so "0xFF0000" becomes "#FF0000". An empty or
                // invalid string yields 0.
                color = Color.parseColor(colorHex.replaceFirst("0x".toRegex(), "#"))
        } catch (e: IllegalArgumentException) {
            // an invalid hex color string should not crash here
            Timber.e(e, "IllegalArgumentException")
        }
        return color
    }

    /**
     * Convert imageFileSize value into a human readable string.
     *
     * @param size file size
     * @return human readable file size string
     */
    @JvmStatic
    fun readableFileSize(size: Long): String {
        // Zero and negative sizes return "0" without a unit.
        if (size <= 0) return "0"
        // digitGroups is floor(log base 1024 of size). For example, 1536 gives 1 and 1536 / 1024 =
        // 1.5, so the result is "1.5 KB". Anything past TB is clamped to TB, e.g. "2,048 TB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        val limit = unitSuffixes.size
        return DecimalFormat("#,##0.##").format(
            size / 1024.0.pow(if(digitGroups >= limit) (limit - 1).toDouble() else digitGroups.toDouble())) +
                " " +
                unitSuffixes[if(digitGroups >= limit) limit - 1 else digitGroups]
    }

    /**
     * Checks whether object is null and returns it if it is not or throws an NPE if null
     *
     * @param item to check that is not null
     * @return item if not null
     * @deprecated Probably better to use kotlin's requireNotNull()
     */
    @Deprecated("Probably better to use kotlin's requireNotNull()")
    @JvmStatic
    fun <T> returnOrThrowNPE(item: T?): T {
        return item ?: throw NullPointerException("Item is null")
    }

    /**
     * Format time in yyyy-MM-dd'T'HH:mm:ss'Z' format
     */
    @JvmStatic
    fun shiftTime(shiftMillis: Long): String {
        synchronized(shiftDateFormat) {
            return shiftDateFormat.format(Date(shiftMillis))
        }
    }

    /**
     * Parse time in yyyy-MM-dd'T'HH:mm:ss'Z' format
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun shiftTimeInMillis(shiftTime: String): Long {
        synchronized(shiftDateFormat) {
            return shiftDateFormat.parse(shiftTime)!!.time
        }
    }

    /**
     * Parse time in yyyy-MM-dd'T'HH:mm:ss'Z' format or return the fallback value
     */
    @JvmStatic
    fun shiftTimeInMillis(shiftTime: String, fallback: Long): Long {
        return try {
            // Only ParseException falls back; other exceptions still propagate.
            shiftTimeInMillis(shiftTime)
        } catch (e: ParseException) {
            Timber.e(e, "Couldn't parse shift time: %s", shiftTime)
            fallback
        }
    }

    @Throws(JSONException::class)
    fun mergeJsonObjects(originalJson: JSONObject, newJson: JSONObject) {
        JsonUtils.merge(originalJson, newJson)
    }

}
