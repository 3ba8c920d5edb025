/*
 * Decodes an IQ set stanza holding the user's account settings into profile fields, email and
 * phone sets, and a map of organizations keyed by id, then hands the result to the service. decode
 * walks the children of the settings element once. It fills fields and builds organizations from
 * membership entries, and org_settings entries then add detail to organizations already built.
 * After the walk, linked emails are copied onto their organizations, unverified emails that point
 * at unknown ids become pending organizations, and leftover phones and unlinked emails go to the
 * consumer organization. processStanza saves these settings and signals success, then requests
 * fuller account information over REST, saving and signalling again when it arrives.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.SettingsEmail;
import com.sylelio.xmppsystem.interfaceclasses.SettingsPhone;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_AccountSettings extends IncomingStanza {

	String token = null;

	/**
	 * Keyed by each organization's token. ConcurrentHashMap keeps no insertion order, so
	 * getOrganizations returns organizations in no fixed order, and it rejects null keys.
	 */
	Map<String,Organization> orgsByOrgId = new ConcurrentHashMap<String,Organization>();
	
	Set<SettingsEmail> emails = new HashSet<SettingsEmail>();
	Set<SettingsPhone> phoneNumbers = new HashSet<SettingsPhone>();	
	/**
	 * Integer.MIN_VALUE stays when profile_public is missing or Validator.isOk rejects its text,
	 * so readers can tell a value that was not sent from 0.
	 */
	int profilePublic = Integer.MIN_VALUE;
	int dndMode = 0;
	String username = null;
	String firstName = null;
	String lastName = null;
	String status = null;
	String facebookid = null;
	String statusDate = null;
	String avatarUrl = null;
	String createdOn = null;
	/**
	 * Integer.MIN_VALUE means no xmpp_disconnect_minutes element was seen.
	 */
	int xmppDuration = Integer.MIN_VALUE;
	String displayName = null;
	int is_admin = 0;
	int verified = 0;
	String ringtoneStr = null;
	int autologout_time = 0;
	String pkg = null;
	String event_post_url = null;
	String dnd_text=null;
	int archive_enabled = 0;
	String birthday = null;
	String gender = null;
	
	/**
	 * Set only in the verified branch, and only when created_on came earlier in the stanza and
	 * parsed; otherwise null.
	 */
	Date createdOnDate = null;
	
	@Override
	public void decode(XmlNode xml){
		TTLog.v("ACCOUNT SETTINGS RETREIVAL ~~~~~> START");

		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		XmlNode settingsXml = XmlUtil.getChildNode(xml, "settings");
		
		// The stanza must contain a settings child. Its token attribute is the account token later
		// returned by getToken.
		token = settingsXml.getAttributeValueFromRawName("token");
		
		for (int childIndex = 0; childIndex < settingsXml.getChildrenCount(); childIndex++) {
			
			XmlNode node = (XmlNode)settingsXml.getChildAt(childIndex);
			String childName = node.getLocalName();
			// Defaults to empty when getText throws. The string branches then store an empty
			// string, and the Integer.parseInt branches throw NumberFormatException out of decode.
			String text = "";
			try{
				text = XmlUtil.getText(node);
			}catch(Throwable t){
			}
			if("email_addresses".equals(childName)){
				
				for (int index = 0; index < node.getChildrenCount(); index++){
					// This local verified string shadows the int field; only the SettingsEmail
					// receives it.
					String verified = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("verified");
					// links_to holds the id of the organization this email belongs to. Null means
					// unlinked, which the passes after the loop rely on.
					String links_to = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("links_to");
					String email = null;
					try{
						email = XmlUtil.getText((XmlNode)node.getChildAt(index));
					}catch(Throwable t){
					}
					// Entries with empty text are dropped.
					if (!TTUtil.isEmpty(email)){
						SettingsEmail e = new SettingsEmail();
						e.setEmailAddress(email);
						e.setLinksTo(links_to);
						e.setVerified(verified);
						emails.add(e);
					}
				}
				
			}
			else if("membership".equals(childName)){
				
				for (int index = 0; index < node.getChildrenCount(); index++){
					// Shadows the token field. Each membership child's own token becomes the
					// organization id and the map key, and the settings token is left alone.
					String token = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("token");
					String name = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("name");
					String total_members = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("total_members");
					String admin = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("admin");
										
					Organization o = new Organization(null);
					o.setId(token);
					o.setName(name);
					o.setTotalMembers(total_members);
					o.setAdmin(admin);
					
					// A repeated token replaces the earlier organization. A missing token makes
					// ConcurrentHashMap.put throw NullPointerException.
					orgsByOrgId.put(token,o);
				}
				
			}
			else if("phone_numbers".equals(childName)){
			
				for (int index = 0; index< node.getChildrenCount(); index++){
					String verified = ((XmlNode)node.getChildAt(index)).getAttributeValueFromRawName("verified");
					String phone_number = null;
					try{
						phone_number = XmlUtil.getText((XmlNode) node.getChildAt(index));
					}catch(Throwable t){
					}
					if (!TTUtil.isEmpty(phone_number)){
						SettingsPhone p = new SettingsPhone();
						p.setPhoneNumber(phone_number);
						p.setVerified(verified);
						phoneNumbers.add(p);
					}
				}
				
			}
			else if("is_admin".equals(childName)){
				is_admin = Integer.parseInt(text);
			}
			else if("avatar".equals(childName) && Validator.isOk(text)){
				avatarUrl = text;
			}
			else if("first_name".equals(childName)){
				firstName = text;
			}
			else if("last_name".equals(childName)){
				lastName = text;
			}
			else if("status".equals(childName)){
				status = text;
		    }
			else if("push_sound".equals(childName)){
				ringtoneStr = text;
			}
			else if("display_name".equals(childName)){
				displayName = text;
			}
			else if("username".equals(childName)){
				username = text;
			}
			else if("birthday".equals(childName)){
				birthday = text;
			}
			else if("gender".equals(childName)){
				gender = text;
			}
			else if("facebook_id".equals(childName)){
				facebookid = text;
			}
			else if("profile_public".equals(childName)){
				if (Validator.isOk(text)){
					profilePublic = Integer.parseInt(text);
				}
			}
			else if("created_on".equals(childName)){
				createdOn = text;
			}
			else if("verified".equals(childName)){
				// Depends on child order: created_on must come before verified in the stanza.
				// Otherwise createdOn is still null here, and neither the cutoff nor createdOnDate
				// applies.
				verified = Integer.parseInt(text);
				
				try {
					// Unverified accounts created before this cutoff are treated as verified.
					
					if (this.createdOn != null) {
						// Digits past the milliseconds are dropped and the time is read as UTC.
						SimpleDateFormat parserSDF= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
						parserSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
						String beforeDateString = "2013-06-23T10:17:50.380903Z";
						// Keeps only the first three fraction digits, leaving three digits for the
						// SSS field. For example, .123456 becomes .123.
						Date beforeDate = parserSDF.parse(beforeDateString.replaceFirst("(\\.\\d{3})\\d+", "$1"));

						// A created_on lacking the '.' fraction or the trailing Z throws
						// ParseException, which is only logged, so verified keeps the value parsed
						// above.
						this.createdOnDate = parserSDF.parse(this.createdOn.replaceFirst("(\\.\\d{3})\\d+", "$1"));
						
						// Only turns 0 into 1. Any other value, and any account created on or
						// after the cutoff, passes through unchanged.
						if ((verified == 0) && (createdOnDate.before(beforeDate))) {
							verified = 1;
						}											
					}
				} catch (ParseException pe) {
					TTLog.v("Created-on date exception");
				}
			}
			else if("xmpp_disconnect_minutes".equals(childName)){
				xmppDuration = Integer.parseInt(text);
			}
			else if("autologout_time".equals(childName)){
				autologout_time = Integer.parseInt(text);
			}
			else if("package".equals(childName)){
				pkg = text;
			}
			else if("event_post_url".equals(childName)){
				event_post_url = text;
			}
			else if("dnd_text".equals(childName)){
				dnd_text = text;
			}
			else if("dnd".equals(childName)){
				dndMode = Integer.parseInt(text);
			}
			else if("archive_setting".equals(childName)) {
				// Reads the archive_enabled attribute rather than the element text; a missing
				// attribute makes parseInt throw.
				archive_enabled = Integer.parseInt(node.getAttributeValueFromRawName("archive_enabled"));
			}
			else if("org_settings".equals(childName)){
				
				String organization_id = node.getAttributeValueFromRawName("organization_id");
				
				// Only organizations from a membership element that came earlier in the stanza are
				// found. org_settings for an unknown id, or one not yet seen, is ignored.
				Organization org = orgsByOrgId.get(organization_id);
					
				if (org != null){
					
					for (int index = 0; index < node.getChildrenCount(); index++){

						XmlNode cnode = (XmlNode)node.getChildAt(index);
						
						String cname = cnode.getLocalName();
						// Stays null when getText throws, so the setters below may receive null.
						String ctext = null;
						
						try{
							ctext = XmlUtil.getText(cnode);
						}catch(Throwable t){
						}
						
						if ("title".equals(cname)){
							org.setTitle(ctext);
						}
						else if ("department".equals(cname)){
							org.setDepartment(ctext);
						}
						else if ("message_preview".equals(cname)){
							org.setMessage_preview(ctext);
						}
						else if ("copy".equals(cname)){
							org.setCopy(ctext);
						}
						else if ("forward".equals(cname)){
							org.setForward(ctext);
						}
						else if ("dor".equals(cname)){
							org.setDor(ctext);
						}
						else if ("repeat_push".equals(cname)){
							org.setRepeatPush(ctext);
						}
						else if ("alternative_ma_routing".equals(cname)){
							org.setAlternative_ma_routing(ctext);
						}
						else if ("ttl".equals(cname)){
							org.setTtl(ctext);
						}
						else if ("settings_restricted".equals(cname)){
							org.setSettings_restricted(ctext);
						}
						else if ("pin_lock".equals(cname)){
							org.setPinLock(ctext);
						}
						else if ("billing".equals(cname)){
							// Paid only for the exact text active; null or any other value gives
							// false.
							org.setPaid("active".equals(ctext));
						}
					}
				}
			}			
		}
		
		// Attach linked emails to their organizations
		for( SettingsEmail e : emails ){
			
			// First pass: a linked email overwrites the email of its existing organization,
			// whether or not it is verified.
			String orgId = e.getLinksTo();
			
			if (orgId != null){
				
				Organization o = orgsByOrgId.get(orgId);
				
				if (o!=null){
					o.setEmail(e.getEmailAddress());
					o.setEmailVerified(e.isVerified());
				}
			}
		}

		// Now, if there were pending email verifications, there was no org for it so we must build a pending org object
		for( SettingsEmail e : emails ){
			
			// Second pass: only unverified emails whose target organization is still missing get a
			// pending organization. A verified email that points at an unknown id ends up on no
			// organization.
			if (!e.isVerified()){
							
				String pendingOrgId = e.getLinksTo();
				
				if (pendingOrgId != null){
					
					if (!orgsByOrgId.containsKey(pendingOrgId)){
						
						Organization pendingOrg = new Organization(null);
						
						pendingOrg.setId(pendingOrgId);
						pendingOrg.setEmail(e.getEmailAddress());
						pendingOrg.setEmailVerified(e.isVerified());
						pendingOrg.setPending(true);
						// Named after the email's domain, since no membership entry supplied a
						// name.
						pendingOrg.setName(TTUtil.extractDomainFromEmailAddress(e.getEmailAddress()));
						
						orgsByOrgId.put(pendingOrgId, pendingOrg);
					}
				}
			}
		}
		
		// At this point we have organizations with emails and emails that don't belong to orgs.
		// We have emails and phone numbers not assigned to orgs.
		// We should assign both to the consumer org.
		
		Organization consumerOrg = orgsByOrgId.get(Constants.TT_CONSUMER_ORG_ID);
		
		// Only fills a phone or email that is still empty. Every phone, and every email not linked
		// to an organization, is assigned in turn, so
		// the last one in the set's unspecified order is the one kept.
		if (consumerOrg != null){

			if (TTUtil.isEmpty(consumerOrg.getPhone())){
				
				for (SettingsPhone p : phoneNumbers){
					consumerOrg.setPhone(p.getPhoneNumber());
					consumerOrg.setPhoneVerified(p.isVerified());
				}
			}

			if (TTUtil.isEmpty(consumerOrg.getEmail())){
				
				for(SettingsEmail e : emails){
					// Linked emails were already handled by the two passes above.
					if (e.getLinksTo() != null){
						continue;
					}
					consumerOrg.setEmail(e.getEmailAddress());
					consumerOrg.setEmailVerified(e.isVerified());
				}
			}
		}
	}
	
	@Override
	public void decode(String str){
		// Not used
	}

	@Override
	public Object getDecodedObject() {
		// Not used
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_ACCOUNTSETTINGS;
	}

	/**
	 * Builds a new list on each call, so changes to the list leave the map untouched.
	 */
	public List<Organization> getOrganizations(){
		Collection<Organization> orgCollection = orgsByOrgId.values();
		return new ArrayList<Organization>(orgCollection);
	}
	
	/**
	 * Returns the live set, not a copy.
	 */
	public Set<SettingsEmail> getEmails(){
		return emails;
	}
	public Set<SettingsPhone> getPhones(){
		return phoneNumbers;
	}
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRingtoneStr() {
		return ringtoneStr;
	}
	
	public int getProfilePublic() {
		return profilePublic;
	}

	public void setProfilePublic(int profilePublic) {
		this.profilePublic = profilePublic;
	}

	public int getDndMode() {
		return dndMode;
	}

	public void setDndMode(int dndMode) {
		this.dndMode = dndMode;
	}
	
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFacebookid() {
		return facebookid;
	}

	public void setFacebookid(String facebookid) {
		this.facebookid = facebookid;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getXmppDuration() {
		return xmppDuration;
	}

	public void setXmppDuration(int xmppDuration) {
		this.xmppDuration = xmppDuration;
	}	

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getIs_admin() {
		return is_admin;
	}

	public void setIs_admin(int is_admin) {
		this.is_admin = is_admin;
	}
	
	public int getVerified() {
		return verified;
	}

	public void setVerified(int verified) {
		this.verified = verified;
	}

	public int getAutologout_time() {
		return autologout_time;
	}

	public void setAutologout_time(int autologout_time) {
		this.autologout_time = autologout_time;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public String getEvent_post_url() {
		return event_post_url;
	}

	public void setEvent_post_url(String event_post_url) {
		this.event_post_url = event_post_url;
	}

	public String getDnd_text() {
		return dnd_text;
	}

	public void setDnd_text(String dnd_text) {
		this.dnd_text = dnd_text;
	}

	
	public int getArchive_enabled() {
		return archive_enabled;
	}

	public void setArchive_enabled(int archive_enabled) {
		this.archive_enabled = archive_enabled;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Date getCreatedOnDate() {
		return createdOnDate;
	}
	
	
	@Override
	public void processStanza(SolmeRoService tts, ConnectionState connectionState) {
		
		// This will save the settings on the tts object
		tts.saveClientSettings(this);
		// Fires for the settings saved from this stanza. The REST success handler fires it again,
		// so listeners can see it twice.
		tts.fireAccountSettingsReceivedSuccess(); //need to tell clients we're good.

		// Request the account information from the REST service
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);
		OutgoingRest_AccountInformation outSettings = new OutgoingRest_AccountInformation(key, secret);
		outSettings.setToken(SharedPrefsManager.i().getMyAccountToken(tts));
		outSettings.setId(tts.xmppSvc.nextID());
		tts.deliverStanza(outSettings, new ActionResult_StanzaHandler(60000L) {
			@Override
			public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {

				TTLog.v("L2FSM", "Settings rcvd1....");
				TTLog.v("ZERO2SIXTY", "Settings rcvd1....");
				
				// The cast assumes the reply is an IncomingRest_AccountInformation; any other type
				// throws ClassCastException.
				IncomingRest_AccountInformation settingsStanza = (IncomingRest_AccountInformation) incoming;
				UserSettingsManager.saveClientSettings(tts, settingsStanza);
				tts.fireAccountSettingsReceivedSuccess();
			}

			// Failure and timeout do nothing, so the settings saved from this stanza stay the only
			// ones applied.
			@Override
			public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
			}

			@Override
			public void onTimeout(OutgoingStanza outgoing) {
			} 
		});
	}
}
