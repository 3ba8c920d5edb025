package com.solmero.ttandroid.roster.listener;

import com.solmero.ttandroid.Group;

/**
 * CreateGroupListener is used to allow a dialog fragment to trigger the creation of a new Group
 * within an activity. The contract specifies the invocation of onGroupCreated on creation completion.
 */

public interface CreateGroupListener {
    void onGroupCreated(Group group);

    /**
     * Called with the cause when creating the group does not complete, instead of onGroupCreated.
     */
    void onFailed(Throwable t);
}
