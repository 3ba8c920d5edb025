/*
 * Declares the component hook that fills a CallConnectionService's injected fields.
 */
package com.solmero.voip.service;

public interface CallConnectionService_GeneratedInjector {
  void injectCallConnectionService(CallConnectionService callConnectionService);
}
