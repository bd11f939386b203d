// Stand-in for ActivityOnResult of RxActivityResult (com.milo.rxactivitylib): starts an activity for a result
// through a headless fragment added to the calling activity and hands the result to the callback.
package com.milo.rxactivitylib;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityOnResult {
    private static final String TAG = "ActivityOnResult";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final OnResultFragment mOnResultFragment;

    public ActivityOnResult(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        OnResultFragment fragment = (OnResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new OnResultFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        mOnResultFragment = fragment;
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mOnResultFragment.startForResult(intent, requestCode, callback);
    }

    public static class OnResultFragment extends Fragment {
        private final SparseArray<Callback> mCallbacks = new SparseArray<>();

        public OnResultFragment() {
            setRetainInstance(true);
        }

        void startForResult(Intent intent, int requestCode, Callback callback) {
            mCallbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
