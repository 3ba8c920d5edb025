package com.solmero.ttandroid.storage.db.query

/**
 * LIKE patterns that find a key and string value in JSON text stored in a column.
 */
object SqlLikeUtils {

    /**
     * For example ("namespace", "a:b") gives %"namespace":"a:b"%.
     */
    @JvmStatic
    fun containsJson(key: String, value: String): String = "%\"$key\":\"$value\"%"

    /**
     * The same pair inside JSON that is itself stored as a string value, where the quotes are
     * escaped: ("type", "x") gives %\"type\":\"x\"%.
     */
    @JvmStatic
    fun containsStringifiedJson(key: String, value: String): String = "%\\\"$key\\\":\\\"$value\\\"%"
}
