/*
 * Describes a message recipient that can be passed between Android components as a Parcelable. A
 * recipient can be built from a conversation, a device contact, a search result or a conversation
 * super key. writeToParcel and readFromParcel must handle the same fields in the same order: five
 * strings, two int flags, then the composite key. Only the super key's composite key crosses the
 * parcel, and it is rebuilt with the ConversationSuperKey(String) constructor. getOrgID prefers
 * the explicit orgID and otherwise uses the super key's org.
 */
package com.sylelio.library.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.newui.SearchResultItem;

public class Recipient implements Parcelable {
    
    private String              avatarUrl       = null;
    private String              displayName     = null;
    private String              emailAddress    = null;
    private String              phoneNumber     = null;
    private String              orgID           = null;
    private ConversationSuperKey  superToken      = null;
    
    private boolean             isDL              = false;
    private boolean             isGroup        = false;

    
    /**
     * Default constructor for creating Recipients to be filled by setters
     */
    public Recipient() {
    }

    
    /**
     * Recreate a recipient object from a parcel by calling readFromParcel
     * @param parcel The parcel containing a marshalled Recipient object
     */
    public Recipient(Parcel parcel) {
        readFromParcel(parcel);
    }

    
    /**
     * Construct a recipient based on the specified conversation
     * 
     * @param c conversation
     */
    public Recipient(Conversation c) {
        avatarUrl = c.getAvatar();
        displayName = c.getDisplayName();
        emailAddress = c.getEmailAddress();
        phoneNumber = c.getPhone();

        // A super key is made only when the conversation has both an org id and a token. It is
        // filled from the composite key alone, and orgID stays null.
        if (c.getOrgId() != null && c.getToken() != null) {
            ConversationSuperKey convKey = new ConversationSuperKey();
            convKey.setCompositeKey(c.getCompositeKey());
            superToken = convKey;
        }
    }

    
    public Recipient(ConversationSuperKey superKey) {
    	superToken = superKey;
    }
    
    
    /**
     * Construct a recipient based on the specified DeviceContact.
     * 
     * @param dc device contact
     */
    public Recipient(DeviceContact dc) {
        // Java picks this constructor over the SearchResultItem one whenever the argument's static
        // type is DeviceContact. The recipient then never gets a super key or DL and group flags,
        // even though DeviceContact reports a token and an org id.
        avatarUrl = dc.getAvatar();
        displayName = dc.getDisplayName();
        emailAddress = dc.getEmailAddress();
        phoneNumber = dc.getPhone();
        superToken = null;
    }


    /**
     * Construct Recipient based on SearchResultItem
     * @param sri search result item
     */
    public Recipient(SearchResultItem sri) {
    	avatarUrl    = sri.getAvatar();
        displayName  = sri.getDisplayName();
        emailAddress = sri.getEmailAddress();
        phoneNumber  = sri.getPhone();
        isDL         = sri.isDistributionList();
        isGroup      = sri.isGroup();

        // Here the super key is built from a separate token and org, and orgID is copied too, so
        // getOrgID returns it directly.
        if (sri.getToken() != null && sri.getOrgId() != null) {
            ConversationSuperKey    convKey      = new ConversationSuperKey();
            convKey.setToken(sri.getToken());
            convKey.setOrg(sri.getOrgId());
            superToken = convKey;
            orgID = sri.getOrgId();
        }
    }
    
    
    /**
     * Construct a recipient based on the specified display name, convSuperToken, and avatar Url
     * 
     * @param displayName user's display name
     * @param superKey ConversationSuperKey object
     * @param avatarUrl url pointing to user avatar
     */
    public Recipient(String displayName, ConversationSuperKey superKey, String avatarUrl) {
        // With a null superKey, every field stays null, including the given name and avatar. A
        // non-null key is kept only when it has both an org and a token.
        if (superKey != null) {
            this.avatarUrl = avatarUrl;
            this.displayName = displayName;
            
            if (superKey.getOrg() != null && superKey.getToken() != null) {
                this.superToken = superKey;
            }
        }
    }
    
    
    @Override
    public int describeContents() { return 0; }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(avatarUrl);
        parcel.writeString(displayName);
        parcel.writeString(emailAddress);
        parcel.writeString(phoneNumber);
        parcel.writeString(orgID);
        
        // The booleans are written as 1 or 0, because readFromParcel reads them as ints and treats
        // any nonzero value as true.
        if (isDL) {
          parcel.writeInt(1);
        }
        else {
          parcel.writeInt(0);
        }
        if (isGroup) {
          parcel.writeInt(1);
        }
        else {
          parcel.writeInt(0);
        }
        
        // A missing key, or a key without a composite value, is written as null so that the reader
        // restores a null superToken.
        if (superToken != null && superToken.getCompositeKey() != null) {
            parcel.writeString(superToken.getCompositeKey());
        }
        else {
            parcel.writeString(null);
        }
    }


    /**
     * Android looks up this public static CREATOR field by name to rebuild Recipient objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<Recipient> CREATOR = new Parcelable.Creator<Recipient>() {
        @Override
        public Recipient createFromParcel(Parcel in) {
            return new Recipient(in);
        }

        @Override
        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };

    
    /**
     * Restores the fields in the order written by writeToParcel
     * @param in The marshalled Recipient parcel
     */
    private void readFromParcel(Parcel in) {
        avatarUrl = in.readString();
        displayName = in.readString();
        emailAddress = in.readString();
        phoneNumber = in.readString();
        orgID = in.readString();
        
        if (in.readInt() == 0) {
          isDL = false;
        }
        else {
          isDL = true;
        }
        if (in.readInt() == 0) {
          isGroup = false;
        }
        else {
          isGroup = true;
        }
        
        // A null composite key restores a null superToken.
        String compositeKey = in.readString();
        superToken = compositeKey != null ? new ConversationSuperKey(compositeKey) : null;
    }

    
    public void setSuperToken(ConversationSuperKey superToken) { this.superToken = superToken; }

    
    public ConversationSuperKey getSuperToken() { return superToken; }

    
    /**
     * Does the same as setSuperToken.
     */
    public void setToken(ConversationSuperKey token) {
    	superToken = token;
    }
    
    
    public String getDisplayName() { return displayName; }

    
    public void setDisplayName(String displayName) { this.displayName = displayName; }

    
    public String getAvatarUrl() { return avatarUrl; }

    
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    
    public String getPhoneNumber() { return phoneNumber; }

    
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    
    public String getEmailAddress() { return emailAddress; }

    
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }

    
    public boolean isDL() { return isDL; }

    
    public void setDL(boolean isDL) { this.isDL = isDL; }

    
    public boolean isGroup() { return isGroup; }

    
    public void setGroup(boolean isGroup) { this.isGroup = isGroup; }


	public void setOrgID(String orgID) {
		if (superToken != null) {
			// Pushes the org into any existing super key, so the key and the orgID field agree.
			superToken.setOrg(orgID);
		}
		this.orgID = orgID;
	}


	public String getOrgID() {
		// For example, with orgID null and a super key whose org is "x", this returns "x". It
		// returns null when neither source has a value.
		return orgID != null ? orgID : superToken != null && superToken.getOrg() != null ? superToken.getOrg() : null;
	}
    
}
