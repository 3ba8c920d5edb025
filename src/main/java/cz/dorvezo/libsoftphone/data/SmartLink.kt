/*
 * Defines the serializable actions a smart link can carry, exposed to native code through JNI: a
 * function call with an id and string parameters, or navigation to a tab with optional browser
 * options.
 */
package cz.dorvezo.libsoftphone.data

import cz.dorvezo.ali.JNI
import kotlinx.serialization.Serializable

object SmartLink {
    @JNI
    @Serializable
    sealed interface Action {
        /**
         * Each implementation fixes this to a constant tag naming its variant.
         */
        val name: String
    }

    @Serializable
    data class FunctionAction @JNI constructor(
        @get:JNI
        val id: String,
        @get:JNI
        val parameters: Map<String, String>
    ) : Action {
        override val name: String = "function"
    }

    @Serializable
    data class NavigateAction @JNI constructor(
        @get:JNI
        val tabId: String,
        @get:JNI
        val options: Options?
    ) : Action {
        override val name: String = "navigate"

        /**
         * Sealed, so BrowserOptions is the only shape; a null options value means navigation
         * without any options.
         */
        @JNI
        @Serializable
        sealed interface Options

        @Serializable
        data class BrowserOptions @JNI constructor(
            @get:JNI
            val relative: String?,
            @get:JNI
            val reload: Boolean,
            @get:JNI
            val reset: Boolean
        ) : Options
    }
}
