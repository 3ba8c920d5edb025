/*
 * Launches NewGroupActivity with ids, optional starting participants and optional share data, and
 * on success hands back the raw extras Bundle.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.search.parity.activities.NewGroupActivity
import com.solmero.share.ShareUtils
import com.solmero.ttandroid.group.Participant

class NewGroupContract : ActivityResultContract<NewGroupContract.Input, Bundle?>() {
    /**
     * The defaults let callers open the screen with no participants and nothing shared.
     */
    data class Input(
        val loginId: String,
        val orgId: String,
        val participants: List<Participant> = emptyList(),
        val shareData: ShareUtils.ShareData? = null,
    )

    override fun createIntent(
        context: Context,
        input: Input,
    ): Intent =
        Intent(context, NewGroupActivity::class.java).apply {
            putExtra("loginId", input.loginId)
            putExtra("orgId", input.orgId)
            /**
             * Participants are copied into an ArrayList because this extra needs that type; with
             * the default, an empty list is sent.
             */
            putParcelableArrayListExtra(
                "search.mode.roster.entries",
                ArrayList(input.participants),
            )
            putExtra("shareData", input.shareData)
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Bundle? =
        if (resultCode == Activity.RESULT_OK) {
            // The caller gets the whole extras Bundle unparsed; a RESULT_OK with no intent also
            // yields null.
            intent?.extras
        } else {
            null
        }
}
