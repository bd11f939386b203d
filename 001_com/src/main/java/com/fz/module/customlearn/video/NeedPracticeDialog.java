/*
 * Two-button prompt that offers to open practice for a given course and lesson. courseId and
 * lessonId are fixed at construction. onCreate inflates the binding, sizes the window and wires
 * both buttons to onClick. The left button only dismisses; the right one dismisses and then opens
 * practice through CustomLearnRouter with the stored ids.
 */
package com.fz.module.customlearn.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogNeedPracticeBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NeedPracticeDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnDialogNeedPracticeBinding binding;
    private final String courseId;
    private final String lessonId;

    public NeedPracticeDialog(Context context, String courseId, String lessonId) {
        // Uses the lib_ui_HomeAdDialog style for the dialog window.
        super(context, R.style.lib_ui_HomeAdDialog);
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3795, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.leftText == v) {
            dismiss();
        } else if (binding.rightText == v) {
            dismiss();
            // The prompt is dismissed before the practice screen is opened.
            CustomLearnRouter.openPractice(courseId, lessonId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3794, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnDialogNeedPracticeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // getWindow can return null, in which case sizing is skipped. For example, a 1080px-wide
        // screen gives 1080*0.88 = 950.4, cast down to 950px, with the height wrapping the
        // content.
        if (getWindow() != null) {
            // The width is 88% of the screen width.
            getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Clicks are wired only after the binding exists, since onClick compares the clicked view
        // against the binding's views.
        binding.setClickListener(this);
    }
}
