/*
 * Declares the view holder for the spelling question screen. It keeps references to the layout's
 * action buttons, line layouts, spelling list and text views, plus one bindable click listener
 * whose setter a subclass implements. Instances come from inflate, which PatchProxy may answer.
 * Otherwise inflate inflates module_wordbook_fragment_question_spell through
 * ViewDataBinding.inflateInternal with the default component. There is no view model variable, so
 * text and visibility changes are left to callers working on the public view fields.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentQuestionSpellBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by the subclass's setClickListener and read there when the wrapper is attached to
     * the clickable views.
     */
    protected View.OnClickListener clickListener;

    public final Group groupWord;

    public final ImageView ivActionFirst;

    public final ImageView ivActionSecond;

    public final ImageView ivActionThird;

    public final LinearLayout layoutLine1;

    public final LinearLayout layoutLine2;

    public final LinearLayout layoutLine3;

    public final RecyclerView rvSpell;

    public final TextView tvGreat;

    public final TextView tvActionFirst;

    public final TextView tvQuestionTip;

    public final TextView tvActionSecond;

    public final TextView tvTranslate;

    public final TextView tvActionThird;

    public final TextView tvWord;
    public final LinearLayout layoutBottom;

    /**
     * layoutSplit, layoutSubject and viewWordLine are accepted but not stored.
     */
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPlayAudio;
    public final android.widget.ImageView ivSpeaker;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvSubmit;

    /**
     * Receives the views in the order the subclass pulls them from mapBindings. localFieldCount
     * goes straight to ViewDataBinding, and the subclass passes 0 because nothing here is
     * observed.
     */
    public ModuleWordbookFragmentQuestionSpellBinding(Object bindingComponent, View view, int localFieldCount, Group groupWord, ImageView ivActionFirst, ImageView ivActionSecond, ImageView ivActionThird, LinearLayout layoutBottom, LinearLayout layoutLine1, LinearLayout layoutLine2, LinearLayout layoutLine3, LinearLayout layoutSplit, ConstraintLayout layoutSubject, RecyclerView rvSpell, TextView tvGreat, TextView tvActionFirst, TextView tvQuestionTip, TextView tvActionSecond, TextView tvTranslate, TextView tvActionThird, TextView tvWord, View viewWordLine, android.widget.ImageView ivBack, android.widget.ImageView ivPlayAudio, android.widget.ImageView ivSpeaker, android.widget.TextView tvHint, android.widget.TextView tvNext, android.widget.TextView tvSubmit) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivPlayAudio = ivPlayAudio;
        this.ivSpeaker = ivSpeaker;
        this.tvHint = tvHint;
        this.tvNext = tvNext;
        this.tvSubmit = tvSubmit;
        this.groupWord = groupWord;
        this.ivActionFirst = ivActionFirst;
        this.ivActionSecond = ivActionSecond;
        this.ivActionThird = ivActionThird;
        this.layoutLine1 = layoutLine1;
        this.layoutLine2 = layoutLine2;
        this.layoutLine3 = layoutLine3;
        this.rvSpell = rvSpell;
        this.tvGreat = tvGreat;
        this.tvActionFirst = tvActionFirst;
        this.tvQuestionTip = tvQuestionTip;
        this.tvActionSecond = tvActionSecond;
        this.tvTranslate = tvTranslate;
        this.tvActionThird = tvActionThird;
        this.tvWord = tvWord;
        this.layoutBottom = layoutBottom;
    }

    /**
     * attachToParent is boxed as a Byte (1 or 0) for PatchProxy. When the proxy does not handle
     * the call, the default component from DataBindingUtil is used.
     */
    public static ModuleWordbookFragmentQuestionSpellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17511, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentQuestionSpellBinding.class);
        if (proxy.isSupported) return (ModuleWordbookFragmentQuestionSpellBinding) proxy.result;
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the fixed layout into viewGroup, attaching it only when
     * attachToParent is true, and returns the binding for its root.
     */
    @Deprecated
    public static ModuleWordbookFragmentQuestionSpellBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ModuleWordbookFragmentQuestionSpellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_wordbook_fragment_question_spell, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Implementations store the listener and schedule a rebind that attaches it to the clickable
     * views.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
