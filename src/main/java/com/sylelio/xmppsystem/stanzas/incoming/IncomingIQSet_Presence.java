/*
 * Decodes an IQ set listing presence changes and applies each one to the matching conversations in
 * the roster. decode(XmlNode) fills presenceList with one XmppPresence per presence element,
 * keeping only its from and type attributes. processStanza then wraps each one in a PresenceEntity
 * and runs process_IN_IQ_SET_PRESENCE, which sets the online flag of every conversation whose
 * token matches and fires one data-store change event per presence.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.PresenceEntity;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppPresence;

import java.util.LinkedList;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Presence extends IncomingStanza {
	/**
	 * Replaced by each decode call; processStanza reads it, so decode must have run first.
	 */
	LinkedList<XmppPresence> presenceList;

	@Override
	public void decode(String airMsg) {
	}

	@Override
	public void decode(XmlNode xmlNode) {
		setId(xmlNode.getAttributeValueFromRawName("id"));
		setType(xmlNode.getAttributeValueFromRawName("type"));
		presenceList = new LinkedList<XmppPresence>();

		// Only the first child is checked. It must be a "presences" element in the
		// "solmero:iq:presence" namespace, or the list stays empty.
		if (xmlNode.getChildrenCount() != 0) {
			XmlNode presences = (XmlNode) xmlNode.getChildAt(0);
			if ("solmero:iq:presence".equals(presences.getNamespaceUri()) && "presences".equals(presences.getRawName())) {
				for (int i = 0; i < presences.getChildrenCount(); ++i) {
					XmlNode presence = (XmlNode) presences.getChildAt(i);
					// Matched by raw name, so any other child element is skipped.
					if ("presence".equals(presence.getRawName())) {
						XmppPresence xp = new XmppPresence();
						xp.setFrom(presence.getAttributeValueFromRawName("from"));
						xp.setType(presence.getAttributeValueFromRawName("type"));
						presenceList.add(xp);
					}
				}
			}
		}
	}

	@Override
	public Object getDecodedObject() {
		return presenceList;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_PRESENCE;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		for (int i = 0; i < presenceList.size(); ++i) {
			XmppPresence xp = presenceList.get(i);
			TTLog.v("L2XMPP", "*********************tok=" + xp.getFrom() + " type=" + xp.getType());
			PresenceEntity presenceEntity = new PresenceEntity();
			presenceEntity.setFrom(xp.getFrom());
			presenceEntity.setType(xp.getType());
			process_IN_IQ_SET_PRESENCE(tts, presenceEntity);
		}
	}

	// from is compared against the conversation token
	private void process_IN_IQ_SET_PRESENCE(SolmeRoService tts, PresenceEntity presenceEntity) {
		MessageDataStoreChange dataChange = new MessageDataStoreChange();
		// Every conversation is checked, so if several conversations share the token, ignoring
		// case, one presence updates all of them.
		for (ConversationSummaryExt c : tts.getRosterManager()._getConversationsCollection()) {
			if (c.getToken().equalsIgnoreCase(presenceEntity.getFrom())) {
				boolean fireNew = false;
				if (c != null) {
					// A missing type or "available" means online; any other type means offline. A
					// conversation joins the event only when its online state actually flips.
					if (presenceEntity.getType() == null || presenceEntity.getType().equalsIgnoreCase("available")) {
						if (!c.isOnline()) {
							fireNew = true;
						}
						c.setOnline(true);
					} else {
						if (c.isOnline()) {
							fireNew = true;
						}
						c.setOnline(false);
					}
					if (fireNew) {
						dataChange.addConversationPresenseChanged(c);
					}
				}
			}
		}
		// Fired once per presence even when no conversation changed state, in which case nothing
		// was added to dataChange.
		tts.fireMessageDataStoreChanged(dataChange);
	}

}
