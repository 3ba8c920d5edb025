/*
 * Creates a visible AvatarView for any given Context, sized from the stored contact size.
 */
package com.solmero.teams.activities

import android.content.Context
import android.view.View
import com.solmero.views.AvatarView

internal class AvatarViewFactory2(
    private val contactSize: Float
) : (Context) -> AvatarView {
    override fun invoke(context: Context): AvatarView = AvatarView(context).apply {
        // Scaled up by 1.3, so a contactSize of 40 yields 52.
        setFixedContactSize(contactSize * 1.3f)
        visibility = View.VISIBLE
    }
}
