package com.solmero.teams.activities

import android.content.Context
import com.solmero.views.AvatarView

/**
 * Creates an avatar view scaled from the given contact size.
 */
internal class AvatarViewFactory(private val size: Float) : (Context) -> AvatarView {
    override fun invoke(context: Context): AvatarView {
        return AvatarView(context).apply {
            // Example: a size of 40 gives a fixed contact size of 52.
            setFixedContactSize(size * 1.3f)
        }
    }
}
