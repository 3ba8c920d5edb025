/*
 * Launches FilterTagsActivity through the Activity Result API. Input is packed into intent extras,
 * and the tag list the activity returns under the same "tags" key is read back. The result is null
 * when the result code is not OK or no intent arrives.
 */
package com.solmero.roles.tag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.ttandroid.roles.RoleTag

class FilterTagsContract : ActivityResultContract<FilterTagsContract.Input, List<RoleTag>?>() {

    data class Input(
        val orgId: String,
        val loginId: String,
        val filterType: FilterTagsActivity.Companion.FilterType,
        val tags: List<RoleTag>,
    )

    override fun createIntent(context: Context, input: Input) =
        Intent(context, FilterTagsActivity::class.java).apply {
            putExtra("org_id", input.orgId)
            putExtra("login_id", input.loginId)
            /**
             * The cast selects the Parcelable overload of putExtra, so FilterType must implement
             * Parcelable or this call throws.
             */
            putExtra("type", input.filterType as Parcelable)
            putParcelableArrayListExtra("tags", ArrayList(input.tags))
        }

    override fun parseResult(resultCode: Int, intent: Intent?): List<RoleTag>? =
        if (resultCode == Activity.RESULT_OK && intent != null) intent.getParcelableArrayListExtra("tags") else null
}
