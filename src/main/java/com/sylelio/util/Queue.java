package com.sylelio.util;

import java.util.Vector;

/**
 * First-in first-out queue of objects. Not synchronized: callers lock around it.
 */
public class Queue {
    private final Vector elements = new Vector();

    public void enqueue(Object o) {
        elements.addElement(o);
    }

    /**
     * Removes and returns the oldest element, or null when the queue is empty.
     */
    public Object dequeue() {
        if (elements.isEmpty()) {
            return null;
        }
        Object o = elements.elementAt(0);
        elements.removeElementAt(0);
        return o;
    }

    public int size() {
        return elements.size();
    }

    public void removeAllElements() {
        elements.removeAllElements();
    }

    public Iterator iterator() {
        return new Iterator() {
            private int next = 0;

            public boolean hasNext() {
                return next < elements.size();
            }

            public Object next() {
                return elements.elementAt(next++);
            }

            public void remove() {
                elements.removeElementAt(--next);
            }
        };
    }
}
