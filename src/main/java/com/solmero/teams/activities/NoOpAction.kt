package com.solmero.teams.activities

/**
 * Action that does nothing.
 */
private object NoOpAction : () -> Unit {
    /**
     * Empty body: invoking it has no effect and returns immediately.
     */
    override fun invoke() {
    }
}
