/*
 * Declares the data-binding view holder for the sentence subject layout. It exposes two image
 * views and six text views, plus a click listener and a SentenceSubject variable that a concrete
 * subclass binds into them. The abstract setters are implemented there and trigger rebinds;
 * getSubject returns the value last stored. inflate uses the default binding component and
 * ViewDataBinding.inflateInternal, casting the binding it creates to this type.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnViewSubjectSentenceBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set through the subclass's setters, which also mark the matching views for the
     * next binding pass.
     */
    protected View.OnClickListener clickListener;
    protected SentenceSubject subject;

    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final TextView tvSentence;
    public final TextView tvTip;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvTranslation;

    /**
     * Views are stored by position, so callers must pass them in exactly this parameter order.
     * Swapping two TextView arguments would silently bind the wrong view.
     */
    public ModuleCustomlearnViewSubjectSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFirst, ImageView imgSecond, LinearLayout layout_tip, TextView tvSentence, TextView tv_tip, TextView tv_two, TextView tv_three, TextView tv_four, TextView tvTranslation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.tvSentence = tvSentence;
        this.tvTip = tv_tip;
        this.tvTwo = tv_two;
        this.tvThree = tv_three;
        this.tvFour = tv_four;
        this.tvTranslation = tvTranslation;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubject(SentenceSubject subject);

    public SentenceSubject getSubject() {
        return subject;
    }

    /**
     * When PatchProxy reports isSupported, its result is returned and no layout is inflated.
     */
    public static ModuleCustomlearnViewSubjectSentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3192, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleCustomlearnViewSubjectSentenceBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnViewSubjectSentenceBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true, the inflated view is also added to root. The cast expects
     * inflateInternal to return this type for the sentence layout.
     */
    @Deprecated
    public static ModuleCustomlearnViewSubjectSentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ModuleCustomlearnViewSubjectSentenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_view_subject_sentence, root, attachToRoot, component);
    }
}
