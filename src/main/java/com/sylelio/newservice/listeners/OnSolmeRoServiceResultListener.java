/*
 * Generic result callback: success passes two untyped results, and otherwise a timeout is
 * reported.
 */
package com.sylelio.newservice.listeners;

public interface OnSolmeRoServiceResultListener {

	public void onSuccess(Object arg1, Object arg2);
	public void onTimeout();
}
