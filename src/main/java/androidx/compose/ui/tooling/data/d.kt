package androidx.compose.ui.tooling.data

@UiToolingDataApi
internal class d(
    private val a: String?,
    private val b: String?,
    private val c: Int,
    private val locations: List<e>,
    private val e: Int,
    private val f: List<b>?,
    private val g: Boolean
) {
    private var h = 0

    fun a(): String? = a

    fun b(): Int = c

    fun c(): List<b>? = f

    fun d(): String? = b

    fun e(): Boolean = g

    /**
     * Returns the next source location, restarting at the start index once all locations
     * have been handed out, or null if there is none left.
     */
    fun f(): SourceLocation? {
        // After the last location, restart at index e. A negative e turns off the restart, so
        // later calls return null.
        if (h >= locations.size && e >= 0) {
            h = e
        }
        return if (h < locations.size) {
            val location = locations[h++]
            // Absent line, offset or length values become -1.
            SourceLocation(
                lineNumber = location.b() ?: -1,
                offset = location.c() ?: -1,
                length = location.a() ?: -1,
                sourceFile = b,
                packageHash = c
            )
        } else {
            null
        }
    }
}
