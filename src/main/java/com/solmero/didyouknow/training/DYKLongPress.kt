/*
 * Decides whether the long-press roster tip card appears: only until it is marked shown, and only
 * once the shared daily gap check passes. Dismissing can restart that gap.
 */
package com.solmero.didyouknow.training

import com.solmero.didyouknow.DidYouKnowData

internal class DYKLongPress(didYouKnowData: DidYouKnowData = DidYouKnowData.INSTANCE) : DidYouKnowActions(didYouKnowData) {
    override fun shouldShowCard() = !didYouKnowData.longPressRosterCardShown && readyToShowNextCard()

    override fun doNotShowCardAnymore(updatePointer: Boolean) {
        if (updatePointer) {
            DidYouKnowData.INSTANCE.rosterRelatedCardsPointer = System.currentTimeMillis()
        }
        didYouKnowData.longPressRosterCardShown = true
    }
}
