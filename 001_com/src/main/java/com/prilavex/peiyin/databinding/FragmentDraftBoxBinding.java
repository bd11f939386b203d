/*
 * Plain view binding for a draft-box fragment layout that keeps only its root ConstraintLayout.
 * inflate inflates the layout without attaching it, adds the view to parent itself when asked, and
 * hands the view to bind. bind requires a child ConstraintLayout with a known id before it builds
 * the binding. Both static methods ask PatchProxy first and return its result when the call is
 * supported.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentDraftBoxBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootView;

    private FragmentDraftBoxBinding(ConstraintLayout rootView, ConstraintLayout layoutContent) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDraftBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 19703,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentDraftBoxBinding.class);
        if (result.isSupported) {
            return (FragmentDraftBoxBinding) result.result;
        }
        // Inflates with attachToRoot false and adds the view by hand, so the view passed to bind
        // is the layout's root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131493164, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDraftBoxBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19704,
                new Class[]{View.class}, FragmentDraftBoxBinding.class);
        if (result.isSupported) {
            return (FragmentDraftBoxBinding) result.result;
        }
        // The lookup only checks that the required child exists; the binding does not keep a
        // reference to it.
        ConstraintLayout layoutContent = (ConstraintLayout) rootView.findViewById(2131298424);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutContent"));
        }
        // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new FragmentDraftBoxBinding((ConstraintLayout) rootView, layoutContent);
    }
}
