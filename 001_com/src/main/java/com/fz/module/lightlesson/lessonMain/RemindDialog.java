/*
 * Shows a non-cancelable check-in reminder with the remaining VIP days and the required number of
 * starred days, and reports the user's choice to a listener. setData must be called before the
 * dialog is shown, because onCreateView reads the stored strings into the message texts. The back
 * key and outside touches do not close the dialog, and neither button dismisses it. It therefore
 * closes only when the listener calls dismiss.
 */
package com.fz.module.lightlesson.lessonMain;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fz.module.lightlesson.R;

public class RemindDialog extends DialogFragment {

    /**
     * Both hold raw text from setData and are inserted into the messages unchanged; a null value
     * shows as "null".
     */
    private String leaveDays;
    private String punchDays;
    private TextView tvLeaveDayHint;
    private TextView tvPunchDay;
    private Button btnDialogOff;
    private TextView btnNoHint;
    private onDialogClickListener listener;

    public void setData(onDialogClickListener listener, String leaveDays, String punchDays) {
        this.listener = listener;
        this.leaveDays = leaveDays;
        this.punchDays = punchDays;
    }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false); //点击返回键不能取消对话框
        getDialog().setCanceledOnTouchOutside(false); //点用对话框外边，对话框不消失
        setStyle(STYLE_NORMAL, R.style.module_lightlesson_transparent_dialog);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the display's full width in pixels while keeping its current
        // height.
        getDialog().getWindow().setLayout(
                dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.module_lightlesson_dialog_clock_in, container, false);
        btnDialogOff = (Button) view.findViewById(R.id.btn_dialog_off);
        btnNoHint = (TextView) view.findViewById(R.id.btn_no_hint);
        tvLeaveDayHint = (TextView) view.findViewById(R.id.tv_leave_day_hint);
        tvLeaveDayHint.setText("你的课程剩余" + leaveDays + "天到期");
        tvPunchDay = (TextView) view.findViewById(R.id.tv_punch_day);
        tvPunchDay.setText("课程结束前,至少有" + punchDays + "天获得星级,即刻获得2年免费观看权限");

        // Returning true consumes the back key, so the dialog never acts on it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // btnDialogOff reports onDecline and btnNoHint reports onAccept. With no listener set,
        // taps do nothing and the dialog stays open.
        btnDialogOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDecline();
                }
            }
        });

        btnNoHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept();
                }
            }
        });

        return view;
    }

    public interface onDialogClickListener {
        void onAccept();
        void onDecline();
    }

}
