/*
 * A three-state switch whose constants are off, individual and all.
 */
package com.solmero.network.model.response.org

enum class OrgSwitch {
  off, individual, all;
}
