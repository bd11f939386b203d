/*
 * Wraps a layout whose root must be a ScrollView and exposes its single RecyclerView child.
 * inflate builds the view tree and hands it to bind, which checks that the RecyclerView exists
 * before constructing the holder. Both static methods first offer the call to PatchProxy.proxy and
 * return its result when it reports isSupported.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentEvaluateGuideStageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScrollView rootView;
    /**
     * The list view found by bind. It is never null in a constructed holder, because bind throws
     * first when the view is missing.
     */
    public final RecyclerView recycleView;

    public ScrollView getRoot() {
        return this.rootView;
    }

    private FragmentEvaluateGuideStageBinding(ScrollView rootView2, RecyclerView recycleView2) {
        this.rootView = rootView2;
        this.recycleView = recycleView2;
    }

    public static FragmentEvaluateGuideStageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 19723, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentEvaluateGuideStageBinding.class);
        if (proxy.isSupported) {
            return (FragmentEvaluateGuideStageBinding) proxy.result;
        }
        // The new root is returned detached. It is added to parent only when attachToParent is
        // true, and in that case parent must be non-null.
        View root2 = inflater.inflate(2131493168, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static FragmentEvaluateGuideStageBinding bind(View rootView2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView2}, (Object) null, changeQuickRedirect, true, 19724, new Class[]{View.class}, FragmentEvaluateGuideStageBinding.class);
        if (proxy.isSupported) {
            return (FragmentEvaluateGuideStageBinding) proxy.result;
        }
        // A missing RecyclerView makes bind throw NullPointerException naming recycleView. A root
        // that is not a ScrollView fails the cast in the constructor call instead.
        RecyclerView recycleView2 = (RecyclerView) rootView2.findViewById(2131299773);
        if (recycleView2 != null) {
            return new FragmentEvaluateGuideStageBinding((ScrollView) rootView2, recycleView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
    }
}
