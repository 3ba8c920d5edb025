/*
 * Base class for a deep-link action. Subclasses parse their URI in the constructor and do their
 * work in performAction. They call setComplete when finished, which sets the flag and notifies
 * observers such as the deep-link manager.
 */
package com.solmero.deeplinking;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Observable;
import java.util.Set;

public abstract class PendingAction extends Observable {

    private boolean complete = false;

    boolean isComplete() {
        return complete;
    }

    protected boolean isEmptyPath(List<String> pathSegments) {
        if (pathSegments == null || pathSegments.size() == 0) {
            return true;
        }
        return false;
    }

    protected boolean isEmptyQuery(Set<String> queryNames) {
        if (queryNames == null || queryNames.size() == 0) {
            return true;
        }
        return false;
    }

    protected void setComplete() {
        complete = true;
        // setChanged is required first, or notifyObservers sends nothing.
        setChanged();
        notifyObservers();
    }

    public abstract void performAction(final FragmentActivity activity);
}
