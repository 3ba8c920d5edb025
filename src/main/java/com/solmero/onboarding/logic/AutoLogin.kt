/*
 * Lists the ways onboarding can log a user in automatically; IDP marks the identity-provider flow.
 */
package com.solmero.onboarding.logic

/*****************************************************************************************************************
 * Enum to define avenues for auto login.
 */
enum class AutoLogin {
    MAGIC_LOGIN, PASSWORD, SMART_LOCK, IDP //IDP used for handling IDP flow
}
