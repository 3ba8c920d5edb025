/*
 * Calls the toggle handler with the inverse of the checked value captured at construction.
 */
package com.solmero.teams.activities

internal class InvertedToggleCallback(
    private val onToggle: (Boolean) -> Unit,
    private val isChecked: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!isChecked)
    }
}
