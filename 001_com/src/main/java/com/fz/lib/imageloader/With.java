/*
 * Holds the Android host an image request is tied to: each public constructor sets exactly one of
 * context, activity or supportFragment and leaves the rest null.
 */
package com.fz.lib.imageloader;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class With {
    private Context context;
    private Activity activity;
    /**
     * No constructor or setter assigns supportActivity or fragment, so their getters always return
     * null.
     */
    private FragmentActivity supportActivity;
    private androidx.fragment.app.Fragment supportFragment;
    private android.app.Fragment fragment;

    /**
     * Private, so callers must pick one of the typed constructors.
     */
    private With() {

    }

    public With(Context context) {
        this.context = context;
    }

    public With(Activity activity) {
        this.activity = activity;
    }

    public With(androidx.fragment.app.Fragment supportFragment) {
        this.supportFragment = supportFragment;
    }


    public FragmentActivity getSupportActivity() {
        return supportActivity;
    }

    public android.app.Fragment getFragment() {
        return fragment;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public androidx.fragment.app.Fragment getSupportFragment() {
        return supportFragment;
    }
}
