/*
 * Declares the data-binding contract for a plan word-list item. It exposes the cover image, the
 * add button text, and the title, sentence-count and word-count texts. A generated subclass
 * supplies all nine child views, but only five are kept. bind(View) defers to the patch hook, then
 * binds through the default component and this layout's ID.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class VhPlanWordListItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgCover;
    public final TextView tvAdd;
    public final TextView tvSentenceCount;
    public final TextView tvTitle;
    public final TextView tvWordCount;

    /**
     * Receives nine child views but keeps five. tvAlbumNum, tvSubTitle, tvTag and tvVipPrice are
     * not stored, so this class offers no access to them.
     */
    public VhPlanWordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCover,
            TextView tvAdd, TextView tvAlbumNum, TextView tvSentenceCount, TextView tvSubTitle, TextView tvTag,
            TextView tvTitle, TextView tvVipPrice, TextView tvWordCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCover = imgCover;
        this.tvAdd = tvAdd;
        this.tvSentenceCount = tvSentenceCount;
        this.tvTitle = tvTitle;
        this.tvWordCount = tvWordCount;
    }

    /**
     * Usual entry point. It falls through to the two-argument bind with the default component when
     * no patch handles it.
     */
    public static VhPlanWordListItemBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23779,
                new Class[]{View.class}, VhPlanWordListItemBinding.class);
        if (proxy.isSupported) {
            return (VhPlanWordListItemBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's ID and casts the result. The cast fails
     * if that layout is bound to a different class.
     */
    @Deprecated
    public static VhPlanWordListItemBinding bind(View view, Object component) {
        return (VhPlanWordListItemBinding) ViewDataBinding.bind(component, view, 2131494965);
    }
}
