/*
 * Switches a fragment in and out of the R.id.test container as its tab is selected and unselected,
 * keyed by tag. The constructor picks up a fragment restored under the same tag and detaches it,
 * leaving the attaching to tab selection. Selection creates the fragment on first use, or else
 * adds, attaches or shows it as its state needs; unselection detaches it and keeps the instance.
 * Each change commits through its own transaction with commitNow, not through the one passed in.
 */
package com.gardevex.NBackAIUEO.title;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import com.gardevex.NBackAIUEO.R;

public class FragmentTabListener implements ActionBar.TabListener {
    private final Activity activity;
    private final String tag;
    private final Class type;
    /**
     * Null until first selection, unless a fragment with this tag was found at construction.
     */
    private Fragment fragment;

    public FragmentTabListener(Activity activity, String tag, Class type) {
        this.activity = activity;
        this.tag = tag;
        this.type = type;

        this.fragment = activity.getFragmentManager().findFragmentByTag(tag);
        if (fragment != null && fragment.isAdded()) {
            // After recreation the restored tab fragments come back attached; detaching here
            // leaves only the selected tab's fragment shown once onTabSelected runs.
            activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        FragmentTransaction ftx = activity.getFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, type.getName());
            ftx.add(R.id.test, fragment, tag);
        }
        if (fragment.isRemoving()) {
            ftx.add(R.id.test, fragment, tag);
        }

        if (fragment.isDetached()) {
            ftx.attach(fragment);
        }
        if (fragment.isHidden()) {
            ftx.show(fragment);
        }
        // commitNow applies the change before returning, so the state checks on the next call see
        // it.
        ftx.commitNow();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (fragment != null) {
            activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
