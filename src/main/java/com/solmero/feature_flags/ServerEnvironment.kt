/*
 * Server host names for each environment; the dynamic dev entry is a format pattern taking one
 * string argument.
 */
package com.solmero.feature_flags

object ServerEnvironment {
    const val DEV_SERVER_URL = "dev-devapi.app.example"
    const val UAT_SERVER_URL = "uat-devapi.app.example"
    const val STAGING_SERVER_URL = "stag-devapi-cloud01.app.example"
    const val PROD_SERVER_URL = "api.app.example"
    const val SG_SERVER_URL = "api-sg.app.example"
    const val LT_SERVER_URL = "lt-devapi.app.example"
    const val SERVER_URL_DYNAMIC_DEV = "env%1\$s-devapi.app.example"
}
