/*
 * Binds the module_wordbook_view_question_pick_option layout, a ConstraintLayout root holding one
 * RecyclerView. inflate inflates the layout against the given parent without attaching, adds it to
 * the parent when asked, and then calls bind, which looks up the RecyclerView and throws a
 * NullPointerException if it is absent. Both static methods return the patch proxy's result
 * instead when the proxy reports one.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookViewQuestionPickOptionBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView rvOption;

    private final ConstraintLayout rootView;

    private ModuleWordbookViewQuestionPickOptionBinding(ConstraintLayout rootView, RecyclerView rvOption) {
        this.rootView = rootView;
        this.rvOption = rvOption;
    }

    public static ModuleWordbookViewQuestionPickOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 17716, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewQuestionPickOptionBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewQuestionPickOptionBinding) result.result;
        }
        View root = inflater.inflate(R.layout.module_wordbook_view_question_pick_option, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleWordbookViewQuestionPickOptionBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17717, new Class[]{View.class}, ModuleWordbookViewQuestionPickOptionBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewQuestionPickOptionBinding) result.result;
        }
        // The resource id looked up is rv_option, while the field and the error message use the
        // name rvOption, so a log line naming rvOption refers to this id.
        RecyclerView rvOption = (RecyclerView) rootView.findViewById(R.id.rv_option);
        if (rvOption != null) {
            // The cast to ConstraintLayout happens only after the RecyclerView was found.
            return new ModuleWordbookViewQuestionPickOptionBinding((ConstraintLayout) rootView, rvOption);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("rvOption"));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
