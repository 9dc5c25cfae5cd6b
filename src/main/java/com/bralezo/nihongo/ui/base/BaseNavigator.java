package com.bralezo.nihongo.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bralezo.nihongo.R;

/**
 * Swaps screens in R.id.fragment_container of the activity given to init. destroy drops that
 * activity's FragmentManager; nothing is opened until init is called again.
 */
public class BaseNavigator {
    private FragmentManager mFragmentManager;

    public void init(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void destroy() {
        mFragmentManager = null;
    }

    protected void openAsNotBackStack(Fragment fragment) {
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
