/*
 * Lists the device's e-mail addresses as checkable rows on an onboarding screen and passes the
 * checked ones on through the shared onboardingFlow. Once the service reports ready,
 * onServiceReady copies the flow's device e-mails and phones into BusinessLogic. updateAdapter
 * then builds one row per EMailItem and adds the rows straight into a LinearLayout. The adapter
 * holds the same list as BusinessLogic and sorts it in place, and checkbox changes write into
 * those shared EMailItem objects. On Next, the first checked address in sorted order becomes the
 * account id and the rest go to the flow; the switch-account path clears the account id and the
 * selected user and opens S4.
 */
package com.sylelio.newui.onboarding;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newui.ImageLoaderFactory;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Onboarding Flow:
 * Registration Step S2. Welcome screen listing the device e-mails to register with.
 */
public class RegFlowS2_WelcomeActivity extends OnboardingActivityParent implements AdapterView.OnItemSelectedListener
{
    //Context
    private Context 	   	    	context = null;
    /**
     * Replaced on every updateAdapter call; it stays null until the first rebuild, which is what
     * onItemSelected tests.
     */
    private EMailsListAdapter	    emailsAdapter = null;	
    /**
     * Rows are added here directly rather than through a ListView, so every rebuild inflates a
     * fresh view for each e-mail and nothing is recycled.
     */
    private LinearLayout			emailsLinearLayout = null;	
    
    //UI Elements
    private TextView			    nextButton = null;    
    private TextView			    contactSupportButton = null;
    private TextView			    switchAccountButton = null;
    
    private TextView				welcomeMessage = null;


    //Business Logic
    private BusinessLogic businessLogic = new BusinessLogic();

