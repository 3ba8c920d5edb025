/*
 * Holds a selected search result's id, org id, type and feature service, and moves it into and out
 * of Android extras. toBundle writes the four strings under the companion keys, and
 * Intent.toSearchSelection reads them back from an Intent using those same keys.
 */
package com.solmero.sdk_common.navigation.model

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.Objects

data class SearchSelection(
    val id: String,
    val orgId: String,
    val type: String,
    val featureService: String
) {
    fun toBundle(): Bundle {
        return bundleOf(
            ID_EXTRA_KEY to id,
            ORG_ID_EXTRA_KEY to orgId,
            TYPE_EXTRA_KEY to type,
            FEATURE_SERVICE_EXTRA_KEY to featureService
        )
    }

    companion object {
        // Keys
        const val ID_EXTRA_KEY = "ID_EXTRA_KEY"
        const val ORG_ID_EXTRA_KEY = "ORG_ID_EXTRA_KEY"
        const val TYPE_EXTRA_KEY = "TYPE_EXTRA_KEY"
        const val FEATURE_SERVICE_EXTRA_KEY = "FEATURE_SERVICE_EXTRA_KEY"

        /**
         * Every extra is required: if any of the four keys is absent, requireNonNull throws
         * NullPointerException rather than building a partial selection.
         */
        fun Intent.toSearchSelection(): SearchSelection {
            return SearchSelection(
                id = Objects.requireNonNull(getStringExtra(ID_EXTRA_KEY)),
                orgId = Objects.requireNonNull(getStringExtra(ORG_ID_EXTRA_KEY)),
                type = Objects.requireNonNull(getStringExtra(TYPE_EXTRA_KEY)),
                featureService = Objects.requireNonNull(getStringExtra(FEATURE_SERVICE_EXTRA_KEY))
            )
        }
    }
}
