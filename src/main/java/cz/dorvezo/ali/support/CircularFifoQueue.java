/*
 * A first-in first-out queue of at most a fixed number of elements: adding to a full queue drops
 * the oldest element.
 */
package cz.dorvezo.ali.support;

import androidx.annotation.NonNull;

import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.Iterator;

public class CircularFifoQueue<E> extends AbstractQueue<E> {
    private final ArrayDeque<E> mElements;
    private final int mMaxSize;

    public CircularFifoQueue(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize must be positive: " + maxSize);
        }
        mMaxSize = maxSize;
        mElements = new ArrayDeque<>(maxSize);
    }

    @Override
    public boolean offer(E element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        if (mElements.size() == mMaxSize) {
            mElements.poll();
        }
        return mElements.offer(element);
    }

    @Override
    public E poll() {
        return mElements.poll();
    }

    @Override
    public E peek() {
        return mElements.peek();
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return mElements.iterator();
    }

    @Override
    public int size() {
        return mElements.size();
    }
}
