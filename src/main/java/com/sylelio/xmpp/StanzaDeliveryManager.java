/*
 * Tracks outgoing stanzas that await a reply, matches incoming stanzas to them by id, and fires
 * success, failure or timeout callbacks on their result handlers. Pending handlers sit in two
 * id-keyed maps. One holds handlers that callers pass to deliverStanza. The other holds the
 * durable auto-retry path, where this class creates its own generic handler and can save the
 * stanza through SDMDao so resendPersistedStanzas can send it again later. A TimeoutThread started
 * in the constructor polls both maps for handlers past their timeout, and new registrations or
 * leaving power-save cut its sleep short. All map access goes through synchronized methods on this
 * object, and in the first map each handler is locked while it is resolved, so a reply and a
 * timeout for one id are not both acted on.
 */
package com.sylelio.xmpp;

import com.sylelio.daos.SDMDao;
import com.sylelio.daos.TTMainDao;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_SDMRetry;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_Generic_Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StanzaDeliveryManager {
	
	/**
	 * Service used for xmppSvc (sending and id generation), socket and power-save state, and as
	 * the context for SDMDao.
	 */
	SolmeRoService tts = null;

	
    /**
     * Field initializers, including timeoutThread = null, run before this body, so the thread
     * assigned here is kept; it starts polling before any stanza is registered.
     */
    public StanzaDeliveryManager(SolmeRoService tts) {
        this.tts = tts;
        timeoutThread = new TimeoutThread();
        timeoutThread.setName("StanzaDeliveryManager.TimeoutThread");
        timeoutThread.start();
    }

    /**
     * Rebuilds each saved row as an Outgoing_SDMRetry that keeps the row's superKey as its id, so
     * a reply to the resent stanza matches the same id; rows lacking superKey or json are skipped.
     */
    public void resendPersistedStanzas(){
        SDMDao sdmDAO = new SDMDao(tts);
        List<TTMainDao.DBRow> rows = sdmDAO.getAllRows();
        for(TTMainDao.DBRow row : rows){
            if(row.superKey != null && row.json != null){
                Outgoing_SDMRetry outStanza = new Outgoing_SDMRetry();
                outStanza.setId(row.superKey);
                outStanza.setJson(row.json.toString());
                outStanza.setRowId(row.id);
                // The row is already in the store, so it is not saved a second time.
                boolean persist = false;
                _deliverStanzaWithAutoRetry(outStanza, persist);
                TTLog.v("SDMPERSIST", "CTOR:resend id=" + outStanza.getId());
            }
        }
    }
	
	/**
	 * Only leaving power-save interrupts the thread; entering it changes nothing until the
	 * thread's next sleep decision.
	 */
	public synchronized void powerSaveStateUpdated(boolean withinPowerSaveState) {
		if(withinPowerSaveState ==  false){// WakeUp the TimeoutThread when coming out of PowerSaveState
			timeoutThread.wakeUp();
		}
	}
        
    /**
     * Caller-supplied handlers keyed by stanza id; an entry leaves on a matching reply, or when it
     * is still past timeout after its onTimeout call.
     */
    private Map<String, ActionResult_StanzaHandler> _outgoingStanzaResultById = new HashMap<String, ActionResult_StanzaHandler>();
	private TimeoutThread timeoutThread = null;

	/**
	 * A second stanza registered under the same id replaces the earlier handler, whose callbacks
	 * then never fire from this map.
	 */
	private synchronized void putStanza(String id, ActionResult_StanzaHandler result) {
        _outgoingStanzaResultById.remove(id);
        _outgoingStanzaResultById.put(id, result);
    }
	
	private synchronized ActionResult_StanzaHandler getStanza(String id) {
		return _outgoingStanzaResultById.get(id);
	}
	

	/**
	 * Returns a copy so the thread can run onTimeout callbacks without holding this object's lock
	 * while new stanzas are registered.
	 */
	private synchronized Map<String, ActionResult_StanzaHandler> getTimedOutStanzas() {
		Map<String, ActionResult_StanzaHandler> timedoutStanzasById = new HashMap<String, ActionResult_StanzaHandler>();
		
		for (ActionResult_StanzaHandler hdlr : _outgoingStanzaResultById.values())
			if (hdlr.pastTimeout())
				timedoutStanzasById.put(hdlr.getOutgoingStanza().getId(), hdlr);

		return timedoutStanzasById;
	}		
	
	private synchronized void removeStanza(String id) {
		_outgoingStanzaResultById.remove(id);
	}
	

    /**
     * Each pass handles timed-out handlers in both maps, then sleeps; InterruptedException is
     * swallowed so an interrupt only ends the sleep, and clearing running stops the loop after the
     * current pass.
     */
    private class TimeoutThread extends Thread {
        boolean running = true;

        public void run() {
            super.run();
            while (running) {                
                Map<String, ActionResult_StanzaHandler> timedoutStanzasById = getTimedOutStanzas();
                Iterator<ActionResult_StanzaHandler> iterator = timedoutStanzasById.values().iterator();
                ActionResult_StanzaHandler hdlr = null;
                while (iterator.hasNext()) {
                    hdlr = iterator.next();
                    processTimeout(hdlr.getOutgoingStanza());
                }
                
                Map<String, ActionResult_StanzaHandler> timedoutNewAutoRetryById = _getTimedOutStanzasNewAutoRetry();
                iterator = timedoutNewAutoRetryById.values().iterator();
                while (iterator.hasNext()) {
                    hdlr = iterator.next();
                    _processTimeoutNewAutoRetry(hdlr.getOutgoingStanza());
                }
                
                try {
                    // Example: one pending handler, or power-save off, gives 2000 ms; an empty
                    // first map while in power-save gives 30*60*1000 = 1,800,000 ms. Only the
                    // first map's size is checked.
                    if(_outgoingStanzaResultById.size() > 0 || (tts.isWithinPowerSaveState() == false))
                        Thread.sleep(2000);
                    else
                        Thread.sleep(30*60*1000); // sleep 30 mins
                } catch(InterruptedException e) {}
            }
        }

        /**
         * If the thread is busy when interrupted, the interrupt flag stays set and its next sleep
         * throws at once, so the wake-up is not lost.
         */
        public void wakeUp() {
        	this.interrupt();
        }
    }

	
	
	/**
	 * Assigns an id if missing. With no handler, a durable stanza goes through the persisted
	 * auto-retry path and any other stanza is sent without tracking. Returns the auto-retry result
	 * in the durable case and true otherwise.
	 */
	public boolean deliverStanza(OutgoingStanza stanza, ActionResult_StanzaHandler result) {
		if (stanza.getId() == null) 
			stanza.setId(tts.xmppSvc.nextID());

        TTLog.v("L2FSM", "==> SND "+stanza.getShortId()+":"+stanza.getStanzaType()+":"+stanza.getLogData());

        boolean status = true;
		if (result == null) {
		    if(stanza.isDurableRetry()) {
		        status = _deliverStanzaWithAutoRetry(stanza, true);
            }
		    else {
                tts.xmppSvc._sendStanza(stanza);
            }
        }
		else {
			String id = stanza.getId();
			result.setOutgoingStanza(stanza);
			result.setTimeSentMillis(System.currentTimeMillis());
			// The handler is registered before sending so a fast reply finds it; the interrupt
			// moves the thread off a possible 30-minute sleep.
			putStanza(id, result);
			this.timeoutThread.interrupt();
			
			// Message IQs are sent only on a CONNECTED socket; otherwise they are just logged, and
			// the registered handler later gets onTimeout from the thread.
			if(stanza.getStanzaType() == Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE || stanza.getStanzaType() == Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE)
			{
				if(tts.getSocketState() == SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED)
					tts.xmppSvc._sendStanza(stanza);
				else
				{
					TTLog.v("TTERR", "***SDM SEND STANXA FAIL*** SOCKSTATE="+tts.getSocketState()+" stanza="+stanza.getShortId()+":"+stanza.getStanzaType());
                    TTLog.v("L2CORE", "***SDM SEND STANXA FAIL*** SOCKSTATE="+tts.getSocketState()+" stanza="+stanza.getShortId()+":"+stanza.getStanzaType());
				}
			} else {
                tts.xmppSvc._sendStanza(stanza);
            }
		}
		
		return status;
	}

	
	public boolean deliverStanza(OutgoingStanza stanza) {
		return deliverStanza(stanza, null);
	}

	
	/**
	 * Checks the caller map first, then the auto-retry map. A type of "error" (any case) calls
	 * onFaliure and anything else calls onSuccess; the entry is then removed, and the method
	 * returns true only when an id matched.
	 */
	public boolean processIncomingStanza(IncomingStanza incoming) {
        String id = incoming.getId();
        ActionResult_StanzaHandler result = getStanza(id);
        if (result != null) {
            synchronized (result) {
                // Re-checked under the handler's lock because processTimeout may have removed or
                // replaced it after the unlocked lookup.
                if (getStanza(id) == result) {
                    TTLog.v("L2XMPP", "**** SDM match found:1:s="+incoming.getStanzaType());
                    String type = incoming.getType();
                    if ("error".equalsIgnoreCase(type))
                        result.onFaliure(result.getOutgoingStanza(), incoming);
                    else
                        result.onSuccess(result.getOutgoingStanza(), incoming);

                    removeStanza(id);
                    return true;
                }
            }
        }

        result = _getStanzaNewAutoRetry(id);
        if (result != null) {
            TTLog.v("L2XMPP", "**** SDM match found:2:s="+incoming.getStanzaType());
            String type = incoming.getType();
            if ("error".equalsIgnoreCase(type))
                result.onFaliure(result.getOutgoingStanza(), incoming);
            else
                result.onSuccess(result.getOutgoingStanza(), incoming);

            _removeStanzaNewAutoRetry(id);
            return true;
        }

        TTLog.v("L2XMPP", "******SDM match NOT found*******");
        return false;
    }
	
	
	/**
	 * Removal depends on the handler state after onTimeout: if onTimeout leaves pastTimeout false,
	 * or a fresh handler now sits under the id, the entry stays pending.
	 */
	private void processTimeout(OutgoingStanza outgoing) {
		String id = outgoing.getId();
		ActionResult_StanzaHandler result = getStanza(id);

		if (result != null) {
			synchronized (result) {
				if (getStanza(id) != result)
					return;
				result.onTimeout(result.getOutgoingStanza());

				ActionResult_StanzaHandler current = getStanza(id);
				if (current != null &&  current.pastTimeout())
					removeStanza(id);
			}
		}
	}


	/**
	 * The interrupt lets a sleeping thread exit promptly instead of after up to 30 minutes;
	 * pending handlers are left in place.
	 */
	public void shutdown() {
		try { 
            TTLog.v("SDMPERSIST", "shutdown rcvd");
		    timeoutThread.running = false;
			timeoutThread.interrupt();
			
		} catch (Exception e) {}
	}
	
	


    private synchronized void _putStanzaNewAutoRetry(String id, ActionResult_StanzaHandler result) {
        _outgoingStanzaResultByIdNewAutoRetry.put(id, result);
    }

    private synchronized ActionResult_StanzaHandler _getStanzaNewAutoRetry(String id) {
        return _outgoingStanzaResultByIdNewAutoRetry.get(id);
    }


    private synchronized Map<String, ActionResult_StanzaHandler> _getTimedOutStanzasNewAutoRetry() {
        Map<String, ActionResult_StanzaHandler> timedoutStanzasById = new HashMap<String, ActionResult_StanzaHandler>();

        for (ActionResult_StanzaHandler hdlr : _outgoingStanzaResultByIdNewAutoRetry.values())
            if (hdlr.pastTimeout())
                timedoutStanzasById.put(hdlr.getOutgoingStanza().getId(), hdlr);
        return timedoutStanzasById;
    }


    /**
     * Auto-retry handlers keyed by stanza id, filled only by _deliverStanzaWithAutoRetry.
     */
    private Map<String, ActionResult_StanzaHandler> _outgoingStanzaResultByIdNewAutoRetry = new HashMap<String, ActionResult_StanzaHandler>();


    private synchronized void _removeStanzaNewAutoRetry(String id) {
        TTLog.v("SDMPERSIST", "remove-hdlr:id="+id);
        _outgoingStanzaResultByIdNewAutoRetry.remove(id);
    }

    /**
     * Saves the stanza only when persist is set and encode() gives a non-empty string. The
     * tracking handler is built with 10000L and registered before sending. Returns false only for
     * a null stanza.
     */
    private boolean _deliverStanzaWithAutoRetry(OutgoingStanza stanza, boolean persist) {
        boolean retVal = false;
        if(stanza != null) {
            if (stanza.getId() == null)
                stanza.setId(tts.xmppSvc.nextID());

            // persist the stanza if requested, so it can be resent later
            if (persist && stanza.encode() != null && !stanza.encode().isEmpty()) {
                TTLog.v("SDMPERSIST", "save stanza:id=" + stanza.getId());
                SDMDao sdmDAO = new SDMDao(tts);
                sdmDAO.save(stanza);
            }

            IncomingIQResult_Generic_Handler result = new IncomingIQResult_Generic_Handler(10000L);
            String id = stanza.getId();
            result.setOutgoingStanza(stanza);
            result.setTimeSentMillis(System.currentTimeMillis());
            _putStanzaNewAutoRetry(id, result);
            tts.xmppSvc._sendStanza(stanza);
            retVal = true;
        }
        return retVal;
    }

    /**
     * Unlike processTimeout, no handler lock is taken. Whether the stanza is sent again is left to
     * the handler's onTimeout; the entry is dropped if it is still past timeout afterwards.
     */
    private  void _processTimeoutNewAutoRetry(OutgoingStanza outgoing) {
        String id = outgoing.getId();
        ActionResult_StanzaHandler hdlr = _getStanzaNewAutoRetry(id);

        if (hdlr != null) {
            hdlr.onTimeout(hdlr.getOutgoingStanza());

            if (hdlr != null && hdlr.pastTimeout())
                _removeStanzaNewAutoRetry(id);
        }
    }
}
