/*
 * Declares the data-binding type for the fill-in-the-blank subject view. It exposes its two audio
 * icons, the English text and the translation text, and holds the two bindable variables: a click
 * listener and a FillBlankSubject. The abstract setters are filled in by
 * ModuleWordbookViewSubjectFillBlankBindingImpl, which turns the variables into view updates.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout, and the PatchProxy hook
 * may replace the non-deprecated inflate.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.subject.fillBlank.FillBlankSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookViewSubjectFillBlankBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView firstAudioImage;

    public final ImageView secondAudioImage;

    public final TextView enText;

    public final TextView translateText;

    /**
     * These hold the last values handed to the setters; the views only pick them up when the
     * pending bindings are executed.
     */
    protected View.OnClickListener clickListener;

    protected FillBlankSubject subject;

    /**
     * The implementing class stores the listener and schedules a rebind that applies it to both
     * audio icons.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubject(FillBlankSubject subject);

    /**
     * The four views are assigned once here and stay fixed for the binding's lifetime.
     */
    public ModuleWordbookViewSubjectFillBlankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAudio, ImageView imgSecondAudio, TextView tvEn, TextView tvTranslate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAudioImage = imgAudio;
        this.secondAudioImage = imgSecondAudio;
        this.enText = tvEn;
        this.translateText = tvTranslate;
    }

    public static ModuleWordbookViewSubjectFillBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17735, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewSubjectFillBlankBinding.class);
        // Falls back to DataBindingUtil.getDefaultComponent() as the binding component when the
        // hook does not handle the call.
        return proxy.isSupported ? (ModuleWordbookViewSubjectFillBlankBinding) proxy.result : inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the other overload, this one never consults the PatchProxy hook and passes
     * attachToParent straight to inflateInternal.
     */
    @Deprecated
    public static ModuleWordbookViewSubjectFillBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ModuleWordbookViewSubjectFillBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_view_subject_fill_blank, parent, attachToParent, component);
    }

    /**
     * Returns the subject most recently passed to setSubject, or null if none has been set.
     */
    public FillBlankSubject getSubject() {
        return this.subject;
    }
}
