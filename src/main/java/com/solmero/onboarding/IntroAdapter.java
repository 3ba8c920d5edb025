/*
 * Feeds a pager exactly six onboarding pages, building each page as
 * IntroFragment.newInstance(position) for positions 0 through 5.
 */
package com.solmero.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solmero.onboarding.fragments.IntroFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter that supplies one IntroFragment per onboarding page.
 */
public class IntroAdapter extends FragmentPagerAdapter {

    private static final int NUM_PAGES = 6;

    public IntroAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // pages held by the pager stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // The adapter calls this only when it holds no fragment for that position, so each call
        // creates a new page.
        return  IntroFragment.newInstance(position);
    }


    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
