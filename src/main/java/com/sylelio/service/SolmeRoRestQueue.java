/*
 * Runs network commands one at a time through a producer-consumer queue. send adds a command under
 * this object's monitor and wakes any waiters. The single worker thread, started in the
 * constructor, blocks in get until a command is present, waits for network coverage, and then runs
 * the command on itself. clear, size and isQueued use the same monitor, so they see a consistent
 * queue.
 */
package com.sylelio.service;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.commands.Command;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.util.Iterator;
import com.sylelio.util.Queue;
import com.sylelio.util.info.TTClientInfo;

public final class SolmeRoRestQueue {

    private final WorkerThread worker;
    private final Queue queue;

    public SolmeRoRestQueue() {
        queue = new Queue();
        worker = new WorkerThread();
        TTClientInfo.nameThread(worker, "Network queue");
        worker.start();
    }

    /**
     * A null command is dropped without waking the worker.
     */
    private synchronized void put(Command x) {
        if (x == null) {
            return;
        }

        queue.enqueue(x);

        notifyAll();
    }

    public void send(Command cmd) {
        this.put(cmd);
    }

    private synchronized Command get () {
        // A loop rather than an if, so that a wake-up or swallowed interrupt with the queue still
        // empty goes back to waiting.
        while (queue.size() == 0) {
            try {
                wait();
            } catch (InterruptedException e) {}
        }
        return (Command) queue.dequeue();
    }

    public synchronized void clear() {
        queue.removeAllElements();
    }

    public synchronized int size() {
        return queue.size();
    }
    
    /**
     * Matches with command.equals against each queued element. Null returns false.
     */
    public synchronized boolean isQueued(NetworkCommand command) {
    	if (command == null) return false;
    	Iterator iter = queue.iterator();
    	while (iter.hasNext()) {
    		Object currentCmd = iter.next();
    		if (command.equals(currentCmd)) return true;
    	}
    	return false;
    }

    private class WorkerThread extends Thread {
        @Override
        public void run () {
            for (;;) {
                // get holds the monitor only while it dequeues, so the command runs without the
                // lock and senders are not blocked during execution.
                Command networkCommand = SolmeRoRestQueue.this.get();
                waitForNetwork();
                try {
                    networkCommand.run();
                } catch (Throwable th) {
                    TTLog.v("cannot send command[2]: " + th);
                    th.printStackTrace();
                }
            }
        }
        
        /**
         * Waits on the worker thread's own monitor, which nothing notifies, so coverage is
         * rechecked once a second.
         */
        private synchronized void waitForNetwork() {
            while(!NetworkFactory.getInstance().hasCoverage()) {
                TTLog.v("TTNQ Waiting for network connection");
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    // Not much we can do about an InterruptedException
                }
            }            
        }
    }
}
