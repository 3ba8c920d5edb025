package androidx.compose.ui.tooling

import androidx.compose.runtime.tooling.CompositionData
import java.util.Collections
import java.util.WeakHashMap

/**
 * Stores composition data records in a WeakHashMap so that they can garbage collected when
 * unused.
 */
private class a : CompositionDataRecord {
    /**
     * Entries are held weakly, so unreachable composition data drops out of the set.
     */
    override val store = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
}
