/*
 * Declares the binding type for a row of the repeat exercise that shows a RepeatSentence. It
 * exposes the icon, the score text and the content text as public final fields and keeps the bound
 * sentence in a protected field for a subclass. The bind methods attach an existing view of layout
 * module_lightlesson_item_repeat_sentence; the one-argument form uses the default
 * DataBindingComponent.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.repeat.RepeatSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemRepeatSentenceBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView icon;
    public final TextView scoreText;
    public final TextView contentText;

    protected RepeatSentence sentence;

    public ModuleLightlessonItemRepeatSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView scoreText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.scoreText = scoreText;
        this.contentText = contentText;
    }

    public abstract void setSentence(RepeatSentence Sentence);


    @Deprecated
    public static ModuleLightlessonItemRepeatSentenceBinding bind(View view, Object bindingComponent) {
        // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
        return (ModuleLightlessonItemRepeatSentenceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_lightlesson_item_repeat_sentence);
    }

    public static ModuleLightlessonItemRepeatSentenceBinding bind(View view) {
        // A supported PatchProxy result replaces the normal bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8397, new Class[]{View.class}, ModuleLightlessonItemRepeatSentenceBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonItemRepeatSentenceBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
