/*
 * Declares the component hook that fills a WebViewerActivity's injected fields.
 */
package com.solmero.webviewer;

public interface WebViewerActivity_GeneratedInjector {
  void injectWebViewerActivity(WebViewerActivity webViewerActivity);
}
