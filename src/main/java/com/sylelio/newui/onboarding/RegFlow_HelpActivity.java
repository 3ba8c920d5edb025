/*
 * Shows a help screen in the registration flow whose five help texts each carry one bold, tappable
 * phrase at a fixed character range. onCreate inflates the layout and then wires each text in
 * turn. The contact-support phrase opens an email chooser and records an interaction event. The
 * other four phrases all call startWelcomeActivity, which returns to the welcome screen and
 * records this screen as the previous one. The action bar is hidden on create and again on every
 * resume.
 */
package com.sylelio.newui.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.InteractionEvent;
import com.sylelio.mixpanel.MixpanelManager;

public class RegFlow_HelpActivity extends TigerActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_regflow_s10_help);
    
    // The setup calls need setContentView to have run first, because each one looks up its
    // TextView with findViewById and would get null without the inflated layout.
    setupContactSupport();
    setupWelcomeActivityButtonFromUpgrading();
    setupWelcomeActivityButtonFromInvitation();
    setupWelcomeActivityButtonFromNoCompanyEmail();
    setupWelcomeActivityButtonFromMobileUsername();
    setupActionBar();
    
    setupTypeface(findViewById(R.id.regflow_help_root));
  }
  
  
  /**
   * Called from both onCreate and onResume so the bar is hidden again whenever the user comes back
   * to this screen.
   */
  private void setupActionBar() {
    ActionBar ab = getSupportActionBar();
    ab.hide();
  }

  
  @Override
  public void onServiceReady() {
    // Adds no behaviour of its own and only defers to TigerActivity.
    super.onServiceReady();
  }

  
  @Override
  protected void onResume() {
    super.onResume();
    setupActionBar();
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super.onBackPressed so the closing transition slides left-to-right, the reverse
    // of the one used in startWelcomeActivity.
    overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
  }
  
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both branches do nothing and the method returns false, so no item, including home, is
    // consumed here and normal menu handling goes on.
    switch (item.getItemId())  {
      case android.R.id.home:
          break;

      default:
          break;
    }

    return false;
  }
  
  
  private void sendContactSupportIntent() {
    TTLog.v("TTFLOW", "WelcomeScreen1biActivity::startEmailSupportIntent");
    StringBuilder body = TTUtil.getSupportEmailDetailsString(this);

    // ACTION_SENDTO with a mailto URI only matches email apps; the body comes from
    // TTUtil.getSupportEmailDetailsString.
    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts( 
        "mailto", "support@mail.example", null));  

    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Acme Messenger Support");
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());

    startActivity(Intent.createChooser(emailIntent, "Send email..."));

    // startActivity returns at once, so this event is recorded when the chooser opens, whether or
    // not an email is actually sent.
    MixpanelManager.recordInteraction(this, InteractionEvent.Type.CustomerServiceContactedRegFlow);
  }
  
  
  private void startWelcomeActivity() {
    Intent intent = new Intent(RegFlow_HelpActivity.this, RegFlowS4_WelcomeActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP means that if the welcome activity is already in the task,
    // everything above it, including this screen, is finished and the existing one is brought
    // forward instead of stacking a new copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
    // Lets the welcome screen's analytics know the user arrived from this help screen.
    MixpanelManager.setPreviousWelcomeScreen("S10 Help");
  }
  
  
  private void setupContactSupport() {
    // Character range of the link inside the help text.
    int clickableRegionStart = 31;
    // The end index is exclusive, so 31 to 55 marks 24 characters; the string resource must be at
    // least 55 characters long or setSpan throws IndexOutOfBoundsException.
    int clickableRegionEnd = 55;

    SpannableString ss = new SpannableString(getString(R.string.regflow_s10_help_more_help_subtext));
    
    // The bold span and the clickable span use the same range so the bold text is exactly the
    // tappable text.
    ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget)   {
           sendContactSupportIntent();
      }
    };
    ss.setSpan(clickableSpan, clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView clickableTextView = (TextView) findViewById(R.id.regflow_s10_help_more_help_subtext);
    clickableTextView.setText(ss);
    // A ClickableSpan only gets taps when the TextView has LinkMovementMethod; without it the
    // phrase would look bold but do nothing.
    clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

  }
  
  private void setupWelcomeActivityButtonFromUpgrading() {
    int clickableRegionStart = 134;
    // Indices 134 to 145 cover 11 characters; like every range here, it has to match the resource
    // text in each translation.
    int clickableRegionEnd = 145;

    SpannableString ss = new SpannableString(getString(R.string.regflow_s10_help_upgrading_pro_subtext));
    
    ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget)   {
           startWelcomeActivity();
      }
    };
    ss.setSpan(clickableSpan, clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView clickableTextView = (TextView) findViewById(R.id.regflow_s10_help_upgrading_pro_subtext);
    clickableTextView.setText(ss);
    clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

  }

  
  private void setupWelcomeActivityButtonFromInvitation() {
    int clickableRegionStart = 220;
    // Covers 20 characters, so the text needs at least 240 characters.
    int clickableRegionEnd = 240;

    SpannableString ss = new SpannableString(getString(R.string.regflow_s10_help_invited_subtext));
    
    ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget)   {
           startWelcomeActivity();
      }
    };
    ss.setSpan(clickableSpan, clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView clickableTextView = (TextView) findViewById(R.id.regflow_s10_help_invited_subtext);
    clickableTextView.setText(ss);
    clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

  }

  
  private void setupWelcomeActivityButtonFromNoCompanyEmail() {
    int clickableRegionStart = 146;
    // Covers 20 characters, from index 146 up to but not including 166.
    int clickableRegionEnd = 166;

    SpannableString ss = new SpannableString(getString(R.string.regflow_s10_help_no_company_email_subtext));
    
    ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget)   {
           startWelcomeActivity();
      }
    };
    ss.setSpan(clickableSpan, clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView clickableTextView = (TextView) findViewById(R.id.regflow_s10_help_no_company_email_subtext);
    clickableTextView.setText(ss);
    clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

  }
  
  
  private void setupWelcomeActivityButtonFromMobileUsername() {
    int clickableRegionStart = 104;
    // Covers 11 characters, so the text needs at least 115 characters.
    int clickableRegionEnd = 115;

    SpannableString ss = new SpannableString(getString(R.string.regflow_s10_help_mobile_number_username_subtext));
    
    ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget)   {
           startWelcomeActivity();
      }
    };
    ss.setSpan(clickableSpan, clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView clickableTextView = (TextView) findViewById(R.id.regflow_s10_help_mobile_number_username_subtext);
    clickableTextView.setText(ss);
    clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

  }
  

}
