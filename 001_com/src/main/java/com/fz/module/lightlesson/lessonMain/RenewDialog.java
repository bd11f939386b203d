/*
 * Shows a renew prompt as a dialog fragment that cannot be cancelled: the back key is consumed and
 * outside touches are ignored, so the two buttons are the only way to act on it. The caller must
 * call setDialogParams before the view is created, because onCreateView reads the stored lesson
 * count to choose the hint text and the click handlers forward taps to the stored listener. The
 * code here never calls dismiss, so closing the dialog is left to whatever the listener does.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fz.module.lightlesson.R;

public class RenewDialog extends DialogFragment {
    private Button renewButton;
    private TextView dismissButton;
    private onDialogClickListener listener;
    private TextView leftLessonsHint;
    private String leftLessons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉系统标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Turning off both cancel paths keeps the dialog on screen until code removes it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.module_lightlesson_transparent_dialog);

        // 设置Window宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set to the full screen width in pixels; the height is passed back unchanged
        // from the window's current attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // A fully transparent background lets the inflated layout's own shape show without the
        // default window frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.module_lightlesson_dialog_renew, container, false);
        renewButton = contentView.findViewById(R.id.renew_right_now);
        leftLessonsHint = contentView.findViewById(R.id.tv_leave_day_hint);

        // Only the exact string "0" gets the no-lessons text; if setDialogParams was never called,
        // leftLessons is null and the else branch puts "null" into the sentence.
        if ("0".equals(leftLessons)) {
            leftLessonsHint.setText("您已经没有新课了");
        } else {
            leftLessonsHint.setText("您只剩" + leftLessons + "节课了");
        }

        dismissButton = contentView.findViewById(R.id.btn_dialog_off);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key, so the
                // system never dismisses the dialog from it.
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        renewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRenew();
                }
            }
        });

        return contentView;
    }

    /**
     * Both values are read in onCreateView, so this must run before the dialog is shown.
     */
    public void setDialogParams(onDialogClickListener listener, String leftLessons) {
        this.listener = listener;
        this.leftLessons = leftLessons;
    }

    /**
     * Callbacks for the close button and the renew button, called on the main thread from the
     * click handlers.
     */
    public interface onDialogClickListener {
        void onCancel();

        void onRenew();
    }
}
