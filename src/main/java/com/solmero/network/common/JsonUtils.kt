/*
 * Helpers over org.json values: a structural equality check, an in-place merge and null removal, a
 * shallow copy, and casting converters to Kotlin collections. merge and removeNulls mutate their
 * argument.
 */
package com.solmero.network.common

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    fun areEqual(a: Any?, b: Any?): Boolean {
        return when {
            a === b -> true
            a == null || b == null -> return false
            // Both values must share a runtime class, so Integer 1 and Long 1 compare unequal.
            a.javaClass != b.javaClass -> return false
            a is JSONObject -> {
                val aJsonObj = a
                val bJsonObj = b as JSONObject
                if (aJsonObj.length() != bJsonObj.length()) return false
                aJsonObj.keys().forEach { aKey ->
                    val aVal = aJsonObj.opt(aKey)
                    val bVal = bJsonObj.opt(aKey)
                    if (!areEqual(aVal, bVal)) return false
                }
                return true
            }
            a is JSONArray -> {
                val aJsonArray = a
                val bJsonArray = b as JSONArray
                if (aJsonArray.length() != bJsonArray.length()) return false
                // Array comparison ignores order and only checks that each element of a has some
                // equal element in b, so [1, 1, 2] and [1, 2, 2] count as equal.
                for (i in 0 until aJsonArray.length()) {
                    val aVal = aJsonArray.opt(i)
                    var containsB = false
                    for (x in 0 until bJsonArray.length()) {
                        val bVal = bJsonArray.opt(x)
                        if (areEqual(aVal, bVal)) {
                            containsB = true
                            break
                        }
                    }
                    if (!containsB) return false
                }
                return true
            }
            else -> a == b
        }
    }

    /**
     * Keys in newJson overwrite same-named keys in originalJson, and nested objects are replaced
     * whole rather than merged.
     */
    fun merge(originalJson: JSONObject, newJson: JSONObject) {
        newJson.keys().forEach { key ->
            val value = newJson.opt(key)
            originalJson.put(key, value)
        }
    }

    fun removeNulls(jsonObject: JSONObject) {
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            if (jsonObject.isNull(keys.next())) {
                // Removing through the iterator avoids changing the object behind the iterator's
                // back; isNull is true for JSONObject.NULL values.
                keys.remove()
            }
        }
    }

    /**
     * Nested JSONObject and JSONArray values are shared with the original, so changing them
     * affects both objects.
     */
    fun shallowCopy(toCopy: JSONObject): JSONObject {
        val copy = JSONObject()
        val keys = toCopy.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            copy.put(key, toCopy[key])
        }
        return copy
    }

    inline fun <reified T> JSONArray.toList() = (0 until length()).map { this[it] as T }

    inline fun <reified T> JSONObject.toMap() = keys().asSequence().associateWith { this[it] as T }
}
