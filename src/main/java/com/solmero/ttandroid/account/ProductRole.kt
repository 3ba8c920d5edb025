/*
 * Lists product roles, each paired with a lowercase string key.
 */
package com.solmero.ttandroid.account

enum class ProductRole(val key: String) {
    TT_ADMIN("tt_admin"),
    TT_SUPER_ADMIN("tt_super_admin");
}
