/*
 * Dialog built from a fixed layout whose only interaction is a close button that dismisses it. In
 * onCreate, ButterKnife creates the generated binding that sends the close button's clicks to
 * onClick, and FZScreenUtils then adjusts the window.
 */
package refactor.business.dub.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class FZCourseAuthorityDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZCourseAuthorityDialog(Context context) {
        super(context, R.style.DialogTheme);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31531, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_layout_course_authority_dialog);
        // This must follow setContentView, because the binding looks up img_btn_close in the
        // dialog's content and fails if it is not there yet.
        ButterKnife.bind(this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    }

    @OnClick(R.id.img_btn_close)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31532, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // dismiss is the whole effect of a tap; the dialog reports no result to anyone.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
