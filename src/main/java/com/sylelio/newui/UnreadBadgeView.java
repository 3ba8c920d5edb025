package com.sylelio.newui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;

public class UnreadBadgeView extends RelativeLayout {

	private Context context = null;

	public UnreadBadgeView(Context context, int unreadCount) {
		super(context);

		this.context = context;

		View.inflate(context, R.layout.unread_badge_view, this);

		setUnreadCount(unreadCount);
	}

	public UnreadBadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View.inflate(context, R.layout.unread_badge_view, this);
	}

	/**
	 * Below 10 the count is shown at the layout's text size, and 10 to 99 at size 12. From 100 up
	 * it shows "99+" at size 10. Negative values fall into the first branch and are printed as
	 * they are.
	 */
	public void setUnreadCount(int unreadCount) {
		TextView unreadText = (TextView) findViewById(R.id.unread_badge_text);
		if (unreadCount < 10) {
			unreadText.setText(String.valueOf(unreadCount));
		} else if (unreadCount < 100) {
			unreadText.setText(String.valueOf(unreadCount));
			unreadText.setTextSize(12);
		} else {
			unreadText.setTextSize(10);
			unreadText.setText("99+");
		}
	}

	@Override
	public Drawable getBackground() {
		return this.context.getResources().getDrawable(
				R.drawable.unread_badge_shape);
	}
}
