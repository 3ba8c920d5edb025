/*
 * Parses the account-settings IQ result into profile fields, sets of emails and phone numbers, and
 * a map of organizations, then hands itself to the service. decode walks the children of the
 * settings element once, in document order. Scalar elements fill fields, membership creates
 * organizations, and org_settings adds detail to organizations already in the map. After the walk,
 * emails are tied to organizations by their links_to value, unverified emails that point at
 * unknown ids become pending organizations, and the consumer organization picks up a phone and an
 * unlinked email. processStanza saves the populated object through the service and then fires the
 * success event.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.SettingsEmail;
import com.sylelio.xmppsystem.interfaceclasses.SettingsPhone;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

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

public class IncomingIQResult_AccountSettings extends IncomingStanza {

	String token=null;
	
	/**
	 * Keyed by the token attribute of each membership child, so a repeated token replaces the
	 * earlier organization. Pending organizations created after the walk go into this same map,
	 * and getOrganizations copies its values.
	 */
	Map<String,Organization> orgsByOrgId = new ConcurrentHashMap<String, Organization>();
	/**
	 * Holds only entries whose text was non-empty; membership in the set depends on how
	 * SettingsEmail defines equality.
	 */
	Set<SettingsEmail> emails = new HashSet<SettingsEmail>();
	Set<SettingsPhone> phoneNumbers = new HashSet<SettingsPhone>();
	
	// Integer.MIN_VALUE until set by the server
	int profilePublic = Integer.MIN_VALUE;

	int dndMode=0;
	String username=null;
	String firstName=null;
	String lastName=null;	
	String status=null;	
	String facebookid=null;
	String statusDate=null;	
	String avatarUrl=null;
	String createdOn=null;
	/**
	 * Integer.MIN_VALUE stays here when no xmpp_disconnect_minutes element arrives, so callers can
	 * tell an absent value from zero.
	 */
	int xmppDuration=Integer.MIN_VALUE;
	String displayName=null;
	int is_admin=0;
	int verified=0;
	String ringtoneStr=null;
	int autologout_time=0;
	String pkg=null;
	String event_post_url=null;
	String dnd_text= null;
	int archive_enabled=0;
	String birthday=null;
	String gender=null;
	/**
	 * Set only while handling the verified element, and only if created_on came earlier in the
	 * document and parsed.
	 */
	Date createdOnDate=null;
	
	@Override
	public void decode(XmlNode xml) {
		TTLog.v("ACCOUNT SETTINGS RETREIVAL ~~~~~> START");
        this.setId(xml.getAttributeValueFromRawName("id"));
        this.setType(xml.getAttributeValueFromRawName("type"));

        XmlNode settingsXml = XmlUtil.getChildNode(xml, "settings");

        token=settingsXml.getAttributeValueFromRawName("token");

        // Order matters: verified reads createdOn, and org_settings looks up organizations that
        // membership must already have added.
        for(int childIndex=0;childIndex<settingsXml.getChildrenCount();childIndex++){
            XmlNode param = (XmlNode)settingsXml.getChildAt(childIndex);
            String sname = param.getLocalName();
            // Falls back to "" when getText throws, so string fields get "" rather than null.
            // Integer.parseInt throws NumberFormatException on "", and that exception is not
            // caught in decode.
            String text="";
			try {
				text = XmlUtil.getText(param);
			} catch(Throwable t) {
			}
			
			if ("email_addresses".equals(sname)) {
				for(int index=0;index<param.getChildrenCount();index++){
					
					// verified and links_to are passed on as raw attribute strings; SettingsEmail
					// turns verified into the boolean that isVerified returns.
					String verifiedStr=((XmlNode)param.getChildAt(index)).getAttributeValueFromRawName("verified");
					
					String links_to=((XmlNode)param.getChildAt(index)).getAttributeValueFromRawName("links_to");
	
					String email = null;
					try {
						email = XmlUtil.getText((XmlNode)param.getChildAt(index));
					} catch(Throwable t) {
					}
	
					// Entries with empty text are dropped, so every stored SettingsEmail has an
					// address.
					if (TTUtil.isEmpty(email))
						continue;
					
					SettingsEmail e = new SettingsEmail();
					e.setEmailAddress(email);
					e.setLinksTo(links_to);
					e.setVerified(verifiedStr);
					
					this.emails.add(e);
				}
			} else if ("membership".equals(sname)) {
				for(int index2=0;index2<param.getChildrenCount();index2++){
					// token, name, total_members and admin are copied as raw attribute strings;
					// the token becomes both the organization id and its map key.
					String tok = ((XmlNode)param.getChildAt(index2)).getAttributeValueFromRawName("token");
					String name = ((XmlNode)param.getChildAt(index2)).getAttributeValueFromRawName("name");
					String total_members = ((XmlNode)param.getChildAt(index2)).getAttributeValueFromRawName("total_members");
					String admin = ((XmlNode)param.getChildAt(index2)).getAttributeValueFromRawName("admin");
					Organization o = new Organization(null);
					o.setId(tok);
					o.setName(name);
					o.setTotalMembers(total_members);
					o.setAdmin(admin);
					orgsByOrgId.put(tok, o);
				}	
			} else if ("phone_numbers".equals(sname)) {
				for(int index=0;index<param.getChildrenCount();index++){
					String verifiedStr=((XmlNode)param.getChildAt(index)).getAttributeValueFromRawName("verified");
	
					String phone_number = null;
					try {
						phone_number = XmlUtil.getText((XmlNode)param.getChildAt(index));
					} catch(Throwable t) {
					}
	
					if (TTUtil.isEmpty(phone_number))
						continue;
					
					SettingsPhone p = new SettingsPhone();
					p.setPhoneNumber(phone_number);
					p.setVerified(verifiedStr);
	
					this.phoneNumbers.add(p);
				}			
			} else if ("is_admin".equals(sname)) {
				// The text must be a plain integer, or parseInt throws.
				is_admin=Integer.parseInt(text);
			} else if ("avatar".equals(sname)) {
				// A value that fails Validator.isOk leaves avatarUrl unchanged, which is null
				// unless an earlier avatar element set it.
				if (Validator.isOk(text))
					avatarUrl=text;
			} else if ("first_name".equals(sname)) {
				this.firstName=text;
			} else if ("last_name".equals(sname)) {
				this.lastName=text;
			} else if ("status".equals(sname)) {
				this.status=text;
			} else if ("push_sound".equals(sname)) {
				this.ringtoneStr=text;
			} else if ("display_name".equals(sname)) {
				this.displayName=text;
			} else if ("username".equals(sname)) {
				this.username=text;
			} else if ("birthday".equals(sname)) {
				this.birthday=text;
			} else if ("gender".equals(sname)) {
				this.gender=text;
			} else if ("facebook_id".equals(sname)) {
				this.facebookid=text;
			} else if ("profile_public".equals(sname)) {
				// Left at Integer.MIN_VALUE when the text fails Validator.isOk, so
				// getProfilePublic can still report "not set".
				if (Validator.isOk(text))
					profilePublic=Integer.parseInt(text);				
			} else if ("created_on".equals(sname)) {
				this.createdOn=text;
			} else if ("verified".equals(sname)) {
				this.verified=Integer.parseInt(text);

				// Treat unverified accounts created before the given date as verified
				try{
					// createdOn is non-null here only if created_on came before verified;
					// otherwise the override is skipped.
					if (this.createdOn!=null){
						SimpleDateFormat parserSDF=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
						parserSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
						String beforeDateString = "2013-06-23T10:17:50.380903Z";
						
						// Cuts the fraction to three digits so the SSS pattern can parse it.
						// Example: "12:00:00.123456Z" becomes "12:00:00.123Z". Strings that
						// already have three digits are unchanged.
						Date beforeDate = parserSDF.parse(beforeDateString.replaceFirst("(\\.\\d{3})\\d+", "$1"));
						this.createdOnDate = parserSDF.parse(this.createdOn.replaceFirst("(\\.\\d{3})\\d+", "$1"));

						// Only raises 0 to 1 for accounts created before the cutoff; a verified
						// value of 1 is never lowered.
						if (this.verified==0 && this.createdOnDate.before(beforeDate))
							this.verified=1;
					}
				}catch(ParseException p){
					// On a parse failure, verified keeps the server value and createdOnDate may
					// remain null.
					TTLog.v("Created-on date exception");
				}				
			} else if ("xmpp_disconnect_minutes".equals(sname)) {
				this.xmppDuration=Integer.parseInt(text);				
			} else if ("autologout_time".equals(sname)) {
				this.autologout_time=Integer.parseInt(text);
			} else if ("package".equals(sname)) {
				this.pkg=text;
			} else if ("event_post_url".equals(sname)) {
				this.event_post_url=text;
			} else if ("dnd_text".equals(sname)) {
				this.dnd_text=text;
			} else if ("dnd".equals(sname)) {
				this.dndMode=Integer.parseInt(text);
			} else if ("archive_setting".equals(sname)) {
				// Read from an attribute, not from the element text, so a missing attribute makes
				// parseInt throw.
				this.archive_enabled=Integer.parseInt(param.getAttributeValueFromRawName("archive_enabled"));
			} else if ("org_settings".equals(sname)) {
				// Settings for an id that is not in the map are ignored. Pending organizations are
				// added only after this loop, so they never receive org settings.
				String organization_id=param.getAttributeValueFromRawName("organization_id");
				Organization organization = orgsByOrgId.get(organization_id);
                if (organization != null) {
    				for(int index=0;index<param.getChildrenCount();index++){
    					
    					XmlNode cnode = (XmlNode)param.getChildAt(index);
    					
    					String cname = cnode.getLocalName();
    	                // Stays null when getText throws, unlike the outer text, which falls back
    	                // to "".
    	                String ctext = null;
    	                try {
    	                    ctext = XmlUtil.getText(cnode);
    	                } catch (Throwable t) {
    	                }
    					
    	                if ("title".equals(cname)) {
    	                	// A case-insensitive match on this fixed consumer title is shown as
    	                	// "Personal"; any other title is stored as given.
    	                	if ( "solmero consumer".equalsIgnoreCase(ctext) ) {
    	                		organization.setTitle("Personal");
    	                	} else {
    	                		organization.setTitle(ctext);
    	                	}
    	                } else if ("department".equals(cname)) {
    	                		organization.setDepartment(ctext);
    	                } else if ("message_preview".equals(cname)) {
    	                		organization.setMessage_preview(ctext);
    	                } else if ("copy".equals(cname)) {
    	                		organization.setCopy(ctext);
    	                } else if ("forward".equals(cname)) {
    	                		organization.setForward(ctext);
    	                } else if ("dor".equals(cname)) {
    	                		organization.setDor(ctext);
    	                } else if ("repeat_push".equals(cname)) {
    	                		organization.setRepeatPush(ctext);
    	                } else if ("alternative_ma_routing".equals(cname)) {
    	                		organization.setAlternative_ma_routing(ctext);
    	                } else if ("ttl".equals(cname)) {
    	                		organization.setTtl(ctext);
    	                } else if ("settings_restricted".equals(cname)) {
    	                		organization.setSettings_restricted(ctext);
    	                } else if ("pin_lock".equals(cname)) {
    	                		organization.setPinLock(ctext);
    	                } else if ("billing".equals(cname)) {
							// Only "active", in any case, marks the organization paid; null or any
							// other text gives false.
							boolean paid = "active".equalsIgnoreCase(ctext);
    	                		organization.setPaid(paid);
    	                }
    				}
                }
			}
        }
 
 
        //
        // tie emails to orgIds given by their linksTo
        //
        for (SettingsEmail e : emails) {
        	// An email with links_to set overwrites the matching organization's email. When
        	// several emails link to one organization, the last one iterated is kept.
        	String orgId = e.getLinksTo();
        	if (orgId != null) {
        		Organization o = orgsByOrgId.get(orgId);
        		if (o != null) {
        			o.setEmail(e.getEmailAddress());
        			o.setEmailVerified(e.isVerified());
        		}
        	}
        }
        // unverified emails linking to unknown orgs become pending orgs
        for (SettingsEmail e : emails) {
        	// Runs after the tying loop, and only unverified emails with an unknown id become new
        	// organizations; verified emails for unknown ids add nothing.
        	boolean verified = e.isVerified();
        	if (   !verified ) {
        		String orgId = e.getLinksTo();
        		if ( orgId != null && !orgsByOrgId.containsKey(orgId) ) {
        			Organization o = new com.sylelio.xmppsystem.interfaceclasses.Organization(null);
        			o.setId(orgId);
        			o.setEmail(e.getEmailAddress());
        			o.setEmailVerified(e.isVerified());
        			// Marked pending and named after the email's domain, since no membership entry
        			// gave a name.
        			o.setPending(true);
        			o.setName(TTUtil.extractDomainFromEmailAddress(e.getEmailAddress()));
        			orgsByOrgId.put(orgId, o);
        		}
        	}
        }

        //
        // stick last phone / email with consumer org
        //
        Organization o = orgsByOrgId.get(Constants.TT_CONSUMER_ORG_ID);
        if ( o != null ) {
        	// Values already set on the consumer organization are kept; the loop fills them only
        	// when they are empty.
        	if ( TTUtil.isEmpty(o.getPhone()) ) {
        		// Each pass overwrites the previous one. With several numbers or emails, the one
        		// kept depends on HashSet iteration order, not document order. Emails linked to
        		// an organization are left out.
        		for (SettingsPhone p : phoneNumbers) {
        			o.setPhone(p.getPhoneNumber());
        			o.setPhoneVerified(p.isVerified());
        		}
        	}
        	if ( TTUtil.isEmpty(o.getEmail()) ) {
        		for (SettingsEmail e : emails) {
        			if ( e.getLinksTo() != null ) {
        				continue;
        			}
        			o.setEmail(e.getEmailAddress());
        			o.setEmailVerified(e.isVerified());
        		}
        	}
        }
        
	}

	/**
	 * JSON input is ignored, and this stanza is filled only from XML.
	 */
	@Override
	public void decode(String json) {
	}

	@Override
	public Object getDecodedObject() {
		// Returns nothing, so callers read the parsed data through the getters.
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_RES_ACCOUNTSETTINGS;
	}
	
	public  List<Organization> getOrganizations () {
		// Copies into a new list, so changes to the list do not touch the map; the order is
		// whatever the map iteration gives.
		Collection<Organization> orgCollection = this.orgsByOrgId.values(); 
		List<Organization> orgList = new ArrayList<Organization>(orgCollection);
		
		return orgList;
	}
	
	/**
	 * Returns the live set, so changes made by callers show up in this object.
	 */
	public Set<SettingsEmail> getEmails() {
		return emails;
	}
	
	public Set<SettingsPhone> getPhones() {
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

	/**
	 * Integer.MIN_VALUE means the server sent no usable profile_public value.
	 */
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
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		// The settings are saved before the success event fires.
		tts.saveClientSettings(this);
		
		tts.fireAccountSettingsReceivedSuccess();
	}
}
