/*
 * Hosts one EscalationDetailsFragment for a triggered message. Callers build the launch intent
 * with the message id, and onCreate inflates the layout and places the fragment in its container,
 * handing it the intent extras as arguments.
 */
package com.solmero.escalation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.solmero.databinding.ActivityEscalationDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EscalationDetailsActivity : Hilt_EscalationDetailsActivity() {
    companion object {
        const val EXTRA_TRIGGERED_MESSAGE_ID = "triggered_message_id"

        /**
         * The id travels under EXTRA_TRIGGERED_MESSAGE_ID and reaches the fragment unchanged,
         * because onCreate passes all extras on as fragment arguments.
         */
        fun getLaunchIntent(context: Context, triggeredMessageId: String) =
            Intent(context, EscalationDetailsActivity::class.java).apply {
                putExtra(EXTRA_TRIGGERED_MESSAGE_ID, triggeredMessageId)
            }
    }

    private lateinit var binding: ActivityEscalationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscalationDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    binding.fragmentEscalationDetails.id,
                    EscalationDetailsFragment::class.java,
                    intent.extras
                )
            }
        }
    }
}
