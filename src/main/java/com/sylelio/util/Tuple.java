package com.sylelio.util;

/**
 * Two values kept together.
 */
public class Tuple {
    private final Object first;
    private final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
