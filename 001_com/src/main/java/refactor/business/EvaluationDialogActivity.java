/*
 * Hosts a confirm dialog offering the English level evaluation over a transparent status bar. When
 * the user confirms, the caller's "from" is passed on to EvaluationHelp, and the activity finishes
 * once the dialog goes away.
 */
package refactor.business;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.dialog.MainDialog;
import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * Started through ARouter with the caller's screen as "from". Hosts a dialog that offers the
 * evaluation and finishes when the dialog is dismissed.
 */
@Route(path = "/AppRouter/evaluationDialog")
public class EvaluationDialogActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarColor(this, Color.TRANSPARENT, 0f);
        // Null when the caller set no "from" extra; it is passed on as is.
        final String from = getIntent().getStringExtra("from");
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setTitleText("能力测评");
        builder.setContentText("测一测你的英语水平");
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.cancel, null);
        builder.setRightButton(R.string.dialog_sure, v -> EvaluationHelp.showEvaluation(from));
        Dialog dialog = builder.build();
        // Every way the dialog closes ends this host activity, so no blank screen stays behind it.
        dialog.setOnDismissListener(dialogInterface -> activity.finish());
        dialog.show();
    }
}
