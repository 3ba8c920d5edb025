/*
 * Declares the component hook that fills a PhoneForegroundService's injected fields.
 */
package com.solmero.voip.service;

public interface PhoneForegroundService_GeneratedInjector {
  void injectPhoneForegroundService(PhoneForegroundService phoneForegroundService);
}
