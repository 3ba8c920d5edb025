/*
 * Mutable index-and-item pair whose fields Java reads directly, without getters.
 */
package com.solmero.utils

import kotlin.jvm.JvmField

data class IndexPair<T>(@JvmField var index: Int, @JvmField var item: T)
