/*
 * Shows a dialog that offers two ways to create a contest and reports the choice through
 * onCreateContestClickListener. onCreate inflates the layout, binds the views with ButterKnife and
 * adjusts the window to the screen. When either option is tapped, the matching listener method is
 * called and the dialog is dismissed.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class FZCreateContestDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131298224)
    RelativeLayout layoutDialog;
    /**
     * May be null. onClick checks it before each call, so the dialog still dismisses when no
     * listener was given.
     */
    onCreateContestClickListener listener;
    @BindView(2131300501)
    TextView textCooperation;
    @BindView(2131300580)
    TextView textSelf;

    public interface onCreateContestClickListener {
        void onSelfClicked();

        void onCooperationClicked();
    }

    public FZCreateContestDialog(Context context, onCreateContestClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29788, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_contest);
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    }

    @OnClick({2131300580, 2131300501})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the tap is still reported to the analytics helper before
        // returning, just as the normal path does on its last line.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29789, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any other view id falls through the switch without dismissing the dialog, but is still
        // tracked below.
        switch (v.getId()) {
            case R.id.text_cooperation:
                onCreateContestClickListener cooperationListener = this.listener;
                if (cooperationListener != null) {
                    cooperationListener.onCooperationClicked();
                }
                dismiss();
                break;
            case R.id.text_self:
                onCreateContestClickListener selfListener = this.listener;
                if (selfListener != null) {
                    selfListener.onSelfClicked();
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
