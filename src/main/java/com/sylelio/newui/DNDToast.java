/*
 * Shows a text message as a toast with its own bold white view on the activity's UI thread, so any
 * thread that holds the activity can call it.
 */
package com.sylelio.newui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;

public class DNDToast {
    
    public static void show(final String text, final Activity context) {
        context.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                
                // makeText asks for the long duration, but setDuration below overrides it, so the
                // toast shows for the short duration.
                Toast customToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                LinearLayout mLayout = new LinearLayout(context);
                mLayout.setOrientation(LinearLayout.VERTICAL);
                
                TextView tv = new TextView(context);
                tv.setText(text);
                tv.setTextSize(14);
                tv.setBackgroundResource(R.drawable.dnd_toast_background);
                tv.setTextColor(Color.WHITE);
                tv.setTypeface(null, Typeface.BOLD);
                
                // The text view fills the layout's width and wraps its height, so the background
                // drawable spans the toast's width behind the text.
                mLayout.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Replacing the toast's default view with this layout is what shows the styled
                // text instead of the standard toast look.
                customToast.setView(mLayout);
                customToast.setDuration(Toast.LENGTH_SHORT);
                customToast.show();
            }
        });
    }
    
}
