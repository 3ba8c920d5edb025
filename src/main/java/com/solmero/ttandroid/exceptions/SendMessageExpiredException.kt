/*
 * A TTException with a fixed message saying the retry time expired.
 */
package com.solmero.ttandroid.exceptions

class SendMessageExpiredException : TTException("Retry time expired")
