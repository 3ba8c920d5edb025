/*
 * Routes a user through the onboarding screens, as a base class for every onboarding activity.
 * Each child calls onCreate, which restores the shared OnboardingFlow from the intent extra or
 * starts an empty one. When a screen is done it calls startNextActivity, which records the caller
 * class, asks getNextActivity for the next screen, sends analytics through mixpanelWelcomeScreen,
 * and launches that screen with the flow parcelled into the intent. The per-screen finders read
 * the flow's user lists and may write the selected user and account id back into it, so those
 * changes travel forward with the parcel.
 */
package com.sylelio.newui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.WelcomeScreenEvent;
import com.sylelio.newui.NewInboxActivity;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

import java.util.ArrayList;

public class OnboardingActivityParent extends TigerActivity {

	/**
	 * Shared state for the whole flow, handed between screens under the extra key
	 * "onboardingFlowParcel".
	 */
	protected OnboardingFlow onboardingFlow = null;
	
	// selected user, taken from the onboardingFlow object
	private IncomingRest_LoginCheck.User  user              = null;
	
	/**
	 * Caller class that getNextActivity and mixpanelWelcomeScreen compare with equals, so it must
	 * be set before either runs or they throw on null.
	 */
	private Class currentActivity;

	// onboarding activities
	protected Class appLoadingActivityS1 = RegFlowS1_AppLoadingActivity.class;
	/**
	 * getNextActivity and the finders compare and return these fields, so routing follows whatever
	 * class each field holds.
	 */
	protected Class welcomeActivityS2 = RegFlowS2_WelcomeActivity.class;
	protected Class welcomeActivityS3 = RegFlowS3_WelcomeActivity.class;
	protected Class welcomeActivityS4 = RegFlowS4_WelcomeActivity.class;
	protected Class welcomeActivityS5 = RegFlowS5_WelcomeActivity.class;
	protected Class enterPasswordS6 = RegFlowS6_EnterPasswordActivity.class;
	protected Class enterPasswordS6R = RegFlowS6R_ResetPasswordActivity.class;
	protected Class createPasswordActivityS7 = RegFlowS7_CreatePasswordActivity.class;
	protected Class outboundSMSVerificationActivityS8 = RegFlowS8_OutboundSMSVerificationActivity.class;
	protected Class accCreatedActivityS9 = RegFlowS9_AccCreatedActivity.class;
	
