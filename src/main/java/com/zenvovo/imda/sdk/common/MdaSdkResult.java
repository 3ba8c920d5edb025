/*
 * Result codes for SDK operations, each tied to a long id. success is 1, failure is -1, and the
 * other positive ids name specific errors. fromId turns an id back into a constant. Errors carried
 * by MdaSdkException and passed to failure callbacks are these constants.
 */
package com.zenvovo.imda.sdk.common;

public enum MdaSdkResult {

    /**
     * The only negative id, a generic failure kept apart from unknown.
     */
    failure(-1),
    /**
     * Undefined error
     */
    unknown(0),
    success(1),
    mdaIsNotInstalled(2),
    appNotProfiledOrDeployed(3),
    userIsNotAuthenticated(4),
    noUserAppCredentials(5),
    /**
     * Some data/action could be forbidden by the MDA while on guest user screen.
     */
    guestUserLimitation(6),
    nullParameter(7),
    wrongMapKeyType(8),
    wrongMapValueType(9),
    asyncHandling(10),
    canceled(11),
    /**
     * Operation is not allowed in current SDK state.
     */
    operationNotAllowedInCurrentState(12),
    emptyUsernameInCredentials(13),
    serviceBindingFailed(14),
    /**
     * Exception connecting to the mda service.
     */
    exceptionConnectingToService(15),
    /**
     * Exception occurred on the mda service side.
     */
    exceptionOnMdaSide(16),
    /**
     * Exception occurred on the sdk client side.
     */
    exceptionOnSdkClientSide(17),
    /**
     * Domain credentials saving is not supported.
     */
    domainCredentialsSavingNotSupported(18),

    /**
     * Android version not supported
     */
    androidVersionNotSupported(19),

    /**
     * Client application identification failed
     */
    clientAppIdentificationFailed(20),

    /**
     * Client application signature is not valid.
     */
    clientAppSignatureIsNotValid(21),

    /**
     * Access denied
     */
    accessDenied(22),

    /**
     * The critical alarm session is not found.
     */
    notExistingCriticalAlarmSession(23),

    /**
     * Action is not allowed for critical alarms.
     */
    notAllowedForCriticalAlarms(24),

    /**
     * Parameter has invalid value.
     */
    invalidParameter(25),

    /**
     * Response from MDA service is inconsistent
     */
    inconsistentServiceResponse(26),

    /**
     * Requested feature is not available in current MDA version.
     */
    apiNotAvailable(27),

    /**
     * No connection with the MDA Identity service
     */
    noConnectionToService(28),

    /**
     * Operation timed-out.
     */
    timeout(29),

    /**
     * Profile is not valid.
     */
    notValidProfile(30),

    /**
     * Action was run for unsupported event
     */
    notSupportedEvent(31),

    /**
     * Action is forbidden by the MDA according to specific parameters of given action.
     */
    actionForbidden(32),

    /**
     * No service provider installed.
     */
    noServiceProviderInstalled(33),
    /**
     * The semicolon ends the constant list; the comma after the last constant is legal Java.
     */
    ;

    /**
     * Held as a long so that it compares directly with the long passed to fromId.
     */
    private final long id;

    private MdaSdkResult(long resultId) {
        id = resultId;
    }

    public long getId() {
        return id;
    }

    /**
     * Scans all constants in declaration order. An id with no constant, for example 34, returns
     * unknown (0) rather than null, so an unmatched id looks the same as a reported unknown.
     */
    public static MdaSdkResult fromId(long resultId) {
        for (MdaSdkResult result : MdaSdkResult.values()) {
            if (result.getId() == resultId) {
                return result;
            }
        }
        return unknown;
    }
}
