/*
 * Shows a wrap-content popup menu with three text entries (eye protection, feedback and learn
 * mode) built from a view binding. The constructor stores the context and listener and then builds
 * the content view, so the binding exists before any click can arrive. Each tap calls the matching
 * OnClickListener method and then closes the popup.
 */
package com.fz.module.dub.originalVideo.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fz.module.dub.databinding.ModuleDubPopupwindowOriginalVideoMenuBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OriginalVideoMenuPopupDialog extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Must be non-null, since onClick calls it without a check.
     */
    private OnClickListener listener;
    private ModuleDubPopupwindowOriginalVideoMenuBinding binding;

    public interface OnClickListener {
        void onFeedbackClick();

        void onLearnModeClick();

        void onEyeProtectClick();
    }

    public OriginalVideoMenuPopupDialog(Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // initView inflates through LayoutInflater.from(context), so it must run after the context
        // field is set.
        initView();
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5232, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == binding.eyeProtectText) {
            listener.onEyeProtectClick();
        } else if (view == binding.feedbackText) {
            listener.onFeedbackClick();
        } else if (view == binding.learnModeText) {
            listener.onLearnModeClick();
        }
        // Dismissal follows the listener call. It happens for any clicked view, even one that
        // matched no branch.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5233, new Class[0], Void.TYPE).isSupported)
            return;
        binding = ModuleDubPopupwindowOriginalVideoMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.eyeProtectText.setOnClickListener(this);
        binding.feedbackText.setOnClickListener(this);
        binding.learnModeText.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }
}
