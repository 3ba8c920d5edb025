package androidx.compose.ui.tooling.data

/**
 * Pairs an integer key with an optional name.
 */
internal class b(private val a: Int, private val b: String? = null) {
    /**
     * Returns the name, or null when none was given.
     */
    fun a(): String? = b

    fun b(): Int = a
}
