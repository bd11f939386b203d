/*
 * View-binding holder for a small popup layout that holds an arrow image and a delete text.
 * inflate creates the view tree, optionally adds it to a parent, and hands it to bind. bind looks
 * up both required children by id and fails fast if either is absent. Only the root and the delete
 * text are kept for callers.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PopDeleteDubBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootView;
    public final TextView deleteText;
    private PopDeleteDubBinding(ConstraintLayout rootView, ImageView arrowImage, TextView deleteText) {
        this.rootView = rootView;
        this.deleteText = deleteText;
    }
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Shortcut that inflates without a parent, so the root is not attached anywhere.
     */
    public static PopDeleteDubBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23539, new Class[]{LayoutInflater.class}, PopDeleteDubBinding.class);
        if (result.isSupported) {
            return (PopDeleteDubBinding)result.result;
        }
        return inflate(inflater, null, false);
    }
    public static PopDeleteDubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 23540, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopDeleteDubBinding.class);
        if (result.isSupported) {
            return (PopDeleteDubBinding)result.result;
        }
        // Inflation always passes false and attaches by hand afterwards, so the root is added to
        // parent only when attachToParent is true; attaching requires a non-null parent.
        View root = inflater.inflate(2131494873, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static PopDeleteDubBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23541, new Class[]{View.class}, PopDeleteDubBinding.class);
        if (result.isSupported) {
            return (PopDeleteDubBinding)result.result;
        }
        String missingId;
        // Each lookup first records its name in missingId; a null result breaks out of the labeled
        // block to the throw. The exception therefore names the first child not found, for example
        // "tvDelete" when the arrow exists but the text does not.
        missingId: {
            missingId = "imgArrow";
            ImageView arrowImage = rootView.findViewById(2131297364);
            if (arrowImage == null) {
                break missingId;
            }
            missingId = "tvDelete";
            TextView deleteText = rootView.findViewById(2131300826);
            if (deleteText == null) {
                break missingId;
            }

            return new PopDeleteDubBinding((ConstraintLayout) rootView, arrowImage, deleteText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
