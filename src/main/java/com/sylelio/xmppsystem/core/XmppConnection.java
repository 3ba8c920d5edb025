/*
 * Runs one XMPP client session on a set of worker threads that share blocking queues and a single
 * XmppContext. A control thread keeps comparing desiredState with the context's state: it calls
 * connect or disConnect to close the gap, and it declares the link lost when no iq has arrived for
 * 40 seconds. The reader thread pulls parser events from the socket and turns iq elements, chosen
 * by type and namespace, into stanza objects queued on inStanzas; a dispatch thread hands these to
 * the registered stanza callback. Outgoing stanzas wait in outStanzas until the writer thread sees
 * the CONNECTED state, and events pass through eventQueue to a second dispatch thread that
 * forwards them to the event callback. login and setDesiredNetworkStateAsConnected set the target
 * state and wake the control thread; shutdown stops every thread, and the next connect request
 * starts them again.
 */
package com.sylelio.xmppsystem.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.Debug;
import com.sylelio.util.Queue;
import com.sylelio.util.info.TTClientInfo;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQError_Generic;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQGet_PushId;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQRes_BatchMessageStatus;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountBlock;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSearch;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_ApiKey;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Bind;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_DoNotDisturb;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Friends;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Generic;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupMessage;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Logout;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Message;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_MessageForward;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_MessageStatus;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrgSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrganizationLeave;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Password;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_AddressBookJoined;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_AddressBookMatches;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Bang;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_BatchMessageStatus;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_ClientAdvisory;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Friends;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_GroupMessage;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_GroupMessageStatus;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_IsTyping;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Message;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_MessageStatus;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Presence;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Reconnect;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_RemoteWipe;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_SmsValidated;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Update;
import com.sylelio.xmppsystem.stanzas.misc.IncomingBootstrap;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartStream;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.gjt.xpp.XmlNode;
import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserException;
import org.gjt.xpp.XmlPullParserFactory;
import org.gjt.xpp.impl.tag.PullParserRuntimeException;
import org.gjt.xpp.impl.tokenizer.TokenizerException;

public class XmppConnection implements XmppService {
    public static final String serverName = "chat.example";

    public static final int SOURCE_HTTP = 1;
    public static final int SOURCE_XMPP = 2;

    private XmlNode stickyStanza = null;

    private ReaderThread readerThread;
    /**
     * Counter folded into each new reader thread's name and bumped on every restart, so successive
     * readers on the primary connection are named "XMPP.RD1A", "XMPP.RD2A", and so on;
     * writeThreadNum does the same for writers.
     */
    private int readThreadNum = 1;

    private WriterThread writerThread;
    private int writeThreadNum = 1;

    private ControlThread controlThread;

    private DispatchStanzasThread dispatchStanzasThread;
    private DispatchEventsThread dispatchEventsThread;

    /**
     * Chosen at construction; it only decides the "A" or "B" suffix that tells the threads of two
     * connections apart in thread names.
     */
    private boolean isPrimary;

    /**
     * Wall-clock milliseconds of the last sign of life: every parsed iq refreshes it, and so do
     * LOGIN_SUCCESS and CONNECTION_REESTABLISHED in reportEvent. The control thread drops the
     * connection once it is more than 40000 ms old.
     */
    private long pingResponseTime;

    /**
     * Pull parser the reader thread consumes in parsePackets; resetParser replaces it for each new
     * input stream.
     */
    XmlPullParser xpp;
    private XmlPullParserFactory factory;

    /**
     * Hysteresis flag for submitIncomingStanza: set when inStanzas holds more than
     * maxIncomingStanzaQSize items, cleared only once the dispatcher has drained it to one or
     * none, so the reader stays paused for the whole drain instead of toggling at the limit.
     */
    private boolean inWaitForLowMark = false;

    /**
     * Cause of the last CONNECTION_LOST as classified in reportEvent; it keeps its value until the
     * next loss and is returned by getDisconnectionType.
     */
    private SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE disconnectType = SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE.NORMAL;

    /**
     * When true, sendStanza drops every outgoing stanza without queueing it, so requests go
     * unanswered as if the server had timed out.
     */
    private boolean simulateTimeout = false;
    /**
     * Set by shutdown; login and setDesiredNetworkStateAsConnected check it to rebuild all five
     * threads before connecting again.
     */
    private boolean inShutdown = false;

    final Queue queue = new Queue();
    final Queue reEntrantQueue = new Queue();

    Hashtable handlers = new Hashtable();
    private String primaryServer = null;
    private String secondaryServer = null;

    /**
     * True only from a login call until the first LOGIN_SUCCESS or LOGIN_FAILURE is dispatched;
     * DispatchEventsThread drops those two events while it is false.
     */
    private boolean reportLoginStatus = false;
    XmppContext xmppContext;
    public SolmeRoService tts;

    /**
     * Receives every incoming stanza on the DispatchStanzasThread; registerStanzaHandler replaces
     * it, and while it is null, dequeued stanzas are discarded.
     */
    XmppCallback stanzaHandler;

    /**
     * Receives events on the DispatchEventsThread; while it is null, dequeued events are
     * discarded.
     */
    XmppCallback eventHandler;

    /**
     * The three queues are created in the constructor as LinkedBlockingQueue with no capacity, so
     * offer and put fail only once Integer.MAX_VALUE items are waiting; the retry loops around
     * offer rely on that bound.
     */
    BlockingQueue<Stanza> outStanzas;
    BlockingQueue<Stanza> inStanzas;
    BlockingQueue<XMPP_EVENT> eventQueue;

    private String username;
    private String token;
    /**
     * Target state that the control thread drives the context toward; the constructor sets it to
     * DISCONNECTED, and only prepareConnect and setDesiredNetworkStateAsDisconnected change it
     * afterwards.
     */
    private int desiredState;

    String buildNumber = null;
    String product = null;
    String deviceId = null;
    String name = "";
    /**
     * XMPP port handed to the context with the host in prepareConnect and
     * setDesiredNetworkStateAsDisconnected.
     */
    private int port = 5222;

    /**
     * Moves event delivery off the threads that raise events: reportEvent only enqueues, so the
     * reader and control threads never run callback code themselves and cannot be held up by it.
     */
    public class DispatchEventsThread extends Thread {
        private AtomicBoolean runFlag = new AtomicBoolean(true);

        @Override
        public void run() {
            // shutdown clears runFlag and interrupts, which makes a blocked take throw; the catch
            // below returns here, the flag is now false, and the thread ends.
            for (; runFlag.get(); ) {
                try {
                    XMPP_EVENT event = eventQueue.take();
                    if (eventHandler != null) {

                        TTLog.v("L1-L2", "L1: dispatch event=" + event);

                        // only report login status once per login request
                        if (event == XMPP_EVENT.LOGIN_SUCCESS || event == XMPP_EVENT.LOGIN_FAILURE) {
                            // For example, login sets the flag, the first LOGIN_SUCCESS reaches
                            // the handler and clears it, and a later LOGIN_SUCCESS from an
                            // automatic reconnect is dropped until login is called again;
                            // setDesiredNetworkStateAsConnected leaves the flag false, so its
                            // outcome is never forwarded.
                            if (reportLoginStatus) {
                                eventHandler.processEvent(event);
                                reportLoginStatus = false;
                            }
                        } else
                            eventHandler.processEvent(event);
                    }
                } catch (InterruptedException e) {
                    // Reached when shutdown interrupts a blocked take; the loop condition then
                    // decides whether the thread stops.
                    e.printStackTrace();
                }
            }
        }

