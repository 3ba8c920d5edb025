/*
 * Runs account calls off the caller's thread: upgrade, login, register and password reset. Each is
 * wrapped in a named APICall and put on an unbounded queue. A single worker thread, started by the
 * constructor through restore, takes the calls in FIFO order and runs them one at a time. Each
 * call builds a network command and hands it to SolmeRoRestIO. shutdown empties the queue and
 * stops the worker, and restore can then start a fresh one. Event subscription is exposed through
 * two adapter objects that forward to the global EventHandler.
 */
package com.sylelio.newservice.servicelets;

import android.telephony.PhoneNumberUtils;

import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.commands.XmppLoginCommand;
import com.sylelio.api.http.commands.XmppRegisterCommand;
import com.sylelio.api.http.commands.XmppResetPasswordCommand;
import com.sylelio.api.http.commands.XmppUpgradeCommand;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.Register;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.service.EventHandler;
import com.sylelio.service.EventIgnoreInterface;
import com.sylelio.service.EventListenInterface;
import com.sylelio.service.SolmeRoRestIO;
import com.sylelio.service.event.ForceLogoutEvent;
import com.sylelio.service.event.LoginEvent;
import com.sylelio.service.event.LogoutEvent;
import com.sylelio.service.event.RegisterEvent;
import com.sylelio.util.Validator;
import com.sylelio.util.info.TTClientInfo;
import com.sylelio.xmpp.XmppManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Processes rest calls asynchronously.
 */
public class RestServiceLet extends  SolmeRoServiceLet {
    public RestServiceLet(SolmeRoService service) {
        super(service);
        // Starting the worker here means calls queued right after construction are consumed
        // without a separate start step.
        restore();
    }

    public void upgrade(final String gaeToken, final SolmeRoService context) {
        execute(new APICall() {
            @Override
            public void run() {
                // The token is checked on the worker thread, so a bad token is only logged and
                // nothing is queued.
                if (Validator.isOk(gaeToken)) {
                    NetworkCommand cmd = XmppUpgradeCommand.upgrade(gaeToken, context);
                    SolmeRoRestIO.getInstance().queueCommand(cmd);
                } else {
                    TTLog.v("Cannot upgrade - bad gae token");
                }
            }
            public String getName() {
                return "Upgrade";
            }
        });
    }

    public void login(final String identifier, final String password, final SolmeRoService context) {
        execute(new APICall() {
            @Override
            public String getName() {
                return "Login";
            }
            public void run() {
                // A stored token takes precedence. If it passes Validator.isOk, an upgrade is
                // queued and the identifier and password are ignored.
                String gaeToken = TTClientInfo.i().getGaeLoginToken(context);
                NetworkCommand cmd;
                if (Validator.isOk(gaeToken)) {
                    cmd = XmppUpgradeCommand.upgrade(gaeToken, context);
                } else {
                    cmd = XmppLoginCommand.login(identifier, password, context);
                }
                SolmeRoRestIO.getInstance().queueCommand(cmd);
            }
        });
    }

    public boolean isConnected() {
        return XmppManager.getInstance().isReady();
    }

    public EventListenInterface listen() {
        return this.subscribeEvents;
    }

    public EventIgnoreInterface ignore() {
        return this.unsubscribeEvents;
    }

    /**
     * Login, logout and register subscriptions register the same listener for both the failure and
     * the success event.
     */
    private EventListenInterface subscribeEvents = new EventListenInterface(){
        @Override
        public void forLoginEvent(LoginEvent listener) {
            EventHandler.getInstance().subscribeLoginFailure(listener);
            EventHandler.getInstance().subscribeLoginSuccess(listener);
        }

        @Override
        public void forLogoutEvent(LogoutEvent listener) {
            EventHandler.getInstance().subscribeLogoutFailure(listener);
            EventHandler.getInstance().subscribeLogoutSuccess(listener);
        }

        @Override
        public void forForceLogoutEvent(ForceLogoutEvent listener) {
            EventHandler.getInstance().subscribeForceLogout(listener);
        }

        @Override
        public void forRegisterEvent(RegisterEvent listener) {
            EventHandler.getInstance().subscribeRegisterFailure(listener);
            EventHandler.getInstance().subscribeRegisterSuccess(listener);
        }

        @Override
        public void forPasswordChange(PasswordChangeHandler listener) {
            EventHandler.getInstance().subscribeChangePasswordResultEvent(listener);
        }

        @Override
        public void forPasswordReset(PasswordResetHandler listener) {
            EventHandler.getInstance().subscribeResetPasswordResultEvent(listener);
        }
    };

    /**
     * This object can unsubscribe only login and register events; the other subscriptions have no
     * counterpart here.
     */
    private EventIgnoreInterface unsubscribeEvents = new EventIgnoreInterface(){
        @Override
        public void forLoginEvent(LoginEvent listener) {
            EventHandler.getInstance().unsubscribeLoginFailure(listener);
            EventHandler.getInstance().unsubscribeLoginSuccess(listener);
        }

        @Override
        public void forRegisterEvent(RegisterEvent listener) {
            EventHandler.getInstance().unsubscribeRegisterFailure(listener);
            EventHandler.getInstance().unsubscribeRegisterSuccess(listener);
        }
    };

