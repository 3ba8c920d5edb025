/*
 * Common contract for message option dialogs: build the choices and show them.
 */
package com.solmero.conversation.dialog;

public interface MessageOptionAlertDialog {
	void showDialog();
}
