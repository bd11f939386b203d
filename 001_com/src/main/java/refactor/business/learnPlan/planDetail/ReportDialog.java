/*
 * Shows a dialog with a message about the user's plan and a button that opens the plan report page
 * and then closes the dialog. The message is the content string when one was given, otherwise a
 * string resource formatted with the plan title. Views are bound in onCreate, so mTvContent is
 * usable only after the dialog is created.
 */
package refactor.business.learnPlan.planDetail;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.utils.FZScreenUtils;

public class ReportDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301342)
    TextView mTvContent;
    /**
     * Supplies the id and title for the report page, and the title when no content is given; it
     * must be non-null for those uses.
     */
    protected LearnPlanUserDetail userDetail;
    /**
     * An optional message; when it is null, onCreate falls back to the formatted title text.
     */
    private String content;

    public ReportDialog(Context context, LearnPlanUserDetail userDetail) {
        super(context, 2131886365);
        this.userDetail = userDetail;
    }

    public ReportDialog(Context context, LearnPlanUserDetail userDetail, String content) {
        super(context, 2131886365);
        this.userDetail = userDetail;
        this.content = content;
    }

    public void openReportPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getContext().startActivity(AptIntent.create(FZIntentCreator.class).learnPlanReportActivity(getContext(), userDetail.id, userDetail.title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34610, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493324);
        // Binding must follow setContentView, since it looks up views in the content just set.
        ButterKnife.bind(this);
        // The window is adjusted only when the dialog has one.
        if (getWindow() != null) {
            FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        }

        if (content != null) {
            mTvContent.setText(content);
        } else {
            mTvContent.setText(getContext().getString(2131823310, userDetail.title));
        }
    }

    @OnClick(2131302152)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The report page is started with the dialog's context before dismiss runs.
        openReportPage();
        dismiss();
    }
}
