/*
 * Starts MentionsSearchActivity with org, user, roster and preselected ids, and reads a list of
 * MentionResult back from the returned intent.
 */
package com.solmero.search.parity.launchers

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.search.parity.activities.MentionsSearchActivity

class MentionsContract : ActivityResultContract<MentionsParams, List<MentionResult>>() {
    override fun createIntent(
        context: Context,
        input: MentionsParams,
    ): Intent =
        Intent(context, MentionsSearchActivity::class.java).apply {
            putExtra("orgId", input.orgId)
            putExtra("loginId", input.userId)
            putExtra("group.editing.key", input.rosterId)
            // The Collection is copied into an ArrayList so it can travel as a Serializable extra;
            // a Set keeps its iteration order.
            putExtra("preSelections", input.preSelections.toCollection(ArrayList()))
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): List<MentionResult> {
        // resultCode is never checked: the list comes only from the RESULT_MENTIONS extra, and a
        // null intent or a missing extra gives an empty list.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(
                "RESULT_MENTIONS",
                MentionResult::class.java,
            ) ?: emptyList()
        } else {
            // Below API 33 the untyped, deprecated getter is used, because the class-typed
            // overload is not available there.
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra("RESULT_MENTIONS") ?: emptyList()
        }
    }
}
