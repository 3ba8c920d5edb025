/*
 * Runs select with the same builder again and again until a selected clause returns false.
 */
package kotlinx.coroutines.selects

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * `whileSelect` is a shortcut for `while (select { ... })`.
 * See [select] for details.
 * This function is in experimental stage, its API can be changed.
 *
 * @suppress **This is an experimental API.** This is unstable API and it is subject to change.
 */
@ExperimentalCoroutinesApi
public suspend fun whileSelect(builder: SelectBuilder<Boolean>.() -> Unit) {
    while (true) {
        // The builder runs again on each pass, so every select registers its clauses afresh.
        if (!select(builder = builder)) break
    }
}
