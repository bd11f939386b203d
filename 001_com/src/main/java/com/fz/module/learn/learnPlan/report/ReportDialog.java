/*
 * Shows a non-cancelable dialog saying a report was created for a learning plan, with the plan's
 * title in the message. Its one button opens that plan's report by id and title, then closes the
 * dialog. The text view is filled by ButterKnife inside onCreate, so it can only be used after
 * onCreate has run.
 */
package com.fz.module.learn.learnPlan.report;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.planDetail.LearnPlanUserDetail;
import com.fz.module.learn.uitls.Utils;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by both onCreate and the button handler, so it must be non-null from construction on.
     */
    private LearnPlanUserDetail userDetail;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ReportDialog(Context context, LearnPlanUserDetail userDetail) {
        super(context, R.style.module_learn_Dialog);
        this.userDetail = userDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled by an installed redirect, the body below is
        // skipped; each method in this document begins with the same check.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7357, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_learn_dialog_report);
        // Binding has to come after setContentView so the views exist; it fills mTvContent, which
        // is used two lines down.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            Utils.setDialogWidth(getContext(), getWindow());
        }
        // The back key and touches outside the dialog do nothing, so the report button is the only
        // way out.
        setCancelable(false);
        mTvContent.setText(getContext().getString(R.string.module_learn_report_create, userDetail.title));
    }

    @OnClick(R.id.tv_see_report)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The report opens before the dialog is dismissed, and userDetail is still read here.
        Router.getInstance().openReport(userDetail.id, userDetail.title);
        dismiss();
    }
}
