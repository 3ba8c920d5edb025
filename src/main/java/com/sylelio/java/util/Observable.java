/*
 * Keeps a list of distinct observers and a changed flag, both guarded by the instance lock. A
 * notify call hands its argument to each observer in list order, logs and skips any observer that
 * throws, then clears the flag.
 */
package com.sylelio.java.util;

import com.sylelio.library.activityutils.TTLog;

import java.util.Vector;

public class Observable {
	private final Vector			observers;
	private boolean					changed;

	public Observable() {
		observers = new Vector();
		changed = false;
	}

	public synchronized void addObserver(final Observer observer) {
		if (observer == null) {
			throw new NullPointerException();
		}
		// Adding an observer already in the list (by equals) leaves the list unchanged.
		if (!observers.contains(observer)) {
			observers.addElement(observer);
		}
	}

	protected synchronized void clearChanged() {
		changed = false;
	}

	public synchronized int countObservers() {
		return observers.size();
	}

	public synchronized void deleteObserver(final Observer observer) {
		if (observer != null) {
			observers.removeElement(observer);
		}
	}

	public synchronized void deleteObservers() {
		synchronized (observers) {
			observers.removeAllElements();
		}
	}

	public synchronized boolean hasChanged() {
		return changed;
	}

	public synchronized void notifyObservers() {
		notifyObservers(null, false);
	}

	public synchronized void notifyObservers(final Object o) {
		// Runs whether or not setChanged was called; the size is read again on each pass.
		for (int i = 0; i < observers.size(); i++) {
			try {
				final Object obj;
				obj = observers.elementAt(i);

				((Observer) obj).update(this, o);
			}
			catch (final Throwable e) {
				e.printStackTrace();
				TTLog.v("Exception in observer code: " + e);
			}
		}
		clearChanged();

	}

	/**
	 * With stateChanged false, as the public no-arg overload passes, the flag is left as it is.
	 */
	private void notifyObservers(final Object arg, final boolean stateChanged) {
		if (stateChanged) {
			setChanged();
		}
		notifyObservers(arg);
	}

	protected synchronized void setChanged() {
		changed = true;
	}

	public synchronized void debug() {
		for (int i = 0; i < countObservers(); i++) {
			TTLog.v("  " + observers.elementAt(i));
		}
	}
}
