/*
 * Holds the shared keys for parsing deep-link URIs: a query parameter name and a path marker.
 */
package com.solmero.deeplinking.pendingactions

object PendingActionConstants {
    const val ORGANIZATION_TOKEN = "organization_token"
    const val DETAIL = "detail"
}
