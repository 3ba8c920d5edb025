package com.solmero.ttandroid.settings

/**
 * Base class for Setting objects, holding a single value.
 */
open class Setting<T>(val value: T)