        public void shutdown() {
            try {
                runFlag.set(false);
                interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs the stanza callback on its own thread, so a slow handler fills inStanzas instead of
     * stalling the socket read; submitIncomingStanza supplies the back-pressure when the queue
     * grows.
     */
    public class DispatchStanzasThread extends Thread {
        private AtomicBoolean runFlag = new AtomicBoolean(true);

        @Override
        public void run() {
            for (; runFlag.get(); ) {
                try {
                    // Blocks until the reader or _debug_simulateIncomingStanza queues a stanza;
                    // stanzas are handled one at a time in arrival order.
                    IncomingStanza stanza = (IncomingStanza) inStanzas.take();

                    if (stanzaHandler != null) {
                        TTLog.v("L1-L2", "<..L1:UL=" + stanza.getStanzaType() + ":id=" + stanza.getId());
                        // Times the handler call in milliseconds for the TTMT log, e.g. t1=1000
                        // and t2=1035 logs mSec=35.
                        long t1 = new java.util.Date().getTime();
                        stanzaHandler.processStanza(stanza);
                        long t2 = new java.util.Date().getTime();
                        TTLog.v("TTMT", "inStanzas XMPP:" + stanza.getShortId() + " <<< s=" + stanza.getStanzaType() + ":mSec=" + (t2 - t1)
                                + ":" + stanza.getLogData());
                    }
                } catch (InterruptedException e) {

                }
            }
        }

        public void shutdown() {
            try {
                runFlag.set(false);
                interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Supervisor loop that owns reconnection: each pass sleeps for a time that depends on the
     * current versus desired state and then acts on any difference, and the other threads wake it
     * early with interrupt after they change either state.
     */
    public class ControlThread extends Thread {
        private AtomicBoolean runFlag = new AtomicBoolean(true);

        @Override
        public void run() {
            while (runFlag.get()) {

                if (stickyStanza != null) {
                }

                // Despite its name, this is true whenever the actual state already equals the
                // target, which includes the case where both are DISCONNECTED.
                boolean isConnected = desiredState == xmppContext.getStateId() ? true : false;

                int sleepTime = 2000; // def to 2s
                if (isConnected) {
                    // Connected as intended: connect() is called again every 10 s pass, and the
                    // ping clock is checked; e.g. with the last iq at t=0, a check at t=45000
                    // finds 45000 > 40000 and drops the link.
                    if (xmppContext.getStateId() == XmppState.XMPP_STATE_CONNECTED) {
                        xmppContext.connect();

                        sleepTime = 10000;

                        long now = new Date().getTime();
                        if (now - pingResponseTime > 40000) {
                            TTLog.v("ping timeout - declare conn lost");
                            xmppContext.setDisconnectReason("ping timeout");
                            xmppContext.changeState(xmppContext.getXmppStateDisconnected());
                            // Interrupting itself sets this thread's own interrupt flag, so the
                            // sleep below throws at once and the reconnect check runs in the same
                            // pass instead of 10 s later.
                            if (controlThread != null)
                                controlThread.interrupt();
                        }

                    } else {
                        // Idle in the intended non-connected state: sleeps 1800000 ms (30 minutes)
                        // and relies on prepareConnect or the reader's interrupts to wake it
                        // sooner.
                        sleepTime = 1800000;
                    }
                } else {
                    // Not yet where it should be: polls every 5 s while fully disconnected and
                    // every 2 s while in a transitional state, so a connect in progress is checked
                    // more often.
                    if (xmppContext.getStateId() == XmppState.XMPP_STATE_DISCONNECTED) {
                        sleepTime = 5000;
                    } else {
                        sleepTime = 2000;
                    }
                }

                // the sleep is cut short when another thread requests a state change
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {

                }

                // Acts only on a mismatch; a failed connect is logged and retried on the next
                // pass, which after a failure lands in the 5 s or 2 s branch.
                if (desiredState != xmppContext.getStateId()) {
                    if (desiredState == XmppState.XMPP_STATE_CONNECTED
                            && xmppContext.getStateId() != XmppState.XMPP_STATE_CONNECTED) {
                        try {
                            xmppContext.connect();
                        } catch (Throwable t) {
                            TTLog.v("Cannot reconnect: " + t);
                            t.printStackTrace();
                        }
                    }

                    if (desiredState == XmppState.XMPP_STATE_DISCONNECTED
                            && xmppContext.getStateId() != XmppState.XMPP_STATE_DISCONNECTED) {
                        xmppContext.disConnect();
                    }
                }

            }
        }

        public void shutdown() {
            try {
                runFlag.set(false);
                interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wraps parsePackets, which returns on stream close, end of document, a read error or a
     * cleared runFlag; each return moves the context to disconnected, and a fresh reader comes
     * from restartReaderThread.
     */
    public class ReaderThread extends Thread {
        private AtomicBoolean runFlag = new AtomicBoolean(true);

        @Override
        public void run() {
            parsePackets(this, runFlag);
        }

        /**
         * parsePackets looks at runFlag only after each parser event, so a reader blocked on the
         * socket ends when the next event arrives or the read fails.
         */
        public void terminateThread() {
            runFlag.set(false);
            interrupt();
        }
    }

    /**
     * Only thread that writes stanzas to the socket; it paces writes with a 10 ms pause and holds
     * queued stanzas back while the context is not CONNECTED.
     */
    public class WriterThread extends Thread {
        private AtomicBoolean runFlag = new AtomicBoolean(true);

        @Override
        public void run() {
            while (runFlag.get()) {
                try {
                    // While not connected, stanzas stay in outStanzas and the thread rechecks
                    // every 2 s, so requests queued during a reconnect go out once the state
                    // becomes CONNECTED.
                    if (xmppContext.getStateId() != XmppState.XMPP_STATE_CONNECTED) {
                        TTLog.v("L1-L2", "IGNORING STANZAS in STATE=" + xmppContext.getStateName());
                        // Thread.interrupted() also clears the interrupt flag; the thread breaks
                        // only when it was interrupted and runFlag is already false, and any other
                        // interrupt is absorbed and the wait continues.
                        if (!Thread.interrupted() || runFlag.get()) {
                            Thread.sleep(2000);
                        } else {
                            break;
                        }
                    } else {

                        OutgoingStanza stanza = (OutgoingStanza) outStanzas.take();
                        TTLog.v("TTMT", "outStanza XMPP:" + stanza.getShortId() + " >>> s=" + stanza.getStanzaType() + ":"
                                + stanza.getLogData());

                        if (!Thread.interrupted() || runFlag.get()) {
                            // encode turns the stanza into wire text and the context writes it on
                            // the current connection; the 10 ms sleep spaces consecutive stanzas.
                            xmppContext.write(stanza.encode());
                            if (!Thread.interrupted() || runFlag.get()) {
                                Thread.sleep(10);
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (InterruptedException ie) {
                    // terminateThread's interrupt ends the thread here; interrupts while runFlag
                    // is still set just restart the loop.
                    if (!runFlag.get()) break;
                }
            }
        }

        public void terminateThread() {
            runFlag.set(false);
            interrupt();
        }
    }

    public boolean isPrimary() {
        return this.isPrimary;
    }

    /**
     * True only in XMPP_STATE_CONNECTED, the same state that lets the writer thread send.
     */
    public boolean isReady() {
        return xmppContext.getStateId() == XmppState.XMPP_STATE_CONNECTED ? true : false;
    }

    /**
     * Signals the reader and drops the reference without waiting for it to finish, so the old
     * thread may still be parsing briefly after this returns.
     */
    public void destroyReaderThread() {

        if (readerThread != null) {
            readerThread.terminateThread();
            readerThread = null;
        }

    }

    /**
     * Any existing reader is stopped first, so at most one ReaderThread is referenced at a time;
     * the new one parses with whatever parser resetParser last installed.
     */
    public void restartReaderThread() {
        if (readerThread != null)
            destroyReaderThread();

        readerThread = new ReaderThread();
        String tname = "XMPP.RD" + readThreadNum + name;
        readThreadNum++;
        readerThread.setName(tname);
        readerThread.start();
    }

    public void destroyWriterThread() {
        if (writerThread != null) {
            writerThread.terminateThread();
            writerThread = null;
        }
    }

    /**
     * Same pattern as restartReaderThread: the old writer is signalled and forgotten, and a newly
     * numbered one starts taking from the shared outStanzas.
     */
    public void restartWriterThread() {
        if (writerThread != null)
            destroyWriterThread();
        writerThread = new WriterThread();
        String tname = "XMPP.WR" + writeThreadNum + name;
        writeThreadNum++;
        writerThread.setName(tname);
        writerThread.start();
    }

    /**
     * Builds the context and the queues before startAllThreads so the new threads never see null
     * queues; reader and writer threads are not created here but by restartReaderThread and
     * restartWriterThread.
     */
    public XmppConnection(boolean isPrimary) {
        this.isPrimary = isPrimary;
        if (isPrimary)
            name = "A";
        else
            name = "B";

        this.xmppContext = new XmppContext();
        // Hands the context a back-reference to this connection before any thread starts using it.
        this.xmppContext.init(this);

        this.outStanzas = new LinkedBlockingQueue<Stanza>();
        this.inStanzas = new LinkedBlockingQueue<Stanza>();
        this.eventQueue = new LinkedBlockingQueue<XmppService.XMPP_EVENT>();

        startAllThreads();

        desiredState = XmppState.XMPP_STATE_DISCONNECTED;
    }

    /**
     * Starts the control and both dispatch threads; it is called from the constructor and again
     * when a connect request follows shutdown, and it never creates reader or writer threads.
     */
    private void startAllThreads() {

        controlThread = new ControlThread();
        controlThread.setName("XMPP.ControlThread" + name);
        controlThread.start();

        dispatchStanzasThread = new DispatchStanzasThread();
        dispatchStanzasThread.setName("XMPP.DispatchStanzasThread" + name);
        dispatchStanzasThread.start();

        dispatchEventsThread = new DispatchEventsThread();
        dispatchEventsThread.setName("XMPP.DispatchEventsThread" + name);
        dispatchEventsThread.start();
    }

    /**
     * True while a login request is still waiting for its LOGIN_SUCCESS or LOGIN_FAILURE to be
     * dispatched.
     */
    public boolean doingLogin() {
        return reportLoginStatus;
    }

    /**
     * Shared tail of login and setDesiredNetworkStateAsConnected: reads tts, so setContext must
     * have been called first, stores the credentials with the endpoint host and port, and then
     * flips desiredState so the control thread starts connecting.
     */
    private void prepareConnect(String xmppUsername, String password, String resource) {

        UserSettingsManager pm = tts.userSettingsManager;

        TTClientInfo.i().getServerVersionToConnectTo(tts);

        // Both host fields take the endpoint from NetworkFactory; only primaryServer is passed to
        // the context.
        primaryServer = NetworkFactory.getInstance().get_API_ENDPOINT_XMPP();
        secondaryServer = NetworkFactory.getInstance().get_API_ENDPOINT_XMPP();

        TTLog.v("Socket preferred hosts: " + primaryServer + ", " + secondaryServer);

        xmppContext.setLoginCredentials(xmppUsername, password, resource, primaryServer, port);

        TTLog.v("SYS", "L1:pri=" + primaryServer + " port=" + port);

        // The target is set before the interrupt so the woken control thread sees the new state;
        // without the interrupt it could sit in its 30 minute idle sleep before connecting.
        this.desiredState = XmppState.XMPP_STATE_CONNECTED;
        if (controlThread != null) {
            controlThread.interrupt(); // get the ball rolling
        }
    }

    @Override
    public void login(String xmppUsername, String xmppPassword, String resource) {
        TTLog.v("L1-L2", "L1: rcvd login request");

        // A login after shutdown restarts every thread, because shutdown left none running.
        if (inShutdown) {
            inShutdown = false;
            restartReaderThread();
            restartWriterThread();
            startAllThreads();
        }

        TTLog.v("SYS", "L1:Login:tok=" + xmppUsername + " res=" + resource);

        // An already authenticated session skips reconnecting and just reports LOGIN_SUCCESS
        // again.
        if (xmppContext.isSessionAuthenticated()) {
            TTLog.v("Already logged in; skipping");
            reportEvent(XMPP_EVENT.LOGIN_SUCCESS);
        } else {
            // Set before prepareConnect wakes the control thread, so the login outcome raised by
            // that connection cannot reach the dispatcher while the flag is still false.
            this.reportLoginStatus = true;

            xmppContext.setJID(resource);
            prepareConnect(xmppUsername, xmppPassword, resource);

        }
    }

    public String getPrimaryServer() {
        return this.primaryServer;
    }

    public InputStream getInputStream() {
        return xmppContext.is;
    }

    public int getDesiredState() {
        return desiredState;
    }

    /**
     * Blocks the caller until the stanza is queued, retrying every 10 ms and ignoring interrupts;
     * with simulateTimeout set, the stanza is discarded instead.
     */
    private void sendStanza(Stanza outStanza) {
        boolean status;

        if (!simulateTimeout) {
            do {
                if (!(status = outStanzas.offer(outStanza))) {
                    TTLog.v("L1-L2", "submitIncomingStanza offer failed - retry");
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                }
            } while (status == false);
        }
    }

    /**
     * High-water mark for inStanzas that starts the back-pressure in submitIncomingStanza.
     */
    public static final int maxIncomingStanzaQSize = 32;

    /**
     * Called on the reader thread, so while the queue is over its limit, the reader sleeps and no
     * more socket data is parsed. Example: at 33 queued items the flag is set and each pass sleeps
     * 33*4 = 132 ms, and as the dispatcher drains the queue, the sleeps shrink until it holds one
     * item or none and the stanza is offered.
     */
    public void submitIncomingStanza(Stanza inStanza) {
        boolean status = false;
        do {
            int qsize = inStanzas.size();

            if (!inWaitForLowMark && qsize > maxIncomingStanzaQSize) {
                inWaitForLowMark = true;
            }
            // The low mark is one item, not zero, so the reader resumes just before the dispatcher
            // runs dry.
            if (inWaitForLowMark && qsize <= 1) {
                inWaitForLowMark = false;
            }

            if (!inWaitForLowMark) {
                if (!(status = inStanzas.offer(inStanza))) {
                    TTLog.v("L1-L2", "submitIncomingStanza offer failed - retry");
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                } else {
                    // trigger thread
                    if (dispatchStanzasThread != null)
                        dispatchStanzasThread.interrupt();
                }
            } else {
                try {
                    // Sleep grows with the backlog, 4 ms per queued stanza, and is at least 8 ms
                    // here because a queue of one item or less would already have cleared the
                    // flag.
                    Thread.sleep(qsize * 4);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } while (status == false);
    }

    @Override
    public void registerStanzaHandler(XmppService.XmppCallback cbk) {
        // Only one stanza callback is held; a later registration replaces the earlier one.
        this.stanzaHandler = cbk;
    }

    @Override
    public void registerNetworkStatusHandler(XmppService.XmppCallback cbk) {
        this.eventHandler = cbk;
    }

    /**
     * Writes every text child before any element child, so mixed content loses its order; each
     * nested element starts on a new line indented two spaces per level. Example: an element a
     * with attribute x='1', text "hi" and an empty child b renders as "<a x='1'>hi", newline, then
     * "  <b></b></a>".
     */
    private static void prettyPrint(XmlNode xml, StringBuffer b, int indent) {
        if (indent != 0) {
            b.append("\n");
            for (int ii = 0; ii < indent; ii++)
                b.append("  ");
        }

        b.append("<" + xml.getLocalName());
        if (xml.getNamespaceUri() != null) {
            b.append(" xmlns='" + xml.getNamespaceUri() + "'");
        }
        int ii;
        if (xml.getAttributeCount() == 0) {
            b.append(">");
        } else {
            for (ii = 0; ii < xml.getAttributeCount(); ii++) {
                b.append(" " + xml.getAttributeLocalName(ii) + "='" + xml.getAttributeValue(ii) + "'");
            }
            b.append(">");
        }

        for (ii = 0; ii < xml.getChildrenCount(); ii++) {
            if (xml.getChildAt(ii) instanceof String) {
                b.append(((String) xml.getChildAt(ii)));
            }
        }
        for (ii = 0; ii < xml.getChildrenCount(); ii++) {
            if (xml.getChildAt(ii) instanceof XmlNode) {
                prettyPrint((XmlNode) xml.getChildAt(ii), b, indent + 1);
            }
        }

        b.append("</" + xml.getLocalName() + ">");
    }

    /**
     * Entry point for logging a parsed node; starts at depth zero, so no leading newline is
     * written.
     */
    public static String prettyPrint(XmlNode xml) {
        StringBuffer b = new StringBuffer();
        XmppConnection.prettyPrint(xml, b, 0);
        return b.toString();
    }

    /**
     * Must be called with the parser on a START_TAG; readNode consumes that element and its whole
     * subtree into a fresh node and leaves the parser on its end tag. The "debug" prefix is
     * declared on every node before reading.
     */
    private org.gjt.xpp.XmlNode readXML() throws XmlPullParserException, IOException {
        org.gjt.xpp.XmlNode dom = factory.newNode();
        dom.addNamespaceDeclaration("debug", "http://xmpp.example/debug");
        xpp.readNode(dom);
        if (Debug.xmpp) {
        }
        return dom;
    }

    /**
     * Reads only the start tag; the stream element stays open for the whole session, so reading
     * its subtree would swallow every later stanza.
     */
    private org.gjt.xpp.XmlNode readXMLWithoutChildren() throws XmlPullParserException, IOException {
        org.gjt.xpp.XmlNode dom = factory.newNode();
        dom.addNamespaceDeclaration("debug", "http://xmpp.example/debug");
        xpp.readNodeWithoutChildren(dom);
        return dom;
    }

    private void releaseConnectionWait() {
    }

    /**
     * Builds the acknowledgement for an incoming stanza: null for one that is already a result,
     * otherwise an iq of type result that echoes the id and default namespace. It is addressed
     * back to the sender only when both the from attribute and the context's username are known;
     * otherwise to and from are left off.
     */
    public String getResultXML(XmlNode iqXML) {
        String iqType = iqXML.getAttributeValueFromRawName("type");
        String xmlChildNamespace = iqXML.getDefaultNamespaceUri();

        String ret = null;

        if (iqType.equalsIgnoreCase("result"))
            ret = null;
        else {
            String to = iqXML.getAttributeValueFromRawName("from");
            String from = xmppContext.getUsername();
            if (to != null && from != null) {
                Xml w = new Xml("iq",
                        new XmlAttr[]{
                                new XmlAttr("to", to),
                                new XmlAttr("from", from),
                                new XmlAttr("xmlns", xmlChildNamespace),
                                new XmlAttr("type", "result"),
                                new XmlAttr("id", iqXML.getAttributeValueFromRawName("id"))
                        });
                ret = w.render();
            } else {
                Xml w = new Xml("iq",
                        new XmlAttr[]{
                                new XmlAttr("type", "result"),
                                new XmlAttr("xmlns", xmlChildNamespace),
                                new XmlAttr("id", iqXML.getAttributeValueFromRawName("id"))
                        });
                ret = w.render();
            }
        }
        return ret;
    }

    /**
     * Picks the namespace to match the same way for every set: an iq with exactly one element
     * child uses that child's namespace, a single text child leaves it empty, and any other child
     * count uses the iq's default namespace. The matching stanza class then decodes the whole iq,
     * not just the child, and is queued; unmatched namespaces are logged and dropped.
     */
    private void parseIQTypeSet(XmlNode xml) throws IOException {
        String id = xml.getAttributeValueFromRawName("id");
        String type = xml.getAttributeValueFromRawName("type");
        String stanzaNamespace = xml.getNamespaceUri();

        String namespace = "";
        if (xml.getChildrenCount() == 1) {
            Object o = xml.getChildAt(0);
            if (o instanceof XmlNode) {
                XmlNode childStanza = (XmlNode) o;
                namespace = childStanza.getNamespaceUri();
                childStanza.getLocalName();
            }
        } else {
            namespace = xml.getDefaultNamespaceUri();
        }

        // Matching uses exact equals, so "solmero:iq:message:status" never reaches the
        // "solmero:iq:message" branch, and the order of these branches does not change the
        // outcome.
        if ("solmero:iq:reconnect".equals(namespace)) {
            IncomingIQSet_Reconnect inStanza = new IncomingIQSet_Reconnect();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:remote_wipe".equals(namespace)) {
            IncomingIQSet_RemoteWipe inStanza = new IncomingIQSet_RemoteWipe();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message:status".equals(namespace)) {
            IncomingIQSet_MessageStatus inStanza = new IncomingIQSet_MessageStatus();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:messages:status".equals(namespace)) {
            IncomingIQSet_BatchMessageStatus inStanza = new IncomingIQSet_BatchMessageStatus();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:group:message:status".equals(namespace)) {
            IncomingIQSet_GroupMessageStatus inStanza = new IncomingIQSet_GroupMessageStatus();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message:is_typing".equals(namespace)) {
            IncomingIQSet_IsTyping inStanza = new IncomingIQSet_IsTyping();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:validated".equals(namespace)) {
            IncomingIQSet_SmsValidated inStanza = new IncomingIQSet_SmsValidated();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:bang".equals(namespace)) {
            IncomingIQSet_Bang inStanza = new IncomingIQSet_Bang();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:group:message".equals(namespace)) {
            IncomingIQSet_GroupMessage inStanza = new IncomingIQSet_GroupMessage();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:client_advisory".equals(namespace)) {
            IncomingIQSet_ClientAdvisory inStanza = new IncomingIQSet_ClientAdvisory();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:friends".equals(namespace)) {
            IncomingIQSet_Friends inStanza = new IncomingIQSet_Friends();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:update".equals(namespace)) {
            IncomingIQSet_Update inStanza = new IncomingIQSet_Update();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message".equals(namespace)) {
            IncomingIQSet_Message inStanza = new IncomingIQSet_Message();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:presence".equals(namespace)) {
            IncomingIQSet_Presence inStanza = new IncomingIQSet_Presence();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:entity:account:settings".equals(namespace)) {
            IncomingIQSet_AccountSettings inStanza = new IncomingIQSet_AccountSettings();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:addressbook:joined".equals(namespace)) {
            TTLog.v("ADDRBK", "xmppconnection GOT STANZA=" + namespace);
            IncomingIQSet_AddressBookJoined inStanza = new IncomingIQSet_AddressBookJoined();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:addressbook:matches".equals(namespace)) {
            TTLog.v("ADDRBK", "xmppconnection GOT STANZA=" + namespace);
            IncomingIQSet_AddressBookMatches inStanza = new IncomingIQSet_AddressBookMatches();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else {
            TTLog.v("==============[ DANGER WILL ROBINSON! ][SET]==============");
            TTLog.v("TTERR", "==============[ DANGER WILL ROBINSON! ][SET]==============");
            TTLog.v(id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
            TTLog.v("TTERR", id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
        }

    }

    /**
     * Some branches match the child namespace and others the iq's own namespace, so order matters.
     * For example, organization:leave and distribution_list:details are matched by the iq
     * namespace before the later child-namespace checks. A solmero:entity:organization child
     * under any other iq namespace creates nothing and logs nothing.
     */
    private void parseIQTypeResult(org.gjt.xpp.XmlNode xml) throws IOException {
        String id = xml.getAttributeValueFromRawName("id");
        String type = xml.getAttributeValueFromRawName("type");

        String stanzaNamespace = xml.getNamespaceUri();

        String namespace = "";
        if (xml.getChildrenCount() == 1) {
            Object o = xml.getChildAt(0);
            if (o instanceof org.gjt.xpp.XmlNode) {
                XmlNode childStanza = (XmlNode) o;
                namespace = childStanza.getNamespaceUri();
                childStanza.getLocalName();
            }
        } else {
            namespace = xml.getDefaultNamespaceUri();
        }

        // Namespace here is the child's, or the iq default, chosen exactly as in parseIQTypeSet,
        // while stanzaNamespace is the iq element's own namespace.
        if ("solmero:iq:friends:block".equals(namespace)) {
            IncomingIQResult_AccountBlock inStanza = new IncomingIQResult_AccountBlock();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:entity:organization".equals(namespace)) {
            if ("solmero:iq:organization:join".equals(stanzaNamespace)) {
                IncomingIQResult_OrganizationJoin inStanza = new IncomingIQResult_OrganizationJoin();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else if ("solmero:iq:organization".equals(stanzaNamespace)) {
                IncomingIQResult_OrgSettings inStanza = new IncomingIQResult_OrgSettings();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            }
        } else if ("solmero:iq:organization:leave".equals(stanzaNamespace)) {
            IncomingIQResult_OrganizationLeave inStanza = new IncomingIQResult_OrganizationLeave();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:distribution_list:details".equals(stanzaNamespace)) {
            // The constructor flag tells the details stanza it came from a distribution list
            // query; account lookup and account details below pass false.
            IncomingIQResult_AccountDetails inStanza = new IncomingIQResult_AccountDetails(true);
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:entity:collection".equals(namespace)) {
            if ("solmero:iq:friends".equals(stanzaNamespace)) {
                IncomingIQResult_Friends inStanza = new IncomingIQResult_Friends();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else if ("solmero:iq:account:lookup".equals(stanzaNamespace)) {
                IncomingIQResult_AccountDetails inStanza = new IncomingIQResult_AccountDetails(false);
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else if ("solmero:iq:account:details".equals(stanzaNamespace)) {
                IncomingIQResult_AccountDetails inStanza = new IncomingIQResult_AccountDetails(false);
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else if ("solmero:iq:group:details".equals(stanzaNamespace)) {
                IncomingIQResult_GroupDetails inStanza = new IncomingIQResult_GroupDetails();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else if ("solmero:iq:account:search".equals(stanzaNamespace)) {
                IncomingIQResult_AccountSearch inStanza = new IncomingIQResult_AccountSearch();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else {
                TTLog.v("==============[ DANGER WILL ROBINSON! ][COLLECTION]==============");
                TTLog.v("TTERR", "==============[ DANGER WILL ROBINSON! ][COLLECTION]==============");
                TTLog.v(id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
                TTLog.v("TTERR", id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
            }
        } else if ("solmero:entity:account:settings".equals(namespace)) {
            IncomingIQResult_AccountSettings inStanza = new IncomingIQResult_AccountSettings();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:logout".equals(namespace)) {
            IncomingIQResult_Logout inStanza = new IncomingIQResult_Logout();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:friends".equals(namespace)) {
            IncomingIQResult_Friends inStanza = new IncomingIQResult_Friends();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:account:password".equals(namespace)) {
            IncomingIQResult_Password inStanza = new IncomingIQResult_Password();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:entity:group".equals(namespace)) {
            IncomingIQResult_GroupDetails inStanza = new IncomingIQResult_GroupDetails();
            inStanza.setType(type);
            inStanza.setId(id);
            // Group details from a bare group entity use decodeEntitGroupy rather than decode,
            // unlike the collection route that builds the same class.
            inStanza.decodeEntitGroupy(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message".equals(namespace)) {
            // A message result under the forward iq namespace becomes a forward result; every
            // other message result becomes a plain message result.
            if ("solmero:iq:message:forward".equals(stanzaNamespace)) {
                IncomingIQResult_MessageForward inStanza = new IncomingIQResult_MessageForward();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            } else {
                IncomingIQResult_Message inStanza = new IncomingIQResult_Message();
                inStanza.setType(type);
                inStanza.setId(id);
                inStanza.decode(xml);
                this.submitIncomingStanza(inStanza);
            }
        } else if ("solmero:iq:account:dnd".equals(namespace)) {
            IncomingIQResult_DoNotDisturb inStanza = new IncomingIQResult_DoNotDisturb();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message:status".equals(namespace)) {
            IncomingIQResult_MessageStatus inStanza = new IncomingIQResult_MessageStatus();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:messages:status".equals(namespace)) {
            IncomingIQRes_BatchMessageStatus inStanza = new IncomingIQRes_BatchMessageStatus();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message:is_typing".equals(namespace)) {
            // Typing results carry no payload worth a class of their own, so the generic result is
            // tagged with the IS_TYPING stanza type for the handler to tell apart.
            IncomingIQResult_Generic inStanza = new IncomingIQResult_Generic(Stanza.STANZA_TYPE.IN_IQ_RES_IS_TYPING);
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:group:message".equals(namespace)) {
            IncomingIQResult_GroupMessage inStanza = new IncomingIQResult_GroupMessage();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:message:hide".equals(namespace)) {
            // Hide results reuse the group message result class.
            IncomingIQResult_GroupMessage inStanza = new IncomingIQResult_GroupMessage();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else if ("solmero:iq:session:api_key".equals(namespace)) {
            IncomingIQResult_ApiKey inStanza = new IncomingIQResult_ApiKey();
            inStanza.setType(type);
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else {
            TTLog.v("==============[ DANGER WILL ROBINSON! ][RESULT]==============");
            TTLog.v("TTERR", "==============[ DANGER WILL ROBINSON! ][RESULT]==============");
            TTLog.v(id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
            TTLog.v("TTERR", id + ":No stanza object created... namespace=" + namespace + "  parentnamespace=" + stanzaNamespace);
        }

    }

    /**
     * Every iq of type error becomes one IncomingIQError_Generic that decodes the whole iq,
     * whatever its namespace.
     */
    private void parseIQTypeError(org.gjt.xpp.XmlNode xml) throws IOException {
        String id = xml.getAttributeValueFromRawName("id");
        String type = xml.getAttributeValueFromRawName("type");

        xml.getNamespaceUri();

        if (xml.getChildrenCount() == 1) {
            Object o = xml.getChildAt(0);
            if (o instanceof org.gjt.xpp.XmlNode) {
                XmlNode childStanza = (XmlNode) o;
                childStanza.getNamespaceUri();
                childStanza.getLocalName();
            }
        } else {
            xml.getDefaultNamespaceUri();
        }
        IncomingIQError_Generic inStanza = new IncomingIQError_Generic();
        inStanza.setType(type);
        inStanza.setId(id);
        inStanza.decode(xml);
        this.submitIncomingStanza(inStanza);

    }

    /**
     * Routes one parsed iq: session setup namespaces go straight to the context, push credential
     * requests are queued as a get, and everything else is split by type into the result, set and
     * error parsers. A null node is ignored.
     */
    private void parseIQ(org.gjt.xpp.XmlNode xml) throws IOException {

        if (xml == null)
            return;

        String id = xml.getAttributeValueFromRawName("id");
        String type = xml.getAttributeValueFromRawName("type");

        xml.getNamespaceUri();

        String namespace = "";
        if (xml.getChildrenCount() == 1) {
            Object o = xml.getChildAt(0);
            if (o instanceof org.gjt.xpp.XmlNode) {
                XmlNode childStanza = (XmlNode) o;
                namespace = childStanza.getNamespaceUri();
                childStanza.getLocalName();
            }
        } else {
            namespace = xml.getDefaultNamespaceUri();
        }

        TTLog.v("XXNAMESPACE: " + namespace);

        // Any iq counts as a sign of life, so the control thread's 40 s ping check stays quiet as
        // long as traffic of any kind arrives.
        pingResponseTime = new Date().getTime();

        if ("urn:xmpp:ping".equals(namespace)) {
            // pings only refresh pingResponseTime
        } else if ("urn:ietf:params:xml:ns:xmpp-bind".equals(namespace)) {
            IncomingIQResult_Bind inStanza = new IncomingIQResult_Bind();
            inStanza.decode(xml);
            xmppContext.processStanza(inStanza);
        } else if ("urn:ietf:params:xml:ns:xmpp-session".equals(namespace)) {
            xmppContext.processEvent(XMPP_EVENT._START_SESSION);
        } else if ("solmero:iq:push:credentials:requested".equals(namespace)) {
            IncomingIQGet_PushId inStanza = new IncomingIQGet_PushId();
            // The type is forced to "get" whatever the attribute says, and the stanza goes to the
            // stanza handler like other incoming requests.
            inStanza.setType("get");
            inStanza.setId(id);
            inStanza.decode(xml);
            this.submitIncomingStanza(inStanza);
        } else {
            // A missing type attribute throws here, and parsePackets logs it and moves on to the
            // next stanza; a type such as get is ignored.
            if (type.equalsIgnoreCase("result")) {
                parseIQTypeResult(xml);
            } else if (type.equalsIgnoreCase("set")) {
                parseIQTypeSet(xml);
            } else if (type.equalsIgnoreCase("error")) {
                parseIQTypeError(xml);
            }
        }
    }


    /**
     * Reader loop that owns the parser: each top-level start tag is either read whole, or read as
     * a start tag only for the stream element, and then routed. A closing stream tag, end of
     * document, a cleared runFlag or any throwable ends the loop with the context disconnected and
     * the control thread woken to reconnect.
     */
    protected void parsePackets(Thread thread, AtomicBoolean runFlag) {
        try {
            int eventType;

            eventType = xpp.next();
            while (true) {
                if (eventType == org.gjt.xpp.XmlPullParser.END_TAG) {
                    TTLog.v("DEBUG XML node endtag " + xpp.getLocalName());
                    // Server closed the stream: the reason is recorded for reportEvent and the
                    // control thread is woken so it can reconnect at once.
                    if ("stream".equals(xpp.getLocalName())) {
                        TTLog.v("GOT CLOSE STREAM, shutting down");
                        xmppContext.setDisconnectReason("server_closed_stream");
                        xmppContext.changeState(xmppContext.getXmppStateDisconnected());

                        if (controlThread != null)
                            controlThread.interrupt();
                        // soft disconnect
                        return;
                    }
                }

                if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "iq".equals(xpp.getLocalName())) {
                    // Per-stanza try: a malformed or unexpected iq is logged and skipped, so one
                    // bad iq does not end the session.
                    try {
                        XmlNode iq = readXML();
                        parseIQ(iq);
                    } catch (Exception e) {
                        TTLog.v("TTERR", "L1:IQ PARSING ERROR");
                        e.printStackTrace();
                    }
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "stream".equals(xpp.getLocalName())) {
                    org.gjt.xpp.XmlNode stream = readXMLWithoutChildren();
                    xmppContext.processEvent(XMPP_EVENT._STREAM_STANZA_RCVD_FROM_SERVER);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "features".equals(xpp.getLocalName())) {
                    XmlNode node = readXML();
                    xmppContext.processEvent(XMPP_EVENT._FEATURES_STANZA_RCVD_FROM_SERVER);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "proceed".equals(xpp.getLocalName())) {
                    XmlNode node = readXML();
                    Thread.sleep(10);
                    xmppContext.processEvent(XMPP_EVENT._PROCEED_STANZA_RCVD_FROM_SERVER);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "error".equals(xpp.getLocalName())) {
                    // The error element is not read as a node; the loop moves on into its content
                    // while the context disconnects and the event reaches the handler.
                    xmppContext.disConnect();
                    reportEvent(XMPP_EVENT.CLIENT_DISCONNECT);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "presence".equals(xpp.getLocalName())) {
                    // Presence is decoded with the presence set class and acknowledged: the stanza
                    // is queued for the handler first, then the result reply built by getResultXML
                    // is queued for the writer.
                    org.gjt.xpp.XmlNode xml = readXML();
                    IncomingIQSet_Presence inStanza = new IncomingIQSet_Presence();
                    inStanza.decode(xml);
                    OutgoingIQResult outStanza = new OutgoingIQResult();
                    outStanza.setResultXml(getResultXML(xml));
                    this.submitIncomingStanza(inStanza);
                    sendStanza(outStanza);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "failure".equals(xpp.getLocalName())) {
                    org.gjt.xpp.XmlNode failure = readXML();
                    // Failed authentication moves the context into its close-connection logout
                    // state and reports LOGIN_FAILURE, which reaches the handler only while a
                    // login request is pending.
                    xmppContext.changeState(xmppContext.getXmppStateLogout_3_CloseConnection());
                    reportEvent(XMPP_EVENT.LOGIN_FAILURE);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "challenge".equals(xpp.getLocalName())) {
                    // Challenge and compressed elements are read and discarded so the parser stays
                    // aligned on the next top-level element.
                    org.gjt.xpp.XmlNode challenge = readXML();
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "success".equals(xpp.getLocalName())) {
                    XmlNode node = readXML();
                    xmppContext.processEvent(XMPP_EVENT._SUCCESS_STANZA_RCVD_FROM_SERVER);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "compressed".equals(xpp.getLocalName())) {
                    org.gjt.xpp.XmlNode compressed = readXML();
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG && "bootstrap".equals(xpp.getLocalName())) {
                    IncomingBootstrap inStanza = new IncomingBootstrap();
                    inStanza.decode(readXML());
                    xmppContext.processStanza(inStanza);
                } else if (eventType == org.gjt.xpp.XmlPullParser.START_TAG) {
                    // Any other top-level element is consumed whole, so its children are never
                    // mistaken for stanzas.
                    readXML(); // swallow unknown block
                }
                eventType = xpp.next();
                // runFlag is checked only here, after the next parser event has been read, so a
                // stop request takes effect when data or end of stream arrives.
                if (!runFlag.get() || eventType == org.gjt.xpp.XmlPullParser.END_DOCUMENT) {
                    // hard disconnect
                    xmppContext.changeState(xmppContext.getXmppStateDisconnected());
                    if (controlThread != null)
                        controlThread.interrupt();
                    return;

                }
            }
        } catch (Throwable t) {
            if (t == null) {
                xmppContext.changeState(xmppContext.getXmppStateDisconnected());
                if (controlThread != null)
                    controlThread.interrupt();
            } else {
                // The reason records the throwable's class, e.g.
                // "read_exception_java.net.SocketException", and the log tags 111, 222, 333 and
                // 000 tell tokenizer, parser, parser runtime and other failures apart.
                xmppContext.setDisconnectReason("read_exception_" + t.getClass().getName());
                if (t instanceof TokenizerException) {
                    TokenizerException tokexcp = (TokenizerException) t;
                    TTLog.v("L1-L2", "read_exception_111" + t.getClass().getName() + " msg=" + tokexcp.getMessage());
                } else if (t instanceof XmlPullParserException) {
                    XmlPullParserException tokexcp = (XmlPullParserException) t;
                    TTLog.v("L1-L2", "read_exception_222" + t.getClass().getName() + " msg=" + tokexcp.getMessage());
                } else if (t instanceof PullParserRuntimeException) {
                    PullParserRuntimeException tokexcp = (PullParserRuntimeException) t;
                    TTLog.v("L1-L2", "read_exception_333" + t.getClass().getName() + " msg=" + tokexcp.getMessage());
                } else {
                    TTLog.v("L1-L2", "read_exception_000" + t.getClass().getName());
                    t.printStackTrace();
                }

                // The flag is cleared so this reader counts as finished before the state change,
                // and the control thread is woken to reconnect.
                runFlag.set(false);
                // now just do a soft disconnect
                xmppContext.changeState(xmppContext.getXmppStateDisconnected());
                if (controlThread != null)
                    controlThread.interrupt();
            }
        }
    }

    /**
     * Builds a namespace-aware parser over the context's streamReader and refreshes the context's
     * raw input stream; parsePackets pulls from this parser, so it needs to run for each new
     * stream before reading starts. A parser creation failure is only logged and leaves the old
     * parser in place.
     */
    public void resetParser() {
        try {
            TTLog.v("L1-L2", "L1:*******getting new parser********");
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            xpp = factory.newPullParser();
            xpp.setInput((xmppContext.streamReader));

            xmppContext.is = xmppContext.connection.getInputStream();

        } catch (XmlPullParserException e) {
            TTLog.v("L1:Error creating pull parser: " + e);
            e.printStackTrace();
        }
    }

    /**
     * The served pull parser (org.gjt.xpp) has no fast-connect setting, so the parser is used as
     * it is; the switch is only logged.
     */
    public void setFastconnect(boolean fastConnect) {

        TTLog.v("L1-L2", "L1:fastconnect=" + fastConnect);

    }

    /**
     * Enqueues an event for the event callback after two side effects: CONNECTION_LOST is
     * classified into disconnectType, and successful (re)connections restart the ping clock.
     */
    public void reportEvent(XMPP_EVENT event) {
        try {
            // try to determine why we got disconnected
            if (event == XMPP_EVENT.CONNECTION_LOST) {
                // Classification example: a loss after a user request is NORMAL; otherwise a
                // successful probe means the internet works but the chat server does not
                // (NO_CONNECTIVITY_TO_TT), and a failed probe means NO_CONNECTIVITY_TO_INTERNET.
                // The probe can hold the caller for up to 3 s connect plus 5 s read.
                if (desiredState == XmppState.XMPP_STATE_DISCONNECTED)
                    disconnectType = SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE.NORMAL;
                else if (canWeConnectToGoogle())
                    disconnectType = SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE.NO_CONNECTIVITY_TO_TT;
                else
                    disconnectType = SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE.NO_CONNECTIVITY_TO_INTERNET;
            }

            if (event == XMPP_EVENT.LOGIN_SUCCESS || event == XMPP_EVENT.CONNECTION_REESTABLISHED) {
                // Without this reset, the first ping check after a long disconnect would compare
                // against a stale time and drop the new connection at once.
                pingResponseTime = new Date().getTime();
            }

            // put on the unbounded queue does not wait for space; delivery happens later on
            // DispatchEventsThread.
            eventQueue.put(event);

            TTLog.v("xmpp", "L1:reporting event=" + event);

        } catch (InterruptedException e) {
        }
    }

    /**
     * Once the context reports a switch to TLS, the session is marked encrypted and a new stream
     * start is queued, because XMPP restarts the stream after TLS is negotiated.
     */
    public void secureConnection() throws IOException, XmppConnectionException {
        TTLog.v("XXX start encrypt");
        if (xmppContext.switchToSecureConnection()) {
            xmppContext.setSessionEncrypted(true);

            Outgoing_StartStream outStanza = new Outgoing_StartStream();
            this.sendStanza(outStanza);
        }
    }

    @Override
    public String getToken() {
        return xmppContext.getToken();
    }

    @Override
    public String getPassword() {
        return xmppContext.getXmppPassword();
    }

    @Override
    public String getResource() {
        return xmppContext.getResource();
    }

    @Override
    public String nextID() {
        return this.xmppContext.nextID();
    }

    public String getSecondaryServer() {
        return secondaryServer;
    }

    public void setPrimaryServer(String p) {
        this.primaryServer = p;
    }

    public void setSecondaryServer(String s) {
        this.secondaryServer = s;
    }


    public String getServerName() {
        return serverName;
    }

    /**
     * Clears the queues first so pending stanzas and events are dropped rather than delivered,
     * then stops all five threads and sets inShutdown so the next connect request rebuilds them.
     * It leaves desiredState and the context's connection untouched.
     */
    public void shutdown(){
        TTLog.v("xmpp", "L1:**********SHUTDOWN************");
        outStanzas.clear();
        inStanzas.clear();
        eventQueue.clear();

        destroyReaderThread();
        destroyWriterThread();
        if (dispatchStanzasThread != null) {
            dispatchStanzasThread.shutdown();
            dispatchStanzasThread = null;
        }
        if (dispatchEventsThread != null) {
            dispatchEventsThread.shutdown();
            dispatchEventsThread = null;
        }
        if (controlThread != null) {
            controlThread.shutdown();
            controlThread = null;
        }
        inShutdown = true;
    }



    /**
     * True makes sendStanza discard outgoing stanzas until it is set back to false.
     */
    public void setSimulateTimeout(boolean setTo) {
        simulateTimeout = setTo;
    }

    public boolean getSimulateTimeout() {
        return simulateTimeout;
    }


    /**
     * Connects like login but with reportLoginStatus cleared, so the login outcome is never
     * forwarded to the event handler. It returns early when the target is already CONNECTED,
     * leaving any reconnection to the control thread.
     */
    @Override
    public void setDesiredNetworkStateAsConnected(String token, String password, String jid) {

        TTLog.v("L1CONN", "setDesiredNetworkStateAsConnected:   1111111111111111111111111");

        if (inShutdown) {
            inShutdown = false;
            restartReaderThread();
            restartWriterThread();
            startAllThreads();
        }

        if (desiredState == XmppState.XMPP_STATE_CONNECTED) {
            TTLog.v("L1-L2", "L1:setDesiredNetworkStateAsConnected: same state: skipping");
        } else {
            this.reportLoginStatus = false;

            // token, password and jid are passed on as the username, password and resource.
            xmppContext.setJID(jid);
            prepareConnect(token, password, jid);

            TTLog.v("L1-L2", "L1:setDesiredNetworkStateAsConnected called");
        }
    }

    /**
     * Clears the stored credentials but keeps the host and port, so the control thread's
     * disConnect has nothing to log in with afterwards; a later CONNECTION_LOST is then classified
     * as NORMAL.
     */
    @Override
    public void setDesiredNetworkStateAsDisconnected() {
        TTLog.v("L1CONN", "setDesiredNetworkStateAsDisconnected:0000000000000000000000000");

        // Also cancels any pending login report, so a login outcome raised during the disconnect
        // is not forwarded.
        this.reportLoginStatus = false;

        xmppContext.setLoginCredentials(null, null, null, primaryServer, port);
        this.desiredState = XmppState.XMPP_STATE_DISCONNECTED;

        xmppContext.setDisconnectReason("user-request");
        if (controlThread != null)
            controlThread.interrupt(); // get the ball rolling

        TTLog.v("L1-L2", "L1:setDesiredNetworkStateAsDisconnected called");
    }

    @Override
    public void restartSpdyThreads() {
    }

    @Override
    public int getDesiredNetworkState() {
        return this.desiredState;
    }

    public void setUsername(String token) {
        this.username = token + "@" + serverName;
        this.token = token;
    }

    public String getUsername() {
        // Loaded on first use from the stored account token, which needs tts to be set through
        // setContext first.
        if (username == null) {
            setUsername(SharedPrefsManager.i().getMyAccountToken(tts));
        }
        return username;
    }


    @Override
    public void _sendStanza(OutgoingStanza outStanza) {
        sendStanza(outStanza);
    }

    /**
     * Queues a stanza as if it had been read from the socket, skipping the low-mark back-pressure
     * and the dispatcher interrupt; after 32 failed offers, about 320 ms, the stanza is dropped.
     */
    @Override
    public void _debug_simulateIncomingStanza(Stanza inStanza) {
        boolean status;
        int count = 0;
        do {
            if (!(status = inStanzas.offer(inStanza))) {
                count++;
                TTLog.v("L1-L2", "_debug_simulateIncomingStanza offer failed - retry:" + count);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }

                if (count >= 32)
                    return;
            }
        } while (status == false);
    }

    @Override
    public void updateDeviceInfo(String buildNumber, String product, String deviceId) {
        this.buildNumber = buildNumber;
        this.product = product;
        this.deviceId = deviceId;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getProduct() {
        return product;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Reachability probe used by reportEvent: a plain HTTP GET to a public web site with a 3000 ms
     * connect timeout and a 5000 ms read timeout. It returns true only for status 200; any
     * exception, such as no route or a timeout, yields false.
     */
    public boolean canWeConnectToGoogle() {
        boolean ret = false;
        try {
            HttpParams httpParameters = new BasicHttpParams();
            int timeoutConnection = 3000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 5000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            DefaultHttpClient client = new DefaultHttpClient(httpParameters);
            HttpGet g = new HttpGet("http://www.google.com");
            HttpResponse r = client.execute(g);
            if (r.getStatusLine().getStatusCode() == 200)
                ret = true;
        } catch (Exception e) {
            TTLog.v(e);
        }
        return ret;
    }

    @Override
    public SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE getDisconnectionType() {
        return disconnectType;
    }


    /**
     * True whenever Android reports an active network entry; reads tts, so setContext must come
     * first.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) tts.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void setContext(SolmeRoService iapi) {
        this.tts = iapi;
    }

}
