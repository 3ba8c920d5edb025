/*
 * Inflates the pill layout into itself and keeps a conversation key along with the last non-null
 * name shown. setContactName updates both the label and the stored name, and getCompositeKey reads
 * straight through to the key.
 */
package com.sylelio.newui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.dtos.ConversationSuperKey;

public class ContactPillView extends RelativeLayout implements View.OnClickListener {

	private Context context = null;
	private String contactName = new String();
	private ConversationSuperKey superKey = null;
	
	public ContactPillView(Context context, ConversationSuperKey superKey) {
		super(context);
		inflate(getContext(), R.layout.contact_pill_view, this);
		this.context = context;
		this.superKey = superKey;
	}
	
	/**
	 * A null name is ignored, so the label keeps its previous text and getContactName keeps
	 * returning the previous name, which starts out empty.
	 */
	public void setContactName(String name){
		if(name != null) {
			TextView contactViewName = (TextView) findViewById(R.id.contact_pill_name);
			contactViewName.setText(name);
			contactName = name;
		}
	}
	
	public String getContactName() {
		return contactName.toString();
	}
	
	public String getCompositeKey() {
		return superKey.getCompositeKey();
	}

	@Override
	public void onClick(View v) {
	}

}
