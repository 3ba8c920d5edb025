/*
 * A user counts as invisible only when the nested metadata object has invisible set to true; any
 * missing level means false.
 */
package com.solmero.ttandroid

object UserMetadataExtensions {
    val User.isInvisible: Boolean get() =
        ttMetadata?.optJSONObject("metadata")?.optBoolean("invisible") == true
}
