package com.solmero.utils.ui.exceptions

/**
 * Implementations choose where each throwable goes; callers only hand it over.
 */
interface ErrorReporter {
    /**
     * Reports an exception. Subclasses are responsible for figuring
     * out how the exception is reported.
     *
     * @param throwable exception to report
     */
    fun report(throwable: Throwable)
}
