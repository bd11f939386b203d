/*
 * Holds direct references to the question fragment's views, found by id with no binding
 * expressions or dirty tracking. inflate builds the layout without attaching it, optionally adds
 * it to the parent, then hands it to bind. bind looks up six ids in a fixed order and fails on the
 * first one absent, naming that id. layoutTip and nsvRoot must exist but are not kept as fields.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookFragmentBaseSubjectQuestionBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final FrameLayout layoutSubject;
    @NonNull
    public final TextView tvGreat;
    @NonNull
    public final TextView tvQuestionTip;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layoutTip and nsvRoot are received but dropped; the constructor is private, so instances
     * come only from bind.
     */
    private ModuleWordbookFragmentBaseSubjectQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutContent,
            @NonNull FrameLayout layoutSubject,
            @NonNull LinearLayout layoutTip,
            @NonNull NestedScrollView nsvRoot,
            @NonNull TextView tvGreat, @NonNull TextView tvQuestionTip) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutSubject = layoutSubject;
        this.tvGreat = tvGreat;
        this.tvQuestionTip = tvQuestionTip;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleWordbookFragmentBaseSubjectQuestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array; a supported
        // result replaces the whole inflate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17434, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentBaseSubjectQuestionBinding.class);
        if (result.isSupported)
            return (ModuleWordbookFragmentBaseSubjectQuestionBinding) result.result;
        // Inflating with attachToRoot false and adding the view by hand keeps the inflated layout
        // as the view given to bind; parent must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.module_wordbook_fragment_base_subject_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleWordbookFragmentBaseSubjectQuestionBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17435, new Class[]{View.class}, ModuleWordbookFragmentBaseSubjectQuestionBinding.class);
        if (result.isSupported)
            return (ModuleWordbookFragmentBaseSubjectQuestionBinding) result.result;
        String idName;
        // The labeled block lets every failed lookup break out to a single throw; idName always
        // holds the id being checked, so the message names the first missing view.
        missingId:
        {
            idName = "layoutContent";
            LinearLayout layoutContent = rootView.findViewById(R.id.layoutContent);
            if (layoutContent == null) {
                break missingId;
            }
            idName = "layoutSubject";
            FrameLayout layoutSubject = rootView.findViewById(R.id.layoutSubject);
            if (layoutSubject == null) {
                break missingId;
            }
            idName = "layoutTip";
            LinearLayout layoutTip = rootView.findViewById(R.id.layoutTip);
            if (layoutTip == null) {
                break missingId;
            }
            idName = "nsvRoot";
            NestedScrollView nsvRoot = rootView.findViewById(R.id.nsvRoot);
            if (nsvRoot == null) {
                break missingId;
            }
            idName = "tvGreat";
            TextView tvGreat = rootView.findViewById(R.id.tvGreat);
            if (tvGreat == null) {
                break missingId;
            }
            idName = "tvQuestionTip";
            TextView tvQuestionTip = rootView.findViewById(R.id.tvQuestionTip);
            if (tvQuestionTip == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ModuleWordbookFragmentBaseSubjectQuestionBinding((ConstraintLayout) rootView,
                    layoutContent, layoutSubject, layoutTip, nsvRoot,
                    tvGreat, tvQuestionTip);
        }
        // Reached only through break; for example, if tvGreat is absent, the message reads
        // "Missing required view with ID: tvGreat".
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
