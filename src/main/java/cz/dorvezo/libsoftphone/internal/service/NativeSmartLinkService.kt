/*
 * Bridges smart-link handling to native code. Kotlin calls the external functions to process or
 * parse a link and to switch each action callback on or off. Native code calls the private static
 * handlers, which forward each action to the single function stored in the matching property.
 */
package cz.dorvezo.libsoftphone.internal.service

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.data.SmartLink

/**
 * Supports multiple subscribers for the various kinds of actions.
 * The Kotlin facade dispatches the call from C++ to its subscribers.
 */
object NativeSmartLinkService {

    // -<JNI>-----------------------------------------------------------------
    // All the following methods are bound to C++
    // -----------------------------------------------------------------------

    // -<callbacks From Native>-----------------------------------------------

    @JNI
    @JvmStatic
    private fun onSharedTriggeredNavigateAction(smartLinkNavigateAction: SmartLink.NavigateAction) {
        // With no function installed, as after SmartLinkServiceImpl stops, the action is dropped
        // silently.
        navigateActionCallback?.invoke(smartLinkNavigateAction)
    }

    @JNI
    @JvmStatic
    private fun onSharedTriggeredFunctionAction(smartLinkFunctionAction: SmartLink.FunctionAction) {
        functionActionCallback?.invoke(smartLinkFunctionAction)
    }

    // -</callbacks From Native>----------------------------------------------

    @JNI
    @JvmStatic
    external fun processSmartLink(link: String): Boolean

    /**
     * The nullable return lets native code report that no action was obtained from the link.
     */
    @JNI
    @JvmStatic
    external fun parseSmartLinkAction(link: String): SmartLink.Action?

    @JNI
    @JvmStatic
    external fun enableNavigateActionCallback(register: Boolean)

    /**
     * Native code should call the handlers above only while the matching flag is enabled.
     */
    @JNI
    @JvmStatic
    external fun enableFunctionActionCallback(register: Boolean)

    // -</JNI>----------------------------------------------------------------

    var navigateActionCallback: ((SmartLink.NavigateAction) -> Unit)? = null
    /**
     * Each property holds one function; multiple subscribers come from assigning a dispatcher such
     * as CallbackBinding.invokeCallbacks.
     */
    var functionActionCallback: ((SmartLink.FunctionAction) -> Unit)? = null
}
