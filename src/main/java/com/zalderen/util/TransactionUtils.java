/*
 * Serves two jobs for fragments and activities. It packs an action name under "action", plus an
 * optional payload under "data_key_1" and "data_key_2", into a Bundle and hands it to a fragment's
 * interaction callback. It also navigates, either by replacing fragments through FragmentManager
 * transactions or by starting activities with intents. The AndClearDisposable variants first call
 * onDetach on a non-null presenter. replaceFragment and replaceRootFragment tag fragments with
 * numbers tied to the back-stack count, and getCurrentFragment and getCurrentFragmentAfterPop
 * depend on those numeric tags to find fragments again.
 */
package com.zalderen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.custom_views.Screen;

import org.parceler.Parcels;

public class TransactionUtils {

    /**
     * A fresh Bundle carries only the action string, so the receiver sees no payload keys.
     */
    public static void sendActionToActivity(String action, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, BaseDialogFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, String data, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * onDetach runs before the callback fires, so the presenter is detached before the host
     * handles the action; a null presenter is skipped and the action is still sent.
     */
    public static void sendActionToActivityAndClearDisposable(String action, String data, BasePresenter<?, ?> presenter, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        if (presenter != null) presenter.onDetach();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, String data, BaseDialogFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * The caller's bundle is changed in place: "action" and "data_key_1" overwrite any values
     * already stored under those keys, and every other entry travels along unchanged.
     */
    public static void sendActionToActivity(String action, int data, Bundle bundle, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        bundle.putString("action", action);
        bundle.putInt("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, String data, Bundle bundle, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        bundle.putString("action", action);
        bundle.putString("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, int data, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putInt("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * The two ints go under separate keys, so the receiver must read "data_key_1" and "data_key_2"
     * as ints.
     */
    public static void sendActionToActivity(String action, int data1, int data2, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putInt("data_key_1", data1);
        bundle.putInt("data_key_2", data2);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, Bundle bundle, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivity(String action, Bundle bundle, BaseDialogFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * The Parcelable lands under "data_key_1", the same key other overloads use for strings or
     * ints, so the receiver must know from the action which type to read.
     */
    public static void sendActionToActivity(String action, Bundle bundle, Parcelable parcelable, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        bundle.putString("action", action);
        bundle.putParcelable("data_key_1", parcelable);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivityAndClearDisposable(String action, BasePresenter<?, ?> presenter, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        if (presenter != null) presenter.onDetach();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * Same order as the other clearing variants: detach first, then send the caller's bundle with
     * "action" added to it.
     */
    public static void sendActionToActivityAndClearDisposable(String action, Bundle bundle, BasePresenter<?, ?> presenter, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        if (presenter != null) presenter.onDetach();
        bundle.putString("action", action);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivityAndClearDisposable(String action, int data1, int data2, BasePresenter<?, ?> presenter, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        if (presenter != null) presenter.onDetach();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putInt("data_key_1", data1);
        bundle.putInt("data_key_2", data2);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    public static void sendActionToActivityAndClearDisposable(String action, int data, BasePresenter<?, ?> presenter, BaseFragment.FragmentInteractionCallback fragmentInteractionCallback) {
        if (presenter != null) presenter.onDetach();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putInt("data_key_1", data);
        fragmentInteractionCallback.onFragmentInteractionCallback(bundle);
    }

    /**
     * clearBackStack pops only the top entry, and that pop is queued ahead of this transaction.
     * The tag is the back-stack count read at call time: with two entries and no pop the fragment
     * is tagged "2", the index that getCurrentFragment computes (3 - 1) once the commit has run.
     * The back-stack entry is named after the fragment's class.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int layoutId, Fragment fragment, boolean clearBackStack) {
        if (clearBackStack) fragmentManager.popBackStack();
        fragmentManager.beginTransaction()
                .replace(layoutId, fragment, Integer.toString(getFragmentCount(fragmentManager)))
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Fragments added here are tagged with their class simple name, so getFragmentByTag finds them
     * by that name, while the numeric lookups in getCurrentFragment do not.
     */
    public static void replaceFragmentWithNameAsTag(FragmentManager fragmentManager, int layoutId, Fragment fragment, boolean clearBackStack) {
        if (clearBackStack) fragmentManager.popBackStack();
        fragmentManager.beginTransaction()
                .replace(layoutId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so the new
     * fragment starts the stack and is tagged "0" (the pop is only queued, so the count still
     * holds the old entries here). Fragment.instantiate creates the class by reflection and needs a
     * public no-argument constructor.
     */
    public static void replaceRootFragment(Context ctx, Screen screen, FragmentManager fragmentManager, int container) {
        Fragment fragment = Fragment.instantiate(ctx, screen.getName());

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(container, fragment, "0")
                .addToBackStack(null)
                .commit();
    }

    private static int getFragmentCount(FragmentManager fragmentManager) {
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * With an empty back stack this returns null without a lookup; otherwise it returns the
     * fragment whose tag is the index as a decimal string, or null if no fragment has that tag.
     */
    private static Fragment getFragmentAt(FragmentManager fragmentManager, int index) {
        return getFragmentCount(fragmentManager) > 0 ? fragmentManager.findFragmentByTag(Integer.toString(index)) : null;
    }

    /**
     * With three entries this looks up the tag "2", the fragment added most recently through
     * replaceFragment.
     */
    public static Fragment getCurrentFragment(FragmentManager fragmentManager) {
        return getFragmentAt(fragmentManager, getFragmentCount(fragmentManager) - 1);
    }

    /**
     * Looks one entry below the top, the fragment that becomes current after a pop; with a single
     * entry the index is -1 and the lookup for "-1" finds nothing.
     */
    public static Fragment getCurrentFragmentAfterPop(FragmentManager fragmentManager) {
        return getFragmentAt(fragmentManager, getFragmentCount(fragmentManager) - 2);
    }

    public static Fragment getFragmentByTag(FragmentManager fragmentManager, String fragmentTag) {
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    public static void goToActivity(Activity act, Class<? extends Activity> startTarget) {
        Intent intent = new Intent(act, startTarget);
        act.startActivity(intent);
    }

    public static void goToActivity(Activity from, Class<? extends Activity> startTarget, String parcelableKey, Parcelable parcelable) {
        Intent intent = new Intent(from, startTarget);
        intent.putExtra(parcelableKey, parcelable);
        from.startActivity(intent);
    }

    /**
     * The last argument is the request code that comes back with the result to the starting
     * activity's onActivityResult.
     */
    public static void goToActivityWithResult(Activity from, Class<? extends Activity> startTarget, String parcelableKey, Parcelable parcelable, int fromSavedContact) {
        Intent intent = new Intent(from, startTarget);
        intent.putExtra(parcelableKey, parcelable);
        from.startActivityForResult(intent, fromSavedContact);
    }

    /**
     * The intent always targets MainActivity, whatever fragment class is passed. The fragment
     * class and bundle travel as a Screen wrapped by Parceler under "data_key_fragment", and must
     * be read back with Parcels.unwrap.
     */
    public static void goToActivityWithScreen(Activity act, Class<? extends Fragment> target, Bundle bundle) {
        Intent i = new Intent(act, MainActivity.class);
        i.putExtra("data_key_fragment", Parcels.wrap(new Screen(target, bundle)));
        act.startActivity(i);
    }

    /**
     * Works like goToActivityWithScreen, but the last argument becomes the request code for the
     * result.
     */
    public static void goToActivityWithScreenResult(Activity act, Class<? extends Fragment> target, Bundle bundle, int fromNewContact) {
        Intent i = new Intent(act, MainActivity.class);
        i.putExtra("data_key_fragment", Parcels.wrap(new Screen(target, bundle)));
        act.startActivityForResult(i,fromNewContact);
    }

    /**
     * A null bundle is skipped, so the activity starts with no extras.
     */
    public static void goToActivity(Activity act, Class<? extends Activity> startTarget, Bundle bundle) {
        Intent intent = new Intent(act, startTarget);
        if (bundle != null) intent.putExtras(bundle);
        act.startActivity(intent);
    }

    public static void goToActivity(Activity act, Class<? extends Activity> startTarget, int requestCode) {
        Intent intent = new Intent(act, startTarget);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * The bundle's entries become intent extras, with no null check here, and the result returns
     * with requestCode.
     */
    public static void goToActivity(Activity act, Class<? extends Activity> startTarget, Bundle bundle, int requestCode) {
        Intent intent = new Intent(act, startTarget);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }
}
