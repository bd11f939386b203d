/*
 * Holds direct references to the question screen's views, looked up by ID in an inflated
 * module_customlearn_fragment_question layout. inflate creates the view tree and hands it to bind.
 * bind looks up each of the eight views in turn and throws a NullPointerException naming the first
 * ID it cannot find. The constructor is private and only bind calls it, after every lookup has
 * succeeded. inflate and bind first offer the call to PatchProxy, which can return a patched
 * binding instead.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnFragmentQuestionBinding {
    /**
     * Read by the static PatchProxy.proxy calls in inflate and bind; a supported result is
     * returned as the binding without running the lookup.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // Robust

    /**
     * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutQuestionRoot;

    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    @NonNull
    public final android.widget.FrameLayout layoutSubject;

    @NonNull
    public final androidx.core.widget.NestedScrollView nsvRoot;

    @NonNull
    public final android.widget.TextView tvNext;

    @NonNull
    public final android.widget.TextView tvQuestionTip;

    @NonNull
    public final android.widget.FrameLayout layoutContent;

    /**
     * Typed as plain View, so a view of any class with this ID satisfies bind.
     */
    @NonNull
    public final android.view.View layoutWrongTip;

    private ModuleCustomlearnFragmentQuestionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutQuestionRoot, @NonNull android.widget.LinearLayout layoutRoot, @NonNull android.widget.FrameLayout layoutSubject, @NonNull androidx.core.widget.NestedScrollView nsvRoot, @NonNull android.widget.TextView tvNext, @NonNull android.widget.TextView tvQuestionTip, @NonNull android.widget.FrameLayout layoutContent, @NonNull android.view.View layoutWrongTip) {
        this.rootView = rootView;
        this.layoutQuestionRoot = layoutQuestionRoot;
        this.layoutRoot = layoutRoot;
        this.layoutSubject = layoutSubject;
        this.nsvRoot = nsvRoot;
        this.tvNext = tvNext;
        this.tvQuestionTip = tvQuestionTip;
        this.layoutContent = layoutContent;
        this.layoutWrongTip = layoutWrongTip;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then adds the root itself when attachToParent is true, so
     * parent must be non-null in that case; with false, parent only supplies layout parameters for
     * the root.
     */
    @NonNull
    public static ModuleCustomlearnFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3004, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentQuestionBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentQuestionBinding) result.result;
        }
        View root = inflater.inflate(R.layout.module_customlearn_fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; otherwise the cast in the final step throws
     * ClassCastException even when all IDs are found.
     */
    @NonNull
    public static ModuleCustomlearnFragmentQuestionBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3005, new Class[]{View.class}, ModuleCustomlearnFragmentQuestionBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentQuestionBinding) result.result;
        }
        // missingId is set before each lookup, so breaking out of the labeled block leaves it
        // naming the view that failed; for example, a layout without tvNext ends with "Missing
        // required view with ID: tvNext", and the later IDs are not checked.
        String missingId;
        missingId: {
            missingId = "layoutQuestionRoot";
            androidx.constraintlayout.widget.ConstraintLayout layoutQuestionRoot = rootView.findViewById(R.id.layoutQuestionRoot);
            if (layoutQuestionRoot == null) {
                break missingId;
            }

            missingId = "layoutRoot";
            android.widget.LinearLayout layoutRoot = rootView.findViewById(R.id.layoutRoot);
            if (layoutRoot == null) {
                break missingId;
            }

            missingId = "layoutSubject";
            android.widget.FrameLayout layoutSubject = rootView.findViewById(R.id.layoutSubject);
            if (layoutSubject == null) {
                break missingId;
            }

            missingId = "nsvRoot";
            androidx.core.widget.NestedScrollView nsvRoot = rootView.findViewById(R.id.nsvRoot);
            if (nsvRoot == null) {
                break missingId;
            }

            missingId = "tvNext";
            android.widget.TextView tvNext = rootView.findViewById(R.id.tvNext);
            if (tvNext == null) {
                break missingId;
            }

            missingId = "tvQuestionTip";
            android.widget.TextView tvQuestionTip = rootView.findViewById(R.id.tvQuestionTip);
            if (tvQuestionTip == null) {
                break missingId;
            }

            missingId = "layoutContent";
            android.widget.FrameLayout layoutContent = rootView.findViewById(R.id.layoutContent);
            if (layoutContent == null) {
                break missingId;
            }

            missingId = "layoutWrongTip";
            android.view.View layoutWrongTip = rootView.findViewById(R.id.layoutWrongTip);
            if (layoutWrongTip == null) {
                break missingId;
            }

            return new ModuleCustomlearnFragmentQuestionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutQuestionRoot, layoutRoot, layoutSubject, nsvRoot, tvNext, tvQuestionTip, layoutContent, layoutWrongTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
