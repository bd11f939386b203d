/*
 * Base fragment that stores its host activity and context when attached, and writes a debug log
 * line on create, resume, pause and destroy, tagged with the concrete subclass's simple name. A
 * subclass overrides isLogEnabled to switch the logging off.
 */
package com.fz.lib.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.logger.FZLogger;

/**
 * Base of the library fragments: keeps the host activity and logs the lifecycle like BaseActivity.
 */
public class BaseFragment extends Fragment {
    /**
     * mActivity, activity and mContext hold the same host activity; they are set in onAttach and
     * stay null before it.
     */
    protected Activity mActivity;
    protected Activity activity;
    protected Activity mContext;
    protected Context context;

    /**
     * 是否显示日志
     */
    public boolean isLogEnabled() {
        // A subclass returns false here to silence these lifecycle logs.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        this.context = context;
        mActivity = getActivity();
        activity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onCreate");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onResume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onPause");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onDestroy");
        }
    }
}
