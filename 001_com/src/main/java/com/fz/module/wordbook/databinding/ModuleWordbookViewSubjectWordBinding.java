/*
 * Declares the data-binding type for the word subject view, exposing the audio icon, the word, its
 * phonetic text and its translation. It also holds a click listener and a WordSubject as bindable
 * variables. The abstract setters leave it to an implementing class to apply those variables to
 * the views. Inflation runs through ViewDataBinding.inflateInternal with the word layout, and the
 * PatchProxy hook may replace the three-argument inflate.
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
import com.fz.module.wordbook.common.subject.word.WordSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookViewSubjectWordBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView audioImage;

    public final TextView phoneticText;

    public final TextView translateText;

    public final TextView wordText;

    /**
     * These hold the last values passed to the setters; nothing in this class reads them.
     */
    protected View.OnClickListener clickListener;

    protected WordSubject subject;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setSubject(WordSubject wordSubject);

    /**
     * The phonogram view is exposed as phoneticText. All four view fields are final, so they
     * cannot be rebound after construction.
     */
    public ModuleWordbookViewSubjectWordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAudio, TextView tvWord, TextView tvPhonogram, TextView tvTranslate, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioImage = imgAudio;
        this.wordText = tvWord;
        this.phoneticText = tvPhonogram;
        this.translateText = tvTranslate;
    }

    public static ModuleWordbookViewSubjectWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17751, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewSubjectWordBinding.class);
        // When the hook leaves the call alone, it uses DataBindingUtil.getDefaultComponent() as
        // the binding component.
        return proxy.isSupported ? (ModuleWordbookViewSubjectWordBinding) proxy.result : inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload goes straight to inflateInternal without consulting the PatchProxy hook.
     */
    @Deprecated
    public static ModuleWordbookViewSubjectWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ModuleWordbookViewSubjectWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_view_subject_word, parent, attachToParent, component);
    }
}
