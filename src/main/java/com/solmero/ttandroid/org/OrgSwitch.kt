/*
 * The three role transition modes, stored and parsed by name.
 */
package com.solmero.ttandroid.org

enum class OrgSwitch {
    off, individual, all
}
