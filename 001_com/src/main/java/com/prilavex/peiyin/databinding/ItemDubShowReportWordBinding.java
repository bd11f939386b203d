/*
 * Declares the abstract binding for one word row of the dub report. It holds a click-handler
 * variable and final references to the left and right images and to the word, phonetic, meaning
 * and score text views. A subclass supplies setClickHandler, and the static helpers look up a
 * binding for an existing view through ViewDataBinding.bind with this layout's id.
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

public abstract class ItemDubShowReportWordBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected View.OnClickListener clickListener;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView textWord;

    public final TextView textPhonetic;

    public final TextView textMeaning;

    public final TextView textScore;

    public ItemDubShowReportWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        , TextView textWord
        , TextView guideline
        , TextView textPhonetic
        , TextView textMeaning
        , TextView textScore
    ) {
        // Only stores the views that the subclass constructor has already cast; it does no lookups
        // of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textWord = textWord;
        this.textPhonetic = textPhonetic;
        this.textMeaning = textMeaning;
        this.textScore = textScore;
    }

    public abstract void setClickHandler(View.OnClickListener clickListener);

    @Deprecated
    public static ItemDubShowReportWordBinding bind(View root, Object component) {
        return (ItemDubShowReportWordBinding) ViewDataBinding.bind(component, root, 2131494007);
    }

    public static ItemDubShowReportWordBinding inflate(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23076,
                new Class[] {View.class}, ItemDubShowReportWordBinding.class);
        if (result.isSupported) {
            return (ItemDubShowReportWordBinding) result.result;
        }
        // Uses the default binding component unless PatchProxy returns a result first.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
