/*
 * Declares top-level constants only, one per SearchSelection field, so the code that writes an
 * Intent and the code that reads it use identical key strings.
 */
package com.solmero.search.parity.launchers

// Intent extra keys for search selections.
const val ID_EXTRA_KEY = "ID_EXTRA_KEY"
const val ORG_ID_EXTRA_KEY = "ORG_ID_EXTRA_KEY"
const val TYPE_EXTRA_KEY = "TYPE_EXTRA_KEY"
const val FEATURE_SERVICE_EXTRA_KEY = "FEATURE_SERVICE_EXTRA_KEY"
const val IS_USER_EXTRA_KEY = "IS_USER_EXTRA_KEY"
