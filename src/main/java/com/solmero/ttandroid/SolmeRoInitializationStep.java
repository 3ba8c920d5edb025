/*
 * Carries one progress report during initialization: the number of the stage being run and a
 * free-text detail string.
 */
package com.solmero.ttandroid;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SolmeRoInitializationStep {

    /**
     * Matches the count of stages in InitializationSteps, which are numbered 1 through 6.
     */
    public static final int TOTAL_STEPS = 6;

    /**
     * Source retention makes this a lint-time check only; at runtime step is a plain int, which
     * the constructor stores as given.
     */
    @IntDef({
        InitializationSteps.STAGE_SETUP_ORGANIZATIONS,
        InitializationSteps.STAGE_SETUP_USER_ACCOUNT_INFO,
        InitializationSteps.STAGE_SETUP_USER_PREFS,
        InitializationSteps.STAGE_FETCH_ROSTERS,
        InitializationSteps.STAGE_FETCH_PENDING_MESSAGES,
        InitializationSteps.STAGE_FETCH_PENDING_MUTE_EVENTS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InitializationSteps{

        int STAGE_SETUP_ORGANIZATIONS = 1;
        int STAGE_SETUP_USER_ACCOUNT_INFO = 2;
        int STAGE_SETUP_USER_PREFS = 3;
        int STAGE_FETCH_ROSTERS = 4;
        int STAGE_FETCH_PENDING_MESSAGES = 5;
        int STAGE_FETCH_PENDING_MUTE_EVENTS = 6;
    }

    public final String details;
    public final int step;

    public SolmeRoInitializationStep(int step, String details){
        this.step = step;
        this.details = details;
    }
}
