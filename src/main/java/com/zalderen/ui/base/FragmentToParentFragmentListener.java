package com.zalderen.ui.base;

import androidx.fragment.app.Fragment;

/**
 * This util can be used to return an object from a fragment to the activity or the parent fragment.
 *
 */
public class FragmentToParentFragmentListener {

    /**
     * Get listener to interact between fragments. The parent fragment is checked first; if it does
     * not implement the specific listener, the activity is used when it does.
     *
     * @param currentFragment Component interested in the listener
     * @param listenerClass Class specifying which interface that should be returned.
     * @param <T> Any interface
     * @return the interface implementation or null if none exist.
     */
    public static <T> T getListener(Fragment currentFragment, Class<T> listenerClass){
        // Parent fragment takes precedence over the activity, even when both implement the
        // listener.
        currentFragment.getParentFragment();
        // isInstance is false for null, so a fragment with no parent falls through to the activity
        // check.
        if (listenerClass.isInstance(currentFragment.getParentFragment())) {
            return listenerClass.cast(currentFragment.getParentFragment());
        } else if (listenerClass.isInstance(currentFragment.getActivity())) {
            return listenerClass.cast(currentFragment.getActivity());
        }
        // Null when neither implements listenerClass, so callers must check the result.
        return null;
    }

}
