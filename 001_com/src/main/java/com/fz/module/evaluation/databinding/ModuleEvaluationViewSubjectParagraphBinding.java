/*
 * Wraps the paragraph subject layout without data binding. inflate builds the view tree from
 * module_evaluation_view_subject_paragraph, and bind looks up its required children by id. bind
 * checks that the content layout, the scroll view and the mask view all exist. If one is absent it
 * throws a NullPointerException naming the first one missing; otherwise it returns a holder with
 * the root, the content layout and the scroll view.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleEvaluationViewSubjectParagraphBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;

    /**
     * Called from bind only after every required view was found.
     */
    private ModuleEvaluationViewSubjectParagraphBinding(ConstraintLayout rootView,
                                                        LinearLayout contentLayout, NestedScrollView scrollView,
                                                        View viewMask) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ModuleEvaluationViewSubjectParagraphBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6303, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationViewSubjectParagraphBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewSubjectParagraphBinding) result.result;
        }
        // Inflated with attachToParent false so the root still takes layout params from parent,
        // and added by hand below. So parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.module_evaluation_view_subject_paragraph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleEvaluationViewSubjectParagraphBinding bind(View rootView) {
        // A supported PatchProxy result replaces the whole lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6304, new Class[]{View.class}, ModuleEvaluationViewSubjectParagraphBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewSubjectParagraphBinding) result.result;
        }

        String missingId;
// missingId is set before each lookup, so breaking out of the labeled block leaves it holding the
// name of the view that was not found. Example: if sv_content is absent, the break leaves
// "svContent", and the exception message ends with that name.
missingId: {
            missingId = "layoutContent";
            LinearLayout contentLayout = rootView.findViewById(R.id.layout_content);
            if (contentLayout == null) {
                break missingId;
            }
            missingId = "svContent";
            NestedScrollView scrollView = rootView.findViewById(R.id.sv_content);
            if (scrollView == null) {
                break missingId;
            }
            missingId = "viewMask";
            View viewMask = rootView.findViewById(R.id.view_mask);
            if (viewMask == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            return new ModuleEvaluationViewSubjectParagraphBinding((ConstraintLayout) rootView,
                    contentLayout, scrollView, viewMask);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
