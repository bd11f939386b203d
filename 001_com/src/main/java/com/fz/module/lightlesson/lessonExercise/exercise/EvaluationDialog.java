/*
 * Shows a modal three-level rating dialog that is 70% of the screen wide. Tapping one of three
 * images picks a score of 1, 2 or 3, and the submit text passes that score to the listener and
 * closes the dialog. The views are looked up in onCreate, so onClick and updateSelection depend on
 * it having run. The choice lives in selectedScore, which starts at 0.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * describe：EvaluationDialog
 */

public class EvaluationDialog extends Dialog implements View.OnClickListener {

    public EvaluationDialog(Context context, EvaluationListener listener) {
        super(context, R.style.lib_ui_MainDialog);
        this.listener = listener;
    }

    private EvaluationListener listener;

    private ImageView needImproveView;
    private ImageView approveView;
    private ImageView veryApproveView;

    /**
     * 0 means nothing has been picked yet; until a rating sets it to 1, 2 or 3, submit taps do
     * nothing.
     */
    private int selectedScore;

    private TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_exercise_evaluation);

        Window window = getWindow();
        if (window != null) {
            // For example, a 1080-pixel-wide screen gives 756.0, which is cast to a 756-pixel
            // window width; the height follows the content.
            double realWidth = FZUtils.getScreenWidth(getContext()) * 0.7;
            window.setLayout((int) realWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        needImproveView = (ImageView) findViewById(R.id.img_need_improve);
        approveView = (ImageView) findViewById(R.id.img_approve_of);
        veryApproveView = (ImageView) findViewById(R.id.img_very_approve_of);

        submitButton = (TextView) findViewById(R.id.tv_evaluate_go_dub);

        approveView.setOnClickListener(this);
        needImproveView.setOnClickListener(this);
        veryApproveView.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // The back key and outside taps do not close the dialog, so within this class it closes
        // only after a rating is submitted.
        setCancelable(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (needImproveView == v) {
            selectedScore = 1;
            updateSelection();
        } else if (approveView == v) {
            selectedScore = 2;
            updateSelection();
        } else if (veryApproveView == v) {
            selectedScore = 3;
            updateSelection();
        } else if (submitButton == v) {
            if (selectedScore > 0) {
                listener.onEvaluated(selectedScore);
                dismiss();
            }
        }
        // Every click is reported to the analytics helper, including submit taps that are ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Marks only the chosen image as selected and enables submit; it is only reached after
     * selectedScore has been set to 1, 2 or 3.
     */
    private void updateSelection() {
        needImproveView.setSelected(selectedScore == 1);
        approveView.setSelected(selectedScore == 2);
        veryApproveView.setSelected(selectedScore == 3);

        submitButton.setEnabled(true);
    }

    public interface EvaluationListener {
        void onEvaluated(int score);
    }
}
