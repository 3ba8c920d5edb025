/*
 * Holds at most one deep-link action for the whole app. onIntentReceived checks the intent's data
 * URI, asks the factory for a matching PendingAction, registers itself as that action's observer
 * and stores it. Other code reads the action through getPendingAction and runs it. When the action
 * calls setComplete, update clears the stored reference so it is not run again. A new valid link
 * replaces any stored action, while an invalid or unknown link leaves the current one in place.
 */
package com.solmero.deeplinking;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.solmero.deeplinking.PendingActions.PendingActionCreatorFactory;

import java.util.Observable;
import java.util.Observer;

import timber.log.Timber;

public enum DeepLinkingManager implements Observer {

    INSTANCE;

    private final PendingActionCreatorFactory creatorFactory = new PendingActionCreatorFactory();
    private PendingAction pendingAction;

    private boolean isPendingActionComplete(Observable observable) {
        return ((PendingAction) observable).isComplete();
    }

    private boolean isCurrentPendingAction(Observable observable) {
        // The stored action is compared with equals, which the shown actions do not override, so
        // it works as an identity check. An older action that was replaced and completes later
        // therefore leaves the newer one stored.
        return observable instanceof PendingAction && observable.equals(pendingAction);
    }

    private boolean isInvalidUri(Uri uri) {
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            return true;
        }
        return false;
    }

    private void setPendingAction(PendingAction pendingAction) {
        if (pendingAction != null) {
            Timber.v("setPendingAction %s", pendingAction.toString());
            this.pendingAction = pendingAction;
        }
    }

    public PendingAction getPendingAction() {
        return pendingAction;
    }

    public void onIntentReceived(@NonNull Intent intent) {
        if (intent.getData() == null) {
            Timber.v("onIntentReceived - intent is null or data in intent is null");
            return;
        }

        Uri uri = intent.getData();
        if (isInvalidUri(uri)) {
            return;
        }

        PendingAction pendingAction = creatorFactory.createPendingActionCreator(uri);
        if (pendingAction == null) {
            Timber.v("onIntentReceived - Unknown action");
            return;
        }
        pendingAction.addObserver(this);
        setPendingAction(pendingAction);
    }

    @Override
    public void update(Observable observable, Object o) {
        Timber.v("update");
        if (isCurrentPendingAction(observable) && isPendingActionComplete(observable)) {
            pendingAction = null;
        }
    }
}
