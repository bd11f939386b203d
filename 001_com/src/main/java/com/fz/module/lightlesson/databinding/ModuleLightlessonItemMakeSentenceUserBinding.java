/*
 * Declares the binding type for a user sentence row of the make-sentence exercise. It holds the
 * layout's views as public final fields and keeps the bound MakeSentenceExercise.UserSentence and
 * LoaderOptions in protected fields for a subclass to fill through the abstract setters. The
 * static bind methods attach an existing view of layout
 * module_lightlesson_item_make_sentence_user; the one-argument form uses the default
 * DataBindingComponent.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemMakeSentenceUserBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView avatarImage;

    public final TextView contentText;

    public final View audioBackground;

    protected MakeSentenceExercise.UserSentence sentence;

    protected LoaderOptions options;

    public ModuleLightlessonItemMakeSentenceUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, ImageView avatarImage, Guideline guideline, TextView contentText, View audioBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.audioBackground = audioBackground;
    }

    /**
     * Returns the value last stored in the sentence field, or null before any setSentence call.
     */
    public MakeSentenceExercise.UserSentence getSentence() {
        return sentence;
    }

    public abstract void setSentence(MakeSentenceExercise.UserSentence UserSentence);
    public abstract void setOptions(LoaderOptions options);

    /**
     * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
     */
    @Deprecated
    public static ModuleLightlessonItemMakeSentenceUserBinding bind(View view, Object bindingComponent) {
        return (ModuleLightlessonItemMakeSentenceUserBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_lightlesson_item_make_sentence_user);
    }

    public static ModuleLightlessonItemMakeSentenceUserBinding bind(View view) {
        // When PatchProxy reports the call as supported, its result is returned instead of binding
        // the view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8348, new Class[]{View.class}, ModuleLightlessonItemMakeSentenceUserBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonItemMakeSentenceUserBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
