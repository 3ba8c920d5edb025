/*
 * Bridges a suspending caller and the UI for password prompts. requestPassword publishes a
 * PendingPrompt in a StateFlow and waits on its deferred. The UI observes pendingPrompt and
 * answers through submit or cancel, which complete that deferred. At most one prompt is current,
 * and a newer request resolves the older one with null.
 */
package com.solmero.standin

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Exposes a pending password prompt for the UI and suspends the requesting
 * coroutine until the user submits a password or cancels.
 */
class StandInPasswordPrompter {

    private val pendingPromptState = MutableStateFlow<PendingPrompt?>(null)
    /**
     * This is a read-only view for the UI. A null value means no prompt is showing.
     */
    val pendingPrompt: StateFlow<PendingPrompt?> = pendingPromptState.asStateFlow()

    /**
     * Requests a password from the user and suspends until they submit or cancel.
     * Returns the password string on submit, or null if cancelled.
     *
     * Any previous in-flight prompt is cancelled (null result) before the new one appears.
     */
    suspend fun requestPassword(email: String, isError: Boolean = false): String? {
        val deferred = CompletableDeferred<String?>()
        val prompt = PendingPrompt(email = email, isError = isError, deferred = deferred)
        // The new prompt is published before the old deferred completes, so the old waiter's
        // finally finds a different value and leaves the new prompt in place.
        pendingPromptState.value.let { previous ->
            pendingPromptState.value = prompt
            previous?.deferred?.complete(null)
        }
        return try {
            deferred.await()
        } finally {
            // The state is cleared only if this prompt is still current. This also runs when the
            // awaiting coroutine is cancelled, so a dropped caller leaves no stale prompt behind.
            pendingPromptState.compareAndSet(prompt, null)
        }
    }

    /** Cancel the active prompt. */
    fun cancel() {
        val prompt = pendingPromptState.value ?: return
        // Completing the deferred resumes the waiter with null. A second completion on the same
        // deferred has no effect.
        prompt.deferred.complete(null)
        // Clearing the state here hides the prompt at once, before the resumed waiter reaches its
        // own finally.
        pendingPromptState.compareAndSet(prompt, null)
    }

    /** Submit the password the user typed. */
    fun submit(password: String) {
        // When no prompt is pending the call does nothing, so a submit arriving after a cancel is
        // dropped.
        val prompt = pendingPromptState.value ?: return
        prompt.deferred.complete(password)
        pendingPromptState.compareAndSet(prompt, null)
    }

    /**
     * deferred is internal, so callers outside the module can read only email and isError and must
     * answer through submit or cancel.
     */
    class PendingPrompt(
        val email: String,
        val isError: Boolean,
        internal val deferred: CompletableDeferred<String?>
    )
}
