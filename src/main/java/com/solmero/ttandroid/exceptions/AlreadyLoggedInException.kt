/*
 * An IllegalStateException holding the id of the user already logged in.
 */
package com.solmero.ttandroid.exceptions

data class AlreadyLoggedInException(val userId: String) : IllegalStateException("Already logged in to user with id $userId!")