	// new main activity
	protected Class  newInboxActivity   = NewInboxActivity.class;

	
	// this method should be invoked first in child activity 'onCreate'
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The key must match the one startNextActivity uses with putExtra, or every screen starts
		// with an empty flow.
		OnboardingFlow temp = (OnboardingFlow) getIntent().getParcelableExtra("onboardingFlowParcel");
		if(temp  != null) {
			onboardingFlow = temp;
		} else {
			onboardingFlow = new OnboardingFlow();
		}
	
	}
	
	// returns true, if next activity started
	protected boolean startNextActivity (Context callerClass) {
		
		// Must come first because getNextActivity dispatches on currentActivity.
		setCurrentActivity(callerClass.getClass());
		boolean result = false;
		
		// Null means no next screen: nothing is launched and false is returned.
		Class intermediateclass = getNextActivity(callerClass);
		
		
		//call mixpanel first
		if(onboardingFlow != null){
			// Read after getNextActivity so any selected user a finder just stored is the one
			// reported to analytics.
			user = onboardingFlow.getSelectedUser();
			mixpanelWelcomeScreen(user, intermediateclass, callerClass);
		}
		// start next activity
		if (intermediateclass != null) {
			Intent intent = new Intent(callerClass, intermediateclass);

			// For S8, S9 and the inbox, the current screen is finished and the task is cleared, so
			// back cannot return into onboarding.
			if (isBackButtonQuitActivity(intermediateclass)) {
				finish();
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			
			// Attached after routing so finder updates to the flow reach the next screen.
			if (onboardingFlow != null)
				intent.putExtra("onboardingFlowParcel", onboardingFlow);

			startActivity(intent);
			// Called right after startActivity so the slide animation applies to this transition.
			overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
			result = true;
		} 

		return result;
	}
	
	// start given activity (ignores result of getNextActivity)
	protected void startNextActivity (Context callerClass, Class finalClass) {
		
		// A null target does nothing at all, including no analytics.
		if (finalClass != null) {
			Intent intent = new Intent(callerClass, finalClass);
			// Recorded before analytics, which branch on currentActivity.
			setCurrentActivity(callerClass.getClass());

			if(onboardingFlow != null){
				user = onboardingFlow.getSelectedUser();
				mixpanelWelcomeScreen(user, finalClass, callerClass);
			}
			
			if (isBackButtonQuitActivity(finalClass)) {
				finish();
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			
			if (onboardingFlow != null)
				intent.putExtra("onboardingFlowParcel", onboardingFlow);

			startActivity(intent);
			overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
		} 

	}
	
	public void setCurrentActivity(Class current){
		currentActivity = current;
	}
	
	/**
	 * Chooses the screen after app loading. If lists A, B, C and E are all empty, a single D user
	 * with emails goes to S2 with accId set to the first address; otherwise it goes to S4. If
	 * those four lists hold more than one user in total, it goes to the chooser S5. Otherwise a
	 * lone E or A user is validated and goes to S3, a lone B user goes to S3 through the no-match
	 * path, and a lone D user goes to S2. Example: A=0, B=0, C=1, E=0 and one D user gives a total
	 * of 1, passes over the E, A and B checks, and ends at S2.
	 */
	private Class findNextActivityForS1() {
		
		Class nextClass = null;
		
		if (!UserSettingsManager.isSimulatorOn(this)  || UserSettingsManager.getRegFlowNum(this) != 7) { // simulator with reg flow 7 goes straight to S4
			// List D is consulted only when these four lists are empty, or at the end of the chain
			// below.
			if (onboardingFlow.getClassAUsers().size() == 0 && onboardingFlow.getClassBUsers().size() == 0 && onboardingFlow.getClassCUsers().size() == 0 && onboardingFlow.getClassEUsers().size() == 0) {
				if (onboardingFlow.getClassDUsers() != null && onboardingFlow.getClassDUsers().size() > 0) {
					IncomingRest_LoginCheck.Email[] localEMails = onboardingFlow.getClassDUsers().get(0).getEmails();			
					setOnboardingDataForNoMatchCase(onboardingFlow.getClassDUsers().get(0));	
					if (localEMails == null || localEMails.length <= 0) {
						nextClass = welcomeActivityS4;
					} else {
						nextClass = welcomeActivityS2;
					}
				} else {
					nextClass = welcomeActivityS4;
				}
			} else {
				int userCount = 0;
				userCount += onboardingFlow.getClassAUsers().size();
				userCount += onboardingFlow.getClassBUsers().size();
				userCount += onboardingFlow.getClassCUsers().size();
				userCount += onboardingFlow.getClassEUsers().size();
				// Example: A=1 and E=1 gives 2, so the user picks an account on S5.
				if (userCount > 1) {
					nextClass = welcomeActivityS5;
				} else {
					ArrayList<IncomingRest_LoginCheck.User> users = onboardingFlow.getClassEUsers();
					if (users != null && users.size() == 1) {
						setValidatedOnboardingData(users.get(0));	
						String lastLogin = users.get(0).getLast_login();
						if (lastLogin != null && lastLogin.length() > 0) {
							nextClass = welcomeActivityS3;
						} else {
							nextClass = welcomeActivityS3;
						}
					} else if (users != null && users.size() > 1) {
						nextClass = welcomeActivityS5;						
					} else {
						if (onboardingFlow.getClassAUsers().size() >= 1 && onboardingFlow.getClassBUsers().size() >= 1) {
							nextClass = welcomeActivityS5;	
						} else {
							users = onboardingFlow.getClassAUsers();
							if (users != null && users.size() == 1) {
								setValidatedOnboardingData(users.get(0));								
								String lastLogin = users.get(0).getLast_login();
								if (lastLogin != null && lastLogin.length() > 0) {
									nextClass = welcomeActivityS3;
								} else {
									nextClass = welcomeActivityS3;
								}
							} else if (users != null && users.size() > 1) {
								nextClass = welcomeActivityS5;								
							} else {
								users = onboardingFlow.getClassBUsers();
								if (users != null && users.size() == 1) {
									setOnboardingDataForNoMatchCase(users.get(0));
									nextClass = welcomeActivityS3;
								} else if (users != null && users.size() > 1) {
									nextClass = welcomeActivityS5;
								} else {
									users = onboardingFlow.getClassDUsers();
									if (users != null && users.size() == 1) {
										setOnboardingDataForNoMatchCase(users.get(0));
										nextClass = welcomeActivityS2;										
									} else {
										nextClass = welcomeActivityS4;
									}
								}
							}
						}
					}	
				}	
			}
		} else {
			nextClass = welcomeActivityS4;
		}	
	
		return nextClass;	
	}
	
	/**
	 * S2 always leads to password creation on S7.
	 */
	private Class findNextActivityForS2() {
		Class nextClass = null;
		nextClass = createPasswordActivityS7;
		return nextClass;
	}
	
	/**
	 * Anonymous users create a password on S7, users with internal or external auth enter one on
	 * S6, and others go to S6R. No selected user yields null, so nothing starts.
	 */
	private Class findNextActivityForS3() {
		Class finalClass = null;
		IncomingRest_LoginCheck.User user = onboardingFlow.getSelectedUser(); 
		if (user != null) {
			if (user.isAnonymous()) {
				finalClass = createPasswordActivityS7;
			} else {
				if (user.isExtAuth() || user.isIntAuth()) {
					finalClass = enterPasswordS6;								
				} else if (!user.isExtAuth() && !user.isIntAuth()) {
					finalClass = enterPasswordS6R;								
				} else {
					finalClass = welcomeActivityS4;		
				}
			}
		} else {
			finalClass = null;
		}
		return finalClass;
	}
	
	/**
	 * Uses the same counting as S1, but a lone E or A user with a non-empty last login goes
	 * straight to S6, and an empty last login goes to S3. When no list yields a user it returns
	 * null.
	 */
	private Class findNextActivityForS4() {
		Class nextClass = null;

		int userCount = 0;
		userCount += onboardingFlow.getClassAUsers().size();
		userCount += onboardingFlow.getClassBUsers().size();
		userCount += onboardingFlow.getClassCUsers().size();
		userCount += onboardingFlow.getClassEUsers().size();
		if (userCount > 1) {
			nextClass = welcomeActivityS5;
		} else {
			ArrayList<IncomingRest_LoginCheck.User> users = onboardingFlow.getClassEUsers();
			if (users != null && users.size() == 1) {
				setValidatedOnboardingData(users.get(0));
				String lastLogin = users.get(0).getLast_login();
				if (lastLogin != null && lastLogin.length() > 0) {
					nextClass = enterPasswordS6;
				} else {
					nextClass = welcomeActivityS3;				
				}
			} else if (users != null && users.size() > 1) {
				nextClass = welcomeActivityS5;
			} else {
				if (onboardingFlow.getClassAUsers().size() >= 1 && onboardingFlow.getClassBUsers().size() >= 1) {
					nextClass = welcomeActivityS5;		
				} else {
					users = onboardingFlow.getClassAUsers();
					if (users != null && users.size() == 1) {
						setValidatedOnboardingData(users.get(0));
						// An empty accId here means setValidatedOnboardingData found neither a
						// validated id nor, for auth users, a first email, so S4 is shown again.
						if (TTUtil.isEmpty(onboardingFlow.getAccId())) {
							nextClass = welcomeActivityS4; 
						} else {
							String lastLogin = users.get(0).getLast_login();
							if (lastLogin != null && lastLogin.length() > 0) {
								nextClass = enterPasswordS6;
							} else {
								nextClass = welcomeActivityS3;
							}
						}
					} else if (users != null && users.size() > 1) {
						nextClass = welcomeActivityS5;
					} else {
						users = onboardingFlow.getClassBUsers();
						if (users != null && users.size() == 1) {
							setOnboardingDataForNoMatchCase(users.get(0));							
							nextClass = welcomeActivityS3;
						} else if (users != null && users.size() > 1) {
							nextClass = welcomeActivityS5;
						} else {
							nextClass = null;
						}
					}
				}
			}	
		}	
		
		return nextClass;
	}
	
	/**
	 * Returning null makes the one-argument startNextActivity launch nothing and return false;
	 * these screens have to name their target through the two-argument overload.
	 */
	private Class findNextActivityForS5() {
		Class nextClass = null;
		
		return nextClass;
	}
	
	private Class findNextActivityForS6() {
		Class nextClass = null;
		
		// enter password
		
		return nextClass;
	}
	
	private Class findNextActivityForS7() {
		Class nextClass = null;
		
		// create a new password
		
		return nextClass;
	}
	
	/**
	 * A selected user with a non-empty last login and a first name goes to the inbox; every other
	 * case, including no selected user, goes to S9.
	 */
	private Class findNextActivityForS8() {
		Class finalClass = null;
		IncomingRest_LoginCheck.User user = onboardingFlow.getSelectedUser(); 
		if(user != null && user.getLast_login() != null && user.getLast_login().length() > 0){
			if (!TTUtil.isEmpty(user.getFirstName()))
				finalClass = newInboxActivity;
			else
				finalClass = accCreatedActivityS9;
		}else{
			finalClass = accCreatedActivityS9;
		}
			
		return finalClass;
	}
	
	/**
	 * Dispatches on currentActivity to the matching finder; S9 always leads to the inbox and an
	 * unlisted caller gets null. It creates an empty flow if none exists so the finders can
	 * dereference it.
	 */
	public Class getNextActivity (Context context) {
		
		if (onboardingFlow == null) {
			// create object
			onboardingFlow = new OnboardingFlow();			
		}
		
		if (currentActivity.equals(appLoadingActivityS1)) {
			return findNextActivityForS1(); 			
		} else if (currentActivity.equals(welcomeActivityS2)) {
			return findNextActivityForS2(); 				
		} else if (currentActivity.equals(welcomeActivityS3)) {			 
			return findNextActivityForS3(); 			
		} else if (currentActivity.equals(welcomeActivityS4)) {
			return findNextActivityForS4(); 
		} else if (currentActivity.equals(welcomeActivityS5)) {
			return findNextActivityForS5(); 
		} else if (currentActivity.equals(enterPasswordS6)) {
			return findNextActivityForS6(); 
		} else if (currentActivity.equals(createPasswordActivityS7)) {
			return findNextActivityForS7(); 
		} else if (currentActivity.equals(outboundSMSVerificationActivityS8)) {
			return findNextActivityForS8(); 
		} else if (currentActivity.equals(accCreatedActivityS9)) {
			return newInboxActivity;
		}
		
		return null;		
	}
	
	/**
	 * Stores the user and takes accId from LoginCheckProcessor.getValidatedId; only when that is
	 * empty and the user has internal or external auth does it fall back to the first email.
	 */
	private void setValidatedOnboardingData(IncomingRest_LoginCheck.User selectedUser) {
		
		onboardingFlow.setSelectedUser(selectedUser);
		onboardingFlow.setAccId(LoginCheckProcessor.getValidatedId(selectedUser));
		if (TTUtil.isEmpty(onboardingFlow.getAccId())) {
			if(selectedUser.isIntAuth() || selectedUser.isExtAuth())
				onboardingFlow.setAccId(LoginCheckProcessor.getFirstEMail(selectedUser));
		}
	}

	/**
	 * Stores the user and sets accId to the first email address; with no emails, the previous
	 * accId is kept.
	 */
	protected void setOnboardingDataForNoMatchCase(IncomingRest_LoginCheck.User selectedUser) {
		
		onboardingFlow.setSelectedUser(selectedUser);
		
		if (selectedUser.getEmails() != null && selectedUser.getEmails().length > 0) {
			onboardingFlow.setAccId(selectedUser.getEmails()[0].getEmailAddress());
		}
	}

	/**
	 * Chooses the analytics action by caller. For S2, S3 and S5 it acts only when the
	 * use-other-account flag is off and a user is selected, clearing queued events and setting the
	 * screen type (Freemium for S2, auth type otherwise). S4 does the same without the flag check,
	 * and S6 sets the user name. The event is recorded only in the last branch. Example: the
	 * caller is S7 and the next screen is S8, so no earlier branch matches and the event is
	 * recorded.
	 */
	protected void mixpanelWelcomeScreen(IncomingRest_LoginCheck.User selectedUser, Class nextClass, Context callingActivity) {
		

		WelcomeScreenEvent  wsEvent = new WelcomeScreenEvent(callingActivity);
		
		if(currentActivity.equals(welcomeActivityS2) || currentActivity.equals(welcomeActivityS3) || currentActivity.equals(welcomeActivityS5)) {
			
			if(!MixpanelManager.getUseOtherAccountButton()) {
	
				if(wsEvent != null && selectedUser != null) {
					//For showing mixpanel for all buttons except the "use other account" button
					MixpanelManager.clearQueuedEvents();
					
					//check the current activity show the respective name
					if(currentActivity.equals(welcomeActivityS2)) {
						wsEvent.setWelcomeScreenType(WelcomeScreenEvent.Types.Freemium);
					} else if(currentActivity.equals(welcomeActivityS3)) {
						setIntAuthOrExtAuth(selectedUser,wsEvent);
					} else if(currentActivity.equals(welcomeActivityS5)) {
						setIntAuthOrExtAuth(selectedUser,wsEvent);
					}
				}
			} 
		} else if (currentActivity.equals(welcomeActivityS4)) {

			if(wsEvent != null && selectedUser != null) {
			
				MixpanelManager.clearQueuedEvents();
				setIntAuthOrExtAuth(selectedUser, wsEvent);
			}		
		} else if (currentActivity.equals(enterPasswordS6)) {

			MixpanelManager.setUserName(selectedUser);
		
		} else if (outboundSMSVerificationActivityS8.equals(nextClass)) {
			
			MixpanelManager.recordEvent(callingActivity, wsEvent);
			
		}
	}
	
	/**
	 * External auth is checked first, so a user flagged both ways is reported as external.
	 * Internal auth also attaches the current accId. With neither flag set, the type is left
	 * unset.
	 */
	public void setIntAuthOrExtAuth(IncomingRest_LoginCheck.User  user,  WelcomeScreenEvent wsEvent) {
		if(user.isExtAuth()) {
			wsEvent.setWelcomeScreenType(WelcomeScreenEvent.Types.ExternalAuth);
		} else if(user.isIntAuth()) {
			wsEvent.setWelcomeScreenType(WelcomeScreenEvent.Types.InternalAuth);
			// send -> provided account id
			wsEvent.setIntAuthAccount(onboardingFlow.getAccId());
		}
	}
	
	/**
	 * Masks screenLayout to its size bits; a large or xlarge screen compares at least
	 * SCREENLAYOUT_SIZE_LARGE and returns true.
	 */
	public static boolean isTablet(Context context) {
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}	
	
	/**
	 * These targets start with a cleared task in both startNextActivity overloads.
	 */
	private boolean isBackButtonQuitActivity(Class intermediateclass) {
		return (intermediateclass.equals(outboundSMSVerificationActivityS8) || intermediateclass.equals(accCreatedActivityS9) || intermediateclass.equals(newInboxActivity));
	}
	
}