    public void register(final Register reg, final SolmeRoService context) {
        // In simulator mode no network call is made. The simulation runs on its own new thread
        // rather than through the queue, so it is not ordered with other queued calls.
        if (tts.userSettingsManager.isSimulatorOn()) {
            new SignupSimulationThread(context).start();
        } else {
            execute(new APICall() {
                @Override
                public void run() {
                    XmppRegisterCommand command = XmppRegisterCommand.register(reg.getEmailAddress(), reg.getPassword(),
                            reg.getFirstName(), reg.getLastName(), context);
                    // Country code, phone and username are set after the command is built and
                    // before it is queued.
                    command.setCountryCode(reg.getCountryCode());
                    command.setPhone(reg.getPhone());
                    command.setUsername(reg.getUsername());
                    SolmeRoRestIO.getInstance().queueCommand(command);
                }

                public String getName() {
                    return "Register";
                }
            });
        }
    }

    public void resetPassword(final String address, final SolmeRoService context) {
        execute(new APICall() {
            @Override
            public void run() {
                if (Validator.notOk(address)) {
                    TTLog.v("Bad reset password param");
                } else if (address.indexOf("@") > 0) {
                    SolmeRoRestIO.getInstance().queueCommand(XmppResetPasswordCommand.reset(null, null, address, context));
                } else if (PhoneNumberUtils.isGlobalPhoneNumber(address)) {
                    String internationalNumber = TTUtil.getInternationalPhoneNumber(address);
                    SolmeRoRestIO.getInstance().queueCommand(XmppResetPasswordCommand.reset(null, internationalNumber, null, context));
                } else {
                    SolmeRoRestIO.getInstance().queueCommand(XmppResetPasswordCommand.reset(address, null, null, context));
                }
            }

            public String getName() {
                return "ResetPassword";
            }
        });
    }


    public class SignupSimulationThread extends Thread {
        private boolean running = true;
        SolmeRoService tts;
        public SignupSimulationThread(SolmeRoService context) {
            this.tts = context;
        }

        public void run() {
            // canned register response
            String json = "{\"result\":{\"token\":\"YOUR_TOKEN\",\"resource\":\"YOUR_RESOURCE\",\"xmpp_password\":\"YOUR_XMPP_PASSWORD\"}}";
            // Empty fields are passed because only afterDatacall is used here; it receives the
            // canned JSON as if the server had answered.
            XmppRegisterCommand regcmd = XmppRegisterCommand.register("","","","",tts);
            regcmd.afterDatacall(json);
        }
    }


    SolmeRoService solmeRoService = null;
    WorkerThread worker = null;
    /**
     * The queue is raw and unbounded and is shared by execute and the worker. put never waits for
     * space, so interruption is its only failure.
     */
    final BlockingQueue queue = new LinkedBlockingQueue();

    public synchronized void execute(APICall command) {
        if (command == null) {
            TTLog.v("FOO skipping null command");
        } else {
            // If the put is interrupted, the command is dropped after the stack trace is printed.
            // notifyAll wakes any thread waiting on this object's monitor.
            try { queue.put(command); } catch (InterruptedException e) {e.printStackTrace(); }
            this.notifyAll();
        }
    }

    public void send(APICall command) {
        execute(command);
    }

    public void clear() {
        queue.clear();
    }

    public synchronized int size() {
        return queue.size();
    }

    /**
     * Pending calls are discarded before the worker is interrupted, so nothing still queued runs
     * after shutdown. A call that is already running is not stopped by the clear.
     */
    public void shutdown() {
        this.queue.clear();
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }

    public void restore() {
        // A worker is started only when none is held. shutdown sets the field back to null, so a
        // later restore starts a new thread.
        if (worker == null) {
            worker = new WorkerThread();
            worker.setName("JCWT");
            worker.start();
        }
    }

    private class WorkerThread extends Thread {
        private boolean running = true;
        public void run() {
            while(running) {
                // The timestamp only tags the log lines of one iteration, and two iterations in
                // the same millisecond share it.
                final long callID = System.currentTimeMillis();
                try {
                    TTLog.v("SF run["+callID+"] GET");
                    APICall command = (APICall) queue.take();
                    TTLog.v("SF run["+callID+"] ABOUT TO RUN "+command.getName());
                    // Commands run in sequence, so a slow call delays every call queued after it.
                    command.run();
                    TTLog.v("SF run["+callID+"] COMMAND FINISHED");
                } catch (Throwable t) {
                    if (running) {
                        TTLog.v("JCWT run["+callID+"] Error executing API call: " + t);
                    } else {
                        TTLog.v("JCWT run["+callID+"] shutdown: " + t);
                    }
                    t.printStackTrace();
                }
            }
        }

        public void shutdown() {
            try {
                // The flag is cleared before the interrupt, so when take throws the loop sees
                // false and exits instead of waiting again.
                running = false;
                interrupt();
            } catch (Exception e) { }
        }
    }

    /** Runnable that has a name. */
    static public abstract class APICall implements Runnable {
        /**
         * The name is used only in the worker's log lines.
         */
        public abstract String getName();
    }

}
