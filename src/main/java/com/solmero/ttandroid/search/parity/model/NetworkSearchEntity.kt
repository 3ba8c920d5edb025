/*
 * Marks entities returned by network search, adding nothing to TCEntity.
 */
package com.solmero.ttandroid.search.parity.model

import com.solmero.ttandroid.entity.TCEntity

interface NetworkSearchEntity : TCEntity
