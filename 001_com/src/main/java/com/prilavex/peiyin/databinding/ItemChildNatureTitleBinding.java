/*
 * Inflates or binds a title row whose LinearLayout root contains a single TextView. Both inflate
 * overloads end in bind, which throws a NullPointerException if tv_title is absent. Each static
 * method first lets PatchProxy return a result through changeQuickRedirect.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemChildNatureTitleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView titleText;
    private final LinearLayout rootView;

    private ItemChildNatureTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.titleText = textView;
    }

    @NonNull
    public static ItemChildNatureTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 23027, new Class[]{LayoutInflater.class}, ItemChildNatureTitleBinding.class);
        // Shortcut that inflates the row detached, with no parent to supply layout parameters.
        return proxy.isSupported ? (ItemChildNatureTitleBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChildNatureTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false, because the
        // proxy takes an Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 23028, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemChildNatureTitleBinding.class);
        if (proxy.isSupported) {
            return (ItemChildNatureTitleBinding) proxy.result;
        }
        // Inflates with attachToParent false, so the parent only supplies layout parameters. The
        // view is then added by hand when attachToParent is true, and in that case viewGroup must
        // be non-null.
        View root = layoutInflater.inflate(R.layout.item_child_nature_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the new root, so the layout file must contain the ID that bind expects.
        return bind(root);
    }

    @NonNull
    public static ItemChildNatureTitleBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23029, new Class[]{View.class}, ItemChildNatureTitleBinding.class);
        if (proxy.isSupported) {
            return (ItemChildNatureTitleBinding) proxy.result;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        if (textView != null) {
            // The root is cast to LinearLayout, so bind must receive the row's root view, not a
            // child.
            return new ItemChildNatureTitleBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
