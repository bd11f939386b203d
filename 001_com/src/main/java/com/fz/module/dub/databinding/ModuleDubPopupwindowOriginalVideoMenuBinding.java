/*
 * Holds direct references to the three text items of the original video popup menu, found by ID in
 * a layout whose root is a ConstraintLayout. No data is bound here. Both inflate overloads create
 * the layout and hand the root to bind. bind checks that each required ID exists and otherwise
 * throws a NullPointerException that names the first view missing.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubPopupwindowOriginalVideoMenuBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final TextView eyeProtectText;

    public final TextView feedbackText;

    public final TextView learnModeText;

    private ModuleDubPopupwindowOriginalVideoMenuBinding(ConstraintLayout rootLayout, TextView eyeProtectText, TextView feedbackText, TextView learnModeText) {
        this.rootLayout = rootLayout;
        this.eyeProtectText = eyeProtectText;
        this.feedbackText = feedbackText;
        this.learnModeText = learnModeText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ModuleDubPopupwindowOriginalVideoMenuBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4644, new Class[]{LayoutInflater.class}, ModuleDubPopupwindowOriginalVideoMenuBinding.class);
        if (result.isSupported)
                return (ModuleDubPopupwindowOriginalVideoMenuBinding) result.result;
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ModuleDubPopupwindowOriginalVideoMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4645, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleDubPopupwindowOriginalVideoMenuBinding.class);
        if (result.isSupported)
                return (ModuleDubPopupwindowOriginalVideoMenuBinding) result.result;
        // Inflating with attach false and adding the view afterwards lets the parent supply layout
        // parameters while bind still receives the layout's own root rather than the parent.
        // Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.module_dub_popupwindow_original_video_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleDubPopupwindowOriginalVideoMenuBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4646, new Class[]{View.class}, ModuleDubPopupwindowOriginalVideoMenuBinding.class);
        if (result.isSupported)
                return (ModuleDubPopupwindowOriginalVideoMenuBinding) result.result;
        String viewName;
        // Each lookup stores its name before searching, so the first null leaves the block with
        // viewName naming that view, and the exception below reports it.
        missingId: {
            viewName = "tvEyeProtect";
            TextView eyeProtectText = (TextView) rootView.findViewById(R.id.tv_eye_protect);
            if (eyeProtectText == null) {
                break missingId;
            }

            viewName = "tvFeedback";
            TextView feedbackText = (TextView) rootView.findViewById(R.id.tv_feedback);
            if (feedbackText == null) {
                break missingId;
            }

            viewName = "tvLearnMode";
            TextView learnModeText = (TextView) rootView.findViewById(R.id.tv_learn_mode);
            if (learnModeText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ModuleDubPopupwindowOriginalVideoMenuBinding((ConstraintLayout) rootView, eyeProtectText,
                    feedbackText, learnModeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
