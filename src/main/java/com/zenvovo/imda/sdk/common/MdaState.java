/*
 * States MDA can be in, each tied to a long id from 0 to 6.
 */
package com.zenvovo.imda.sdk.common;

public enum MdaState {
    /**
     * Unknown state.
     */
    unknown (0),
    /**
     * The MDA is active, but it has no user currently logged in to it.
     */
    lockedNoUser (1),
    /**
     * A user is currently logging on to the MDA.
     */
    userIsAuthenticating (2),
    /**
     * User is authenticated.
     */
    userAuthenticated (3),
    /**
     * A user is in guest mode.
     */
    guestUser (4),

    /**
     * Device is locked with a user.
     */
    lockedUser (5),

    /**
     * Logout in progress
     */
    loggingOutPreviousUser (6);

    /**
     * fromId matches this long id exactly.
     */
    private final long id;

    private MdaState(long stateId) {
        id = stateId;
    }

    public long getId() {
        return id;
    }

    /**
     * Any id outside 0 to 6, such as 7 or -1, maps to unknown rather than null.
     */
    public static MdaState fromId(long stateId) {
        for (MdaState state : MdaState.values()) {
            if (state.getId() == stateId) {
                return state;
            }
        }
        return unknown;
    }
}
