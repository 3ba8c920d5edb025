/*
 * Smart links: app links the engine understands. Processes or parses a link into an action,
 * encodes and decodes actions as text, and lets the app hear the navigate and function actions
 * the engine triggers.
 */
package cz.dorvezo.libsoftphone.internal.service

import cz.dorvezo.commons.Disposable
import cz.dorvezo.libsoftphone.data.SmartLink
import cz.dorvezo.libsoftphone.support.SDKServices

interface SmartLinkService : SDKServices.Service {

    fun processSmartLink(link: String): Boolean

    fun parseSmartLinkAction(link: String): SmartLink.Action?

    fun encodeSmartLinkAction(action: SmartLink.Action): String

    fun decodeSmartLinkAction(encodedAction: String): SmartLink.Action?

    fun onNavigateAction(callback: (SmartLink.NavigateAction) -> Unit): Disposable

    fun onFunctionAction(callback: (SmartLink.FunctionAction) -> Unit): Disposable
}
