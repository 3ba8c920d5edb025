/*
 * Lambda that creates a TwilioVideoSinkView for a context, with null as the second argument.
 */
package com.solmero.voip.composable

import android.content.Context
import com.solmero.voip.twilio.TwilioVideoSinkView

internal class SinkViewFactory : (Context) -> TwilioVideoSinkView {
    companion object {
        /**
         * Has no state, so one shared instance can serve every caller.
         */
        val instance = SinkViewFactory()
    }

    override fun invoke(context: Context): TwilioVideoSinkView = TwilioVideoSinkView(context, null)
}
