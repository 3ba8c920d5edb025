/*
 * Written for TTIntentUtils.createVoipSelectionIntent (the class was not in the tree): offers the
 * call options of the "call_type_options" extra (0 VoIP audio, 1 VoIP video, 2 masked
 * click-to-call) as a dialog over an otherwise empty activity, starts the chosen call for the
 * "call.info" extra and finishes once the dialog is gone.
 */
package com.solmero.voip

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.solmero.R
import com.solmero.utils.TTIntentUtils
import com.solmero.voip.VoIPManager.CallInfo
import com.solmero.voip.states.CallType

class VoIPSelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        val callInfo = IntentCompat.getParcelableExtra(intent, "call.info", CallInfo::class.java) ?: return finish()
        val options = (intent.getSerializableExtra("call_type_options") as? ArrayList<*>)
            ?.filterIsInstance<Int>()?.filter { it in 0..2 }.orEmpty()
        val labels = options.map {
            getString(
                when (it) {
                    0 -> R.string.voice_call
                    1 -> R.string.video_call
                    else -> R.string.masked_cellular_call
                }
            )
        }
        AlertDialog.Builder(this)
            .setItems(labels.toTypedArray()) { _, which -> startActivity(getCallIntent(callInfo, options[which])) }
            .setOnDismissListener { finish() }
            .show()
    }

    private fun getCallIntent(callInfo: CallInfo, option: Int): Intent = when (option) {
        0 -> TTIntentUtils.getVoipCallIntent(this, callInfo.copy(callType = CallType.VOIP_AUDIO))
        1 -> TTIntentUtils.getVoipCallIntent(this, callInfo.copy(callType = CallType.VOIP_VIDEO))
        else -> TTIntentUtils.getClickToCallIntent(this, callInfo)
    }
}
