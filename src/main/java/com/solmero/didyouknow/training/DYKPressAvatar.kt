/*
 * Decides whether the press-avatar tip card appears: only until it is marked shown and once the
 * shared daily gap passes. Dismissing can restart that gap.
 */
package com.solmero.didyouknow.training

import com.solmero.didyouknow.DidYouKnowData

internal class DYKPressAvatar(didYouKnowData: DidYouKnowData = DidYouKnowData.INSTANCE) : DidYouKnowActions(didYouKnowData) {
    override fun shouldShowCard() = !didYouKnowData.pressAvatarCardShown && readyToShowNextCard()

    override fun doNotShowCardAnymore(updatePointer: Boolean) {
        if (updatePointer) {
            DidYouKnowData.INSTANCE.rosterRelatedCardsPointer = System.currentTimeMillis()
        }
        didYouKnowData.pressAvatarCardShown = true
    }
}
