package com.solmero.roles.tag

/** Bound reference to [FilterTagsViewModel.refresh] using its default argument. */
internal class RefreshFunctionRef(private val receiver: FilterTagsViewModel) : () -> Unit {
    /**
     * Calling with no arguments uses refresh's default parameter values.
     */
    override fun invoke() = receiver.refresh()
}
