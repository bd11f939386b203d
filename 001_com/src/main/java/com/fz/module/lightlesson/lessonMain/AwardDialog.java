/*
 * Shows a full-width, non-cancellable award dialog fragment that displays how many lessons the
 * user has finished. The caller passes the count and an optional close listener through
 * setDialogClickListener before showing it. The count is saved and restored with the instance
 * state so it survives recreation, but the listener is not saved. Back presses are swallowed, so
 * the close image is the only way out; it either hands off to the listener or dismisses. The
 * remaining overrides only forward lifecycle and visibility changes to the analytics helper.
 */
package com.fz.module.lightlesson.lessonMain;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fz.module.lightlesson.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * describe：学习两年奖章dialog
 */

public class AwardDialog extends DialogFragment {

    private TextView achieveCoursesText;
    private ImageView closeButton;

    /**
     * Set through setDialogClickListener; close taps dismiss the dialog while it is null.
     */
    private onDialogClickListener listener;
    /**
     * Number of finished lessons shown in the text; it is 0 until setDialogClickListener or a
     * restored state sets it.
     */
    private int finishedCount;

    public void setDialogClickListener(onDialogClickListener listener, int finishedCount) {
        this.listener = listener;
        this.finishedCount = finishedCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the given theme changes the appearance.
        setStyle(0, R.style.module_lightlesson_transparent_dialog);
        // After recreation the saved count wins; the current field value is used only if the key
        // is missing.
        if (savedInstanceState != null) {
            finishedCount = savedInstanceState.getInt("finished_count", finishedCount);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("finished_count", finishedCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full display width and keeps the height it already has; the
        // background is then cleared so only the inflated layout shows.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.module_lightlesson_dialog_award_2years, container, false);
        achieveCoursesText = (TextView) relativeLayout.findViewById(R.id.tv_achieve_courses);
        // The text is set once, when the view is created, so later calls to setDialogClickListener
        // do not change it; for example, a count of 12 gives 已完成12节课.
        achieveCoursesText.setText("已完成" + finishedCount + "节课");
        closeButton = (ImageView) relativeLayout.findViewById(R.id.img_close);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so back never closes the dialog;
                // all other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // With a listener set, the dialog does not dismiss itself; the listener has to do it.
                    listener.onCloseClicked();
                } else {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return relativeLayout;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface onDialogClickListener {
        void onCloseClicked();
    }
}
