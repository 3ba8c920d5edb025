/*
 * Sends commands to the network in two ways: it runs them at once on a new thread, or it passes
 * them to one background queue that runs them in turn when there is coverage. The single instance
 * owns one queue, made in the private constructor, and the queue methods here just delegate to it.
 * executeCommand records the command it started in a static field, under a lock, and
 * commandExecuted sets that field back to null.
 */
package com.sylelio.service;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.commands.Command;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.util.info.TTClientInfo;

public class SolmeRoRestIO {
	
	private static final SolmeRoRestIO instance = new SolmeRoRestIO();
	
	private static final Object cmdLock = new Object();
	
	private static Command currentCommand;
	
	private SolmeRoRestQueue network;
	
	private SolmeRoRestIO() {
		network = new SolmeRoRestQueue();
	}
	
	public static SolmeRoRestIO getInstance() {
		return instance;
	}
	
	public Thread executeCommand(final Command cmd) {
		// Test-mode commands skip the coverage check. Without coverage the method returns null and
		// does not queue the command, so the caller must retry or queue it.
		if (!cmd.isTestMode() && !NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			TTLog.v("Unable to execute right away - no network coverage");
			return null;
		}
		synchronized(cmdLock) {
			TTLog.v("current cmd " + currentCommand);
			currentCommand = cmd;
			Thread t;
			try {
				t = new Thread(cmd);
				TTClientInfo.nameThread(t, cmd.getCommandName());
				t.start();
			} catch (Exception e) {
				TTLog.v("Command error: " + e.getMessage());
				t = null;
			}
			return t;
		}
	}
	
	public static void commandExecuted(Command networkCommand) {
		currentCommand = null;
	}	
	
	public void queueCommand(final Command command) {
		network.send(command);
	}
	
	/**
	 * A short-lived thread sleeps and then enqueues the command. If that thread is interrupted,
	 * the command is dropped.
	 */
	public void queueCommand(final Command command, final long waitInMillis) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(waitInMillis);
					network.send(command);
				} catch (InterruptedException e) {
					TTLog.v("Failed to sleep " + waitInMillis + ", not executing command");
				}
			}
		});
		t.start();
	}
	
	public int networkQueueSize() {
		return network.size();
	}
	
	public void clear() {
		network.clear();
	}
	
	public boolean isQueued(NetworkCommand command) {
		return network.isQueued(command);
	}
}
