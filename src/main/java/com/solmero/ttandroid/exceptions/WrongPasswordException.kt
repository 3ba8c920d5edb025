/*
 * A TTException that wraps an HttpException, exposes attemptsLeft and includes it in the message.
 */
package com.solmero.ttandroid.exceptions

import retrofit2.HttpException

class WrongPasswordException(val attemptsLeft: Int, cause: HttpException) : TTException("User is not authorized due to an invalid password. $attemptsLeft attempts remaining", cause)
