/*
 * Binds the module_wordbook_view_question_fill_blank layout, whose ConstraintLayout root holds a
 * RecyclerView rvOption and a TextView tvOption. The single inflate overload inflates the layout,
 * optionally attaches it, and passes the root to bind, which finds both children by id and throws
 * if either is missing. Both static methods first defer to the patch proxy and return its result
 * when it reports one.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookViewQuestionFillBlankBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView rvOption;

    private final ConstraintLayout rootView;

    public final TextView tvOption;

    private ModuleWordbookViewQuestionFillBlankBinding(ConstraintLayout rootView, RecyclerView rvOption, TextView tvOption) {
        this.rootView = rootView;
        this.rvOption = rvOption;
        this.tvOption = tvOption;
    }

    /**
     * Precondition: a null parent is allowed only with attachToParent false; otherwise
     * parent.addView throws.
     */
    public static ModuleWordbookViewQuestionFillBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 17712, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewQuestionFillBlankBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewQuestionFillBlankBinding) result.result;
        }
        View root = inflater.inflate(R.layout.module_wordbook_view_question_fill_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root attached just above remains in the parent.
        return bind(root);
    }

    public static ModuleWordbookViewQuestionFillBlankBinding bind(View rootView) {
        String missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17713, new Class[]{View.class}, ModuleWordbookViewQuestionFillBlankBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewQuestionFillBlankBinding) result.result;
        }
        // rvOption is checked before tvOption, so when both ids are absent the message names only
        // rvOption.
        RecyclerView rvOption = (RecyclerView) rootView.findViewById(R.id.rvOption);
        if (rvOption != null) {
            TextView tvOption = (TextView) rootView.findViewById(R.id.tvOption);
            if (tvOption != null) {
                // Both views were found; rootView is cast to ConstraintLayout only now, so a wrong
                // root type surfaces as ClassCastException and not as the missing-view error.
                return new ModuleWordbookViewQuestionFillBlankBinding((ConstraintLayout) rootView, rvOption, tvOption);
            }
            missingId = "tvOption";
        } else {
            missingId = "rvOption";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
