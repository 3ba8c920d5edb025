package com.sylelio.newui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

/**
 * Onboarding Flow, Registration Step S3. Welcome screen for a single account. It greets the
 * selected user and names their first organization.
 */
public class RegFlowS3_WelcomeActivity extends OnboardingActivityParent 
{
    //Data Members 
    private String  				firstName = null;
    private String  				orgName = null;

    //UI Elements
    private TextView			    headerMainText = null;
    private TextView			    headerSubText = null;

    //Buttons 
    private Button		    	    nextButton = null;
    private Button		    	    contactSupportButton = null;
    private Button		    		switchAccountButton = null;

    //Account Data to be passed down the Flow
    private String accId = null;
    /**
     * A snapshot of the flow's account values, taken in onCreate and written back to the flow when
     * Next is pressed.
     */
    private String accPwd = null;
    private String accTmpPwd = null;
    private IncomingRest_LoginCheck.User selectedUser = null;     

    public RegFlowS3_WelcomeActivity() 
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regflow_s3_welcome);
        TTLog.v("TTREG", "=============================================33");
        TTLog.v("TTREG", "S3 onCreate");

        //Setup Action Bar
        setupActionBar();

        //Get the account details from the previous screen in the Flow
        accId = onboardingFlow.getAccId();
        accPwd = onboardingFlow.getAccPassword();
        accTmpPwd = onboardingFlow.getAccTempPassword();
        selectedUser = onboardingFlow.getSelectedUser();

        //Set Main UI Elements
	    headerMainText = (TextView)findViewById(R.id.regflow_s3_welcome_text);
	    headerSubText = (TextView)findViewById(R.id.regflow_s3_welcome_subtext);

        //Set up button for "Use another account"      
        switchAccountButton = (Button)findViewById(R.id.regflow_s3_welcome_switch_account_button);
        switchAccountButton.setOnClickListener(new View.OnClickListener() {      
            @Override
            public void onClick(View v) {
                MixpanelManager.setUseOtherAccountButtonPressed(true);
                MixpanelManager.setPreviousWelcomeScreen("S3 Single Account");

                // Clear the selection so S4 starts without an account or user carried over from
                // this screen.
                onboardingFlow.setAccId("");
                onboardingFlow.setSelectedUser(null);

                //Launch the S4 welcome screen
                startNextActivity(RegFlowS3_WelcomeActivity.this, welcomeActivityS4);
            }
        });

        contactSupportButton = (Button)findViewById(R.id.regflow_s3_welcome_support_button);
        contactSupportButton.setOnClickListener(new View.OnClickListener() {		
            @Override
            public void onClick(View v) {
                launchHelpActivity();
            }
        });

        //Button for going to Next screen in Onboarding Flow
        nextButton = (Button)findViewById(R.id.regflow_s3_welcome_button);
        nextButton.setOnClickListener(new View.OnClickListener() {		
            @Override
            public void onClick(View v) {
                // Write the snapshot back before moving on. The switch-account button clears the
                // account id and selected user in the flow, so if the user returns to this screen,
                // Next still passes on the values captured in onCreate.
                onboardingFlow.setAccId(accId);
                onboardingFlow.setAccPassword(accPwd);
                onboardingFlow.setAccTempPassword(accTmpPwd);
                onboardingFlow.setSelectedUser(selectedUser);
                startNextActivity(RegFlowS3_WelcomeActivity.this);
            }
        });

        //Set up the text in the header
        initializeHeader();

        setupTypeface(findViewById(R.id.regflow_s3_root));
    }

    /**
     * Set the header texts from the selected user's first name and organization
     */
    private void initializeHeader() {

        //Get user's first name
        if (onboardingFlow.getSelectedUser() != null)
            firstName = onboardingFlow.getSelectedUser().getFirstName();
        else
            firstName = "";


        //Get organization name if any
        if (onboardingFlow.getSelectedUser() != null){            
            // Only the first organization name is used. When the user has none, orgName stays null
            // and the generic subtext is shown.
            String[] orgnames = onboardingFlow.getSelectedUser().getOrganizationNames();
            if (orgnames!=null && orgnames.length > 0)
            {
                orgName = orgnames[0];
            }
        } else {
            orgName = "";
        }


        //If we got data, set up the message!
        if (firstName != null && !TTUtil.isEmpty(firstName)) {
            // Without a first name, the layout's default header text stays.
            headerMainText.setText(String.format("Hello, %s.", firstName));
        }

        //If we got data, set up the message!
        String defaultSubWelcomeText = getString(R.string.regflow_s3_welcome_subtext);
        // The regular subtext is a format string that takes the organization name as its one
        // argument.
        if (orgName != null && !TTUtil.isEmpty(orgName)) {
            headerSubText.setText(String.format(defaultSubWelcomeText, orgName));
        }
        else
        {
            headerSubText.setText(getString(R.string.regflow_s3_welcome_subtext_generic));
        }
    }

    /** 
     * Set up action bar
     */
    private void setupActionBar() 
    {
        ActionBar ab = getSupportActionBar();
        ab.hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        return true;
    }

    /**
     * (Overridden from OnboardingActivityParent)
     * 
     * When Service is ready, do stuff that needs the service to be ready
     */
    @Override
    public void onServiceReady()
    {        
        super.onServiceReady();

        if(solmeRoService.isReady())
        {   
            runOnUiThread(new Runnable() {
                public void run() {}});
        }
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        setupActionBar();
    }

    /**
     * Handle back button presses
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // A reverse slide that mirrors the right-in, left-out transition used when moving forward.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
    }
    /**
     * Handle menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        if(item.getItemId()==android.R.id.home)
        {
        }
        return false;
    }

    @Override
    public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) 
    {
        runOnUiThread(new Runnable() {public void run() {
            if(change != null) {
            }
        }});
    }

    /**
     * Launch the help screen
     */
    private void launchHelpActivity() {
        Intent i = new Intent(this, RegFlow_HelpActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);

        // Slide in transition
        overridePendingTransition(R.anim.activity_slide_in_right, 
                R.anim.activity_slide_out_left);
    }
}
