/*
 * Implements the smart-link service on top of the native bridge. Link processing and parsing go
 * straight to native code, and action encoding uses kotlinx JSON. Subscriptions pass through two
 * CallbackBindings that enable native callbacks only while listeners exist. Construction installs
 * their dispatchers on the shared bridge object, and stopping removes them.
 */
package cz.dorvezo.libsoftphone.internal.service

import cz.dorvezo.ali.sm.ServiceImpl
import cz.dorvezo.ali.sm.ServiceResolver
import cz.dorvezo.commons.Disposable
import cz.dorvezo.libsoftphone.data.SmartLink
import cz.dorvezo.libsoftphone.support.SDKServices
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SmartLinkServiceImpl : ServiceImpl<SDKServices.Service>(), SmartLinkService {

    private val navigateActionCallbacks = CallbackBinding<SmartLink.NavigateAction> { enable ->
        NativeSmartLinkService.enableNavigateActionCallback(enable)
    }
    private val functionActionCallbacks = CallbackBinding<SmartLink.FunctionAction> { enable ->
        NativeSmartLinkService.enableFunctionActionCallback(enable)
    }

    /**
     * The bridge is a singleton, so a later instance replaces this one's dispatchers.
     */
    init {
        NativeSmartLinkService.navigateActionCallback = navigateActionCallbacks::invokeCallbacks
        NativeSmartLinkService.functionActionCallback = functionActionCallbacks::invokeCallbacks
    }

    override fun acquireDependencies(resolver: ServiceResolver<SDKServices.Service>) = Unit

    /**
     * Turns both native callbacks off and detaches the dispatchers, so native events are no longer
     * delivered to any listener.
     */
    override fun onServiceStopped() {
        NativeSmartLinkService.enableNavigateActionCallback(false)
        NativeSmartLinkService.enableFunctionActionCallback(false)
        NativeSmartLinkService.navigateActionCallback = null
        NativeSmartLinkService.functionActionCallback = null
    }

    override fun processSmartLink(link: String): Boolean {
        return NativeSmartLinkService.processSmartLink(link)
    }

    override fun parseSmartLinkAction(link: String): SmartLink.Action? {
        return NativeSmartLinkService.parseSmartLinkAction(link)
    }

    override fun encodeSmartLinkAction(action: SmartLink.Action): String {
        return Json.encodeToString(action)
    }

    override fun decodeSmartLinkAction(encodedAction: String): SmartLink.Action? {
        // Any failure while decoding, such as malformed JSON, yields null instead of throwing.
        return try {
            Json.decodeFromString<SmartLink.Action>(encodedAction)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Disposing the returned handle removes this listener and, if it was the last, disables the
     * native callback.
     */
    override fun onNavigateAction(callback: (SmartLink.NavigateAction) -> Unit): Disposable {
        return navigateActionCallbacks.registerCallback(callback)
    }

    override fun onFunctionAction(callback: (SmartLink.FunctionAction) -> Unit): Disposable {
        return functionActionCallbacks.registerCallback(callback)
    }
}
