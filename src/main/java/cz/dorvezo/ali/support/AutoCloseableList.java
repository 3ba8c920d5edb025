/*
 * Collects AutoCloseable resources and closes them all together, newest first, so that a resource
 * added later is released before the ones added earlier. A failure while closing one resource is
 * logged rather than thrown.
 */
package cz.dorvezo.ali.support;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.Log;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class AutoCloseableList implements AutoCloseable {

    private static final Log LOG = new Log(AutoCloseableList.class);

    /**
     * Insertion-ordered set, so adding the same resource twice keeps its first position and it is
     * closed only once.
     */
    private final LinkedHashSet<AutoCloseable> mSet = new LinkedHashSet<>();

    /**
     * Adds a resource to be auto closed by this list. A {@code null} argument is ignored.
     *
     * @return the argument, so that it can be remembered by the caller
     */
    @Nullable
    public <T extends AutoCloseable> T add(@Nullable T r) {
        if (r != null) {
            mSet.add(r);
        }
        return r;

    }

    /**
     * Closes all previously added resources in reverse order.
     *
     * @see AutoCloseableList#add(AutoCloseable)
     */
    @Override
    public void close() {
        // Copies the set into a LinkedList only to walk it backwards; adding a, b and c closes c,
        // then b, then a.
        Iterator<AutoCloseable> it = new LinkedList<>(mSet).descendingIterator();

        while (it.hasNext()) {
            final AutoCloseable closeable = it.next();
            // Catching per resource means one failing close does not stop the rest from being
            // closed.
            try {
                closeable.close();
            } catch (Exception err) {
                LOG.error("Failed to close %s: %s", closeable, err);
            }
        }

        // Emptied after the loop, so a second close call finds nothing to close.
        mSet.clear();
    }

    /**
     * Removes a resource from the list so it is not autoclosed. May be null.
     */
    public boolean remove(@Nullable AutoCloseable autoCloseable) {
        return mSet.remove(autoCloseable);
    }
}
