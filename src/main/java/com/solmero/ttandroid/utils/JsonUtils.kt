package com.solmero.ttandroid.utils

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    /**
     * Deep comparison: JSON objects match key by key, arrays ignore element order, and any other
     * value uses equals. Two nulls match through the identity check.
     */
    fun areEqual(obj1: Any?, obj2: Any?): Boolean {
        if (obj1 === obj2)
            return true

        if (obj1 == null || obj2 == null)
            return false

        // The runtime classes must be the same, so an Int 1 and a Long 1 do not match.
        if (obj1::class.java != obj2::class.java) {
            return false
        }

        return when (obj1) {
            is JSONObject -> if (obj1.length() != (obj2 as JSONObject).length()) {
                false
            } else {
                obj1.keys().asSequence()
                    .all { areEqual(obj1.opt(it), obj2.opt(it)) }
            }
            is JSONArray -> if (obj1.length() != (obj2 as JSONArray).length()) {
                false
            } else {
                // Order-insensitive: every element of obj1 must match some element of obj2
                List(obj1.length()) { obj1.opt(it) }.all { a ->
                    List(obj2.length()) { obj2.opt(it) }.any { b ->
                        areEqual(a, b)
                    }
                }
            }
            else -> obj1 == obj2
        }
    }

    /**
     * Merges the `newJson` JSON Object into `originalJson` JSON Object
     *
     * Merging involves adding all fields from `newJson` to `originalJson`, replacing the values of those fields already present in `originalJson`
     *
     * @param originalJson JSON Object into which new values have to be added/updated
     * @param newJson JSON object which has to be merged into `originalJson`
     */
    fun merge(
        originalJson: JSONObject,
        newJson: JSONObject
    ) {
        // Keys present in both objects take the value from newJson. Keys only in originalJson are
        // left untouched.
        newJson.keys().asSequence().forEach { key ->
            originalJson.put(key, newJson.opt(key))
        }
    }

    /**
     * Removes all null/nil values from the provided JSON Object
     *
     * @param jsonObject JSON object from which nulls have to be removed
     */
    fun removeNulls(jsonObject: JSONObject) {
        // Entries are removed through the iterator so that iteration can continue past them.
        // isNull is true both for JSONObject.NULL and for a missing key.
        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            if (jsonObject.isNull(iter.next())) {
                iter.remove()
            }
        }
    }

    /**
     * Performs a shallow copy and returns a *new* JSONObject
     */
    fun shallowCopy(toCopy: JSONObject): JSONObject {
        val copy = JSONObject()
        // Values are copied by reference, so nested objects and arrays are shared with toCopy.
        toCopy.keys().asSequence().forEach { key ->
            copy.put(key, toCopy[key])
        }

        return copy
    }
}
