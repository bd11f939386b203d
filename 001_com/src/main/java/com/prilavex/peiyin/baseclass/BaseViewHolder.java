/*
 * Base for list item holders: a subclass names its layout with getItemLayoutId and fills it in
 * bind, which takes the item and an int argument. bindContext stores the item view's context in
 * the public context field; it must run before any code reads context, and a null view throws
 * NullPointerException.
 */
package com.prilavex.peiyin.baseclass;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseViewHolder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    public abstract void bind(T t, int i);

    public abstract int getItemLayoutId();

    public void bindContext(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 18579, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = convertView.getContext();
    }
}
