/*
 * Activity that only shows a one-button notice dialog and closes itself when the dialog goes away.
 * The status bar is set transparent before the dialog is built, and the dismiss listener ties the
 * activity's lifetime to the dialog.
 */
package refactor.dependence;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.dialog.MainDialog;
import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZSystemBarHelper;

@Route(path = "/AppRouter/evaluation_continue_tip")
public class EvaluationContinueTipDialogActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarColor(this, Color.TRANSPARENT, 0f);
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setContentText("可以在「我的-能力测评」继续测试");
        builder.setTitleText("注意");
        builder.setShowButtons(true);
        builder.setSingleButton(R.string.dialog_sure, null);
        Dialog dialog = builder.build();

        // Finishing on dismiss covers every way the dialog can close, so the activity does not
        // outlive it.
        dialog.setOnDismissListener(dialogInterface -> activity.finish());
        dialog.show();
    }
}
