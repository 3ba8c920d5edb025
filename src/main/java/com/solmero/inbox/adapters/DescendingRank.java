/*
 * Wraps an int priority so that natural ordering, as in Collections.sort, puts higher priorities
 * before lower ones.
 */
package com.solmero.inbox.adapters;

import androidx.annotation.NonNull;

/**
 * Orders instances by descending priority.
 */
class DescendingRank implements Comparable<DescendingRank> {
    public int priority;

    DescendingRank(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(@NonNull DescendingRank target) {
        // Subtracting our priority from the target's reverses the usual order: priorities 5 and 3
        // give 3 - 5 = -2, so 5 sorts first.
        return target.priority - priority;
    }
}
