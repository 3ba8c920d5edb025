/*
 * Inflates the avatar name layout into itself and puts the given abbreviation into its text view,
 * but only when it has fewer than three characters.
 */
package com.sylelio.newui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;

public class ContactAvatarBlankView extends RelativeLayout {

	private Context context = null;
	
	public ContactAvatarBlankView(Context context, String abreviations) {
		super(context);
		this.context = context;
		View.inflate(context, R.layout.contact_avatar_name_view, this);
		
		TextView abreviationText = (TextView) findViewById(R.id.contact_avatar_name_abreviation);
		
		// For example, "JD" is shown, while "ABC" leaves the layout's own text in place.
		if(abreviations.length() < 3) {
			abreviationText.setText(String.valueOf(abreviations));
		}
		
	}

}
