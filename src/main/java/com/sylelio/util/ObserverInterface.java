package com.sylelio.util;

public interface ObserverInterface {
	/**
	 * @param reason the reason an update was triggered
	 */
    public abstract void update(String reason);
}
