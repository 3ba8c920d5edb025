/*
 * Holds the header names, authorization scheme strings, status codes and JSON keys that the
 * network layer shares as compile-time constants. The nested Message object groups the keys used
 * in message payloads.
 */
package com.solmero.network.common

internal object NetworkConstants {
  internal const val AUTHORIZATION = "Authorization"
  internal const val AUTHORIZATION_ANONYMOUS = "XMPP-Anonymous"
  internal const val AUTHORIZATION_BASIC = "Basic"
  internal const val AUTHORIZATION_BEARER = "bearer"
  internal const val AUTHORIZATION_MAGIC_TOKEN = "Magic-Token"
  internal const val AUTHORIZATION_QR_CODE = "QR-CODE"
  internal const val AUTHORIZATION_SIMPLE = "XMPP-Simple"
  internal const val HTTP_HIBERNATE = 440
  internal const val MIME_TYPE_JSON = "application/json"
  internal const val PRODUCT_ID = "YOUR_PRODUCT_ID"
  internal const val REQUEST_ID = "Request-ID"
  internal const val TT_HEADER_ORG_KEY = "TT-X-Organization-Key"
  internal const val TT_HEADER_X_TYPE = "TT-X-Type"
  internal const val TT_X_FEATURES = "TT-X-Features"
  /**
   * 1000 is the WebSocket close status for a normal closure.
   */
  internal const val WEBSOCKET_NORMAL = 1000
  internal const val METADATA = "metadata"
  internal const val RENDER_METADATA = "render_metadata"

  internal object Message {
    internal const val DATA = "data"
  }
}
