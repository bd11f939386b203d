/*
 * View-binding holder for the pick-option question layout, keeping a root ConstraintLayout, an
 * options RecyclerView and the tv_remember TextView. inflate inflates the layout without attaching
 * it, adds it to the parent itself when asked, then passes the view to bind. bind looks up both
 * children by ID and throws on the first one missing. Each static entry point first lets the
 * Robust patch proxy return a replacement.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnViewQuestionPickOptionBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootView;
    public final RecyclerView rvOption;
    public final TextView tvRemember;

    /**
     * Private; instances come only from bind, after both children have been found.
     */
    private ModuleCustomlearnViewQuestionPickOptionBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.rvOption = recyclerView;
        this.tvRemember = textView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ModuleCustomlearnViewQuestionPickOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte (1 or 0) so it fits the proxy's Object[] argument list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 3172, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnViewQuestionPickOptionBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnViewQuestionPickOptionBinding) result.result;
        }
        // Inflated with attachToRoot false so the returned view is the layout root itself. When
        // attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.module_customlearn_view_question_pick_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ModuleCustomlearnViewQuestionPickOptionBinding bind(View view) {
        String str;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3173, new Class[]{View.class}, ModuleCustomlearnViewQuestionPickOptionBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnViewQuestionPickOptionBinding) result.result;
        }
        // Lookups run in field order and stop at the first missing view. For example, a layout
        // with rv_option but no tv_remember throws "Missing required view with ID: tvRemember".
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_option);
        if (recyclerView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_remember);
            if (textView != null) {
                // The passed view becomes the root, so it must be a ConstraintLayout or the cast
                // throws.
                return new ModuleCustomlearnViewQuestionPickOptionBinding((ConstraintLayout) view, recyclerView, textView);
            }
            str = "tvRemember";
        } else {
            str = "rvOption";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
