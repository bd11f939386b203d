/*
 * Declares the abstract binding for the word-subject layout. It exposes a sound icon and phonetic,
 * translation and word text views, plus the WordSubject and click listener that fill them. The
 * generated implementation supplies both setters. Callers obtain an instance through the inflate
 * methods, which resolve the layout through ViewDataBinding.inflateInternal using either the
 * default or a given binding component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.word.WordSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnViewSubjectWordBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView soundIcon;
    public final TextView phoneticText;
    public final TextView translationText;
    public final TextView wordText;
    protected WordSubject mSubject;
    protected View.OnClickListener mClickListener;

    /**
     * The three TextViews are assigned in the order phonetic, translation, word, and the
     * implementation passes its binding slots in that same order.
     */
    public ModuleCustomlearnViewSubjectWordBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.soundIcon = imageView;
        this.phoneticText = textView;
        this.translationText = textView2;
        this.wordText = textView3;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubject(WordSubject wordSubject);

    public static ModuleCustomlearnViewSubjectWordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte for the patch argument array, and a supported redirect's
        // result is returned in place of inflating.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 3217, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnViewSubjectWordBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnViewSubjectWordBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component arrives as a plain Object and is passed through unchanged to inflateInternal.
     */
    @Deprecated
    public static ModuleCustomlearnViewSubjectWordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ModuleCustomlearnViewSubjectWordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_view_subject_word, viewGroup, z, obj);
    }
}