    //Constructor
    public RegFlowS2_WelcomeActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regflow_s2_welcome);
        TTLog.v("TTREG", "=============================================22");
        TTLog.v("TTREG", "S2 onCreate");


        //Set up context
        context = getApplicationContext();        
        setupActionBar();

        //Set up UI fields
        emailsLinearLayout = (LinearLayout)findViewById(R.id.fremium_onboard_email_linear_layout);		

        //Set up button for "Use another account"
        switchAccountButton = (Button)findViewById(R.id.regflow_welcome_switch_account_button);
        switchAccountButton.setOnClickListener(new View.OnClickListener() {		
            @Override
            public void onClick(View v) {
                MixpanelManager.setUseOtherAccountButtonPressed(true);
                MixpanelManager.setPreviousWelcomeScreen("S2 Freemium");

                TTLog.v("TTREG", "S2 switch acc");

                // Clearing the account id and the selected user before leaving means S4 starts
                // without the account chosen on this screen.
                onboardingFlow.setAccId("");
                onboardingFlow.setSelectedUser(null);

                //Launch the S4 welcome screen
                startNextActivity(RegFlowS2_WelcomeActivity.this, welcomeActivityS4);
            }
        });

        //Support Button
        contactSupportButton = (Button)findViewById(R.id.regflow_welcome_support_button);
        contactSupportButton.setOnClickListener(new View.OnClickListener() {		
            @Override
            public void onClick(View v) {
                TTLog.v("TTREG", "S2 help");
                launchHelpActivity();
            }
        });

        //Set up button to go to next screen
        nextButton = (Button)findViewById(R.id.regflow_welcome_next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {           
            @Override
            public void onClick(View v) {
                TTLog.v("TTREG", "S2 next btn");
                launchNextActivityInFlow();
            }
        });

        //Get first name of user, and set up welcome message
        String fn = "";
        // With no selected user, fn stays empty and the layout's default welcome text is kept.
        if (onboardingFlow.getSelectedUser() != null) {
            fn = onboardingFlow.getSelectedUser().getFirstName();
        }
        TTLog.v("TTREG", "S2 onCreate:fn="+fn);
        welcomeMessage = (TextView)findViewById(R.id.regflow_welcome_welcometext);
        // A null or empty first name skips setText, leaving whatever text the layout defines.
        if (null != fn && !fn.isEmpty()) { 
            welcomeMessage.setText("Hello, "+fn+".");
        }

        // Called after all views are looked up, with the root so the typeface setup reaches the
        // whole view tree.
        setupTypeface(findViewById(R.id.regflow_welcome_s2_root));
    }

    /**
     * Set up action bar
     */
    private void setupActionBar() 
    {
        // Calls hide without a null check, so the activity's theme must supply a support action
        // bar or this throws.
        ActionBar ab = getSupportActionBar();
        ab.hide();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Returning true without inflating anything shows an empty options menu.
        return true;
    }


    /**
     * Rebuilds every row from businessLogic.emailsList. Because the adapter constructor sorts that
     * list in place, the displayed order and the order later read by getEmailList are the same.
     * For example, b@x and A@y become A@y, b@x when compared without case, so if both are checked,
     * A@y becomes the account id.
     */
    private void updateAdapter(){
        emailsLinearLayout.removeAllViews();
        //Re-create the adapter from the current email list
        emailsAdapter = new EMailsListAdapter(context, R.layout.signup_emails_list_row_chk, businessLogic.emailsList);
        for(int i=0;i<emailsAdapter.getCount();i++){
            // Passing a null convertView always inflates a new row. Passing a null parent means
            // the row root gets no LayoutParams from inflation, so addView gives it the
            // LinearLayout's defaults.
            View item = emailsAdapter.getView(i, null, null);
            // Adding at index i keeps the rows in adapter order.
            emailsLinearLayout.addView(item, i);
        }
        supportInvalidateOptionsMenu();
        //Trigger redraw
        emailsAdapter.notifyDataSetInvalidated();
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
        
        // If the service is not ready, nothing is loaded, the list stays empty, and Next finds no
        // checked e-mail.
        if(solmeRoService.isReady())
        {   
            // View changes must run on the main thread; runOnUiThread posts the work when called
            // from another thread and runs it at once when already on the main thread.
            runOnUiThread(new Runnable() {
                public void run() {

                    //Get data to populate the UI arguments
                    ArrayList<IncomingRest_LoginCheck.Email> emailIds = new ArrayList<IncomingRest_LoginCheck.Email>();
                    ArrayList<IncomingRest_LoginCheck.Phone> phoneNumbers = new ArrayList<IncomingRest_LoginCheck.Phone>();

                    //Take the device emails and phones stored in the onboarding flow
                    emailIds = onboardingFlow.getDeviceEmailList();
                    phoneNumbers = onboardingFlow.getDevicePhoneList();

                    //Fill in data to be used in UI, to be processed and stored in an array for use by the UI
                    businessLogic.processLoginCheckServerResponse(emailIds, phoneNumbers);

                    //Populate UI array
                    updateAdapter();
                }});
        }
    }

    /**
     * Hide the action bar again when resuming
     */
    @Override
    protected void onResume() 
    {
        super.onResume();
        // Hides the bar again each time the screen comes back to the foreground, not only in
        // onCreate.
        setupActionBar();
    }

    /**
     * Handle back button presses
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Slides in from the left and out to the right, the reverse of the forward transition used
        // when opening help.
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
        // Returning false lets the framework carry on with its default handling; the home branch
        // does nothing.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
        if( emailsAdapter != null ){
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Rebuild the email list when the data store changes
     */
    @Override
    public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) 
    {
        // Rebuilds the rows from the current emailsList rather than reading the flow again, so
        // check states kept in the EMailItem objects survive the rebuild.
        runOnUiThread(new Runnable() {public void run() {
            // A null change causes no rebuild.
            if(change != null) {
                updateAdapter();
            }
        }});
    }

    /*********************************************************************************************
     ****************************************  Onboarding Flow ***********************************
     **********************************************************************************************/

    /**
     * Launch the help screen
     */
    private void launchHelpActivity() {
        Intent i = new Intent(this, RegFlow_HelpActivity.class);
        // If the help activity is already in the task, CLEAR_TOP finishes the activities above it
        // and brings it forward. NO_ANIMATION drops the default transition so the slide set below
        // is used.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);

        // Slide in transition
        overridePendingTransition(R.anim.activity_slide_in_right, 
                R.anim.activity_slide_out_left);
    }

    /**
     * Launch next screen in the Register Flow.
     */
    private void launchNextActivityInFlow() {
        TTLog.v("TTFLOW", "WelcomeScreen1biActivity::startRegisterIntent");
        // Check to see if any emails are selected
        boolean emailChecked = false;
        // Once emailChecked turns true it is never reset, but the loop still logs every item. For
        // example, states [false, true, false] leave it true.
        for (EMailItem eitem : businessLogic.emailsList) {
            TTLog.v("TTINFO", "checked = " + eitem.isChecked);
            if (emailChecked == false)
                emailChecked = eitem.isChecked;
        }
        // Also reached when the list is empty, for instance when the service was never ready.
        if (emailChecked == false) {
            // Show a warning that an Email is required to register
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(getString(R.string.regflow_s2_email_required));
            dialog.setPositiveButton(getString(R.string.regflow_s2_email_required_positive), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing keeps the user on this screen to check an e-mail.
                    dialog.dismiss();
                }
            });
                    
            dialog.setNegativeButton(getString(R.string.regflow_s2_email_required_negative), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Continues to S4 without clearing the account id or the selected user, unlike
                    // the switch-account button.
                    startNextActivity(RegFlowS2_WelcomeActivity.this, welcomeActivityS4);
                }
            });
            dialog.show();
        } else {

            //Get selected emails
            ArrayList<String> selectedList = businessLogic.getEmailList();

            //The first email in the list is the account email; the remaining ones are passed on separately
            String acc_email = selectedList.remove(0);
            // This branch runs only when at least one item is checked, so the list is not empty
            // and remove(0) has an element. For example, checked [a@x, c@z] gives account id a@x
            // and [c@z] for the flow.
            onboardingFlow.setAccId(acc_email);

            // Store the remaining emails in the flow
            onboardingFlow.updateClassDEmailList(selectedList);

            //Launch next activity
            startNextActivity(this);
        }
    }

    /*******************************************************
     ************************ Adapters ******************
     *******************************************************/
    /**
     * Icon of the authenticator app for the given account
     */
    private Drawable getIconForAccount(Account account, AccountManager mAccountManager) 
    {
        // Finds the authenticator whose type matches account.type and loads its icon from that
        // authenticator's package; it returns null when no type matches.
        Drawable icon = null;
        AuthenticatorDescription[] descs = mAccountManager.getAuthenticatorTypes();
        for (AuthenticatorDescription desc : descs) {
            if (desc.type.equals(account.type)) {
                PackageManager pm = context.getPackageManager();
                // A null ApplicationInfo makes PackageManager look the package up by name; the
                // result is null if the icon cannot be loaded.
                icon = pm.getDrawable(desc.packageName, desc.iconId, null);
                break;
            }
        }
        return icon;
    }

    /**
     * Holds the same list object as BusinessLogic.emailsList, so checkbox changes made here are
     * what getEmailList reads.
     */
    private class EMailsListAdapter extends ArrayAdapter<EMailItem> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener 
    {
        private Context thisContext;
        private int	layoutResourceId;
        private List<EMailItem> items = null;
        private LayoutInflater layoutInflator = null;

        public EMailsListAdapter(Context context, int textViewResourceId, List<EMailItem> objects) 
        {
            super(context, textViewResourceId, objects);

            this.items = objects;
            this.layoutResourceId = textViewResourceId;
            this.thisContext = context;
            // Sorts the caller's list in place, changing the order of businessLogic.emailsList
            // too, using EMailItem.compareTo.
            Collections.sort(this.items);

            layoutInflator = (LayoutInflater)thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void onClick(View view) 
        {
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) 
        {
            // updateAdapter always passes null here, so the reuse branch runs only if a caller
            // supplies a recycled row.
            View row = convertView;
            ViewHolder holder = null;

            if(row == null)
            {
                // Inflates the fixed row layout; the layoutResourceId stored by the constructor is
                // not used here.
                row = layoutInflator.inflate(R.layout.signup_emails_list_row_chk, parent, false);

                holder = new ViewHolder();
                holder.email_icon = (ImageView)row.findViewById(R.id.email_icon);
                holder.email_id = (TextView)row.findViewById(R.id.email_id);
                holder.email_check = (CheckBox)row.findViewById(R.id.email_id_check);
                row.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)row.getTag();
            }

            EMailItem emailItem = this.items.get(position);
            holder.email_id.setText(emailItem.getEmailId());
            holder.email_id.setTypeface(robotoRegular);
            holder.email_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_email));
            holder.email_check.setChecked(emailItem.isChecked);
            // The position tag is how onCheckedChanged maps a checkbox back to its EMailItem.
            holder.email_check.setTag(Integer.valueOf(position));
            holder.email_check.setOnCheckedChangeListener(this);
            holder.email_check.setVisibility(View.VISIBLE);
            // Looks up a framework drawable by name at runtime; getIdentifier returns 0 when it
            // does not exist, and the checkbox then keeps its default button.
            int resourceId = Resources.getSystem().getIdentifier( 
                    "btn_check_holo_light", "drawable", "android" );        
            if ( resourceId > 0 ) {
                holder.email_check.setButtonDrawable(resourceId);
            }
            holder.email_check.setChecked(emailItem.isChecked);            
            holder.email_id.setVisibility(View.VISIBLE);
            holder.email_icon.setVisibility(View.VISIBLE);
            holder.email_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_email));

            // setTextSize(float) takes scaled pixels, so 16 follows the user's font scale.
            holder.email_id.setTextSize(16);
            holder.email_id.setMaxLines(1);

            // Items built by processLoginCheckServerResponse have a null logo URL, so those rows
            // keep the generic e-mail icon.
            if (emailItem.getLogoUrl() != null) {
                ImageLoaderFactory.loadGroupAvatarIntoView(emailItem.getLogoUrl(), holder.email_icon);
            }

            return row;
        }        

        /**
         * Caches the row's child views in the row tag so a reused row skips findViewById.
         */
        public class ViewHolder 
        {
            ImageView email_icon;
            TextView email_id;
            CheckBox email_check;
        }

        public boolean isChecked(int position) {
            return items.get(position).isChecked();
        }        

        public void setChecked(int position, boolean isChecked) {
            items.get(position).setChecked(isChecked);
        }            

        /**
         * Reads the current state and writes its opposite into the same EMailItem.
         */
        public void toggle(int position) {  
            setChecked(position, !isChecked(position));
        }  

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The Integer tag set in getView is unboxed to index into items.
            items.get((Integer) buttonView.getTag()).setChecked(isChecked);
        }  
    }  

    /*******************************************************
     ************************ Business Logic Layer ******************
     *******************************************************/
    class BusinessLogic
    {
        /**
         * Shared with the adapter, which sorts it; checked flags in these items decide what
         * getEmailList returns.
         */
        private ArrayList<EMailItem> 	emailsList = new ArrayList<EMailItem>();
        /**
         * Holds only the numbers from the flow's device phone entries.
         */
        private ArrayList<String>			phonesList = new ArrayList <String> ();

        //Constructor
        BusinessLogic() {
        }

        void fetchDataAndSendLoginCheckRequestToServer(){
        }

        //Fills the email and phone lists from the login check data
        void processLoginCheckServerResponse(ArrayList<IncomingRest_LoginCheck.Email> emailIds, ArrayList<IncomingRest_LoginCheck.Phone> phoneNumbers){

            // Clearing first makes repeated calls replace the lists rather than append duplicates.
            emailsList.clear();
            phonesList.clear();

            Iterator<IncomingRest_LoginCheck.Email> iterator = emailIds.iterator();
            while (iterator.hasNext()) {
                IncomingRest_LoginCheck.Email emailid = iterator.next();
                // Every device e-mail starts checked with no logo URL, so pressing Next at once
                // registers all of them.
                EMailItem item = new EMailItem(emailid.getEmailAddress(), true, null);
                emailsList.add(item);
            }

            Iterator<IncomingRest_LoginCheck.Phone> phoneIterator = phoneNumbers.iterator();
            while (phoneIterator.hasNext()) {
                IncomingRest_LoginCheck.Phone numbers = phoneIterator.next();
                phonesList.add(numbers.getNumber());
            }
        }


        //Helper function to get the emails selected. Called at end
        ArrayList<String> getEmailList(){
            //Create temp array of selected emailIds
            ArrayList<String> checkedEmails = new ArrayList<String> ();
            // Keeps emailsList order, which is the adapter's sorted order, so index 0 of the
            // result is the first checked row on screen.
            Iterator<EMailItem> iterator = emailsList.iterator();
            while (iterator.hasNext()) {
                EMailItem emailItem = iterator.next();

                if(emailItem.isChecked()){
                    checkedEmails.add(emailItem.getEmailId());
                }
            }        	
            return checkedEmails;
        }
    }
    /*******************************************************
     ************************ Object Models Required by the UI ******************
     *******************************************************/
    class EMailItem implements Comparable<EMailItem>
    {
        private String 	emailId = "";
        /**
         * This default is always overwritten, because the only constructor sets the flag from its
         * argument.
         */
        private boolean isChecked = true;
        private String logoUrl = null;

        EMailItem(String emailId, boolean isChecked, String logoUrl) {
            this.emailId = emailId;
            this.isChecked = isChecked;
            this.logoUrl = logoUrl;
        }

        public String getEmailId() 
        {
            return emailId;
        }

        public void setEmailId(String emailId) 
        {
            this.emailId = emailId;
        }

        public boolean isChecked() 
        {
            return isChecked;
        }

        public void setChecked(boolean isChecked) 
        {
            this.isChecked = isChecked;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        @Override
        public int compareTo(EMailItem another) {
            // Delegates to TTUtil to compare the two e-mail ids without regard to case; this fixes
            // the row order and so which checked e-mail becomes the account id.
            return TTUtil.nullSafeCompareToIgnoreCase(getEmailId(), another.getEmailId()); 
        }
    }
}
