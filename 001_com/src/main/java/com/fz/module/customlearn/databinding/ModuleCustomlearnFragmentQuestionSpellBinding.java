/*
 * Declares the typed view fields and the two bound variables, subject and clickListener, for the
 * spelling question layout. A concrete subclass implements setSubject and setClickListener,
 * turning those values into view updates. The constructor stores views that the subclass takes
 * from its bindings array. The static inflate methods build the
 * module_customlearn_fragment_question_spell layout through ViewDataBinding.inflateInternal, which
 * creates the binding registered for that layout and casts it to this type.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentQuestionSpellBinding extends ViewDataBinding {
    /**
     * Read by the PatchProxy.proxy call in the one-argument inflate; a supported result is
     * returned as the binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // Robust

    @NonNull
    public final android.widget.ImageView imgLeft;

    @NonNull
    public final android.widget.ImageView imgRight;

    @NonNull
    public final android.widget.LinearLayout layoutLine1;

    @NonNull
    public final android.widget.LinearLayout layoutLine2;

    @NonNull
    public final android.widget.LinearLayout layoutLine3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpell;

    @NonNull
    public final android.widget.TextView tvQuestionTip;

    @NonNull
    public final android.widget.TextView tvNext;

    @NonNull
    public final android.widget.TextView tvMeaning;

    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * Written by the subclass's setSubject and read when bindings run; it is protected so the
     * subclass can reach it.
     */
    protected com.fz.module.customlearn.practice.subject.spelling.SpellingSubject subject;

    /**
     * Written by the subclass's setClickListener and wrapped before it is attached to the
     * clickable views.
     */
    protected View.OnClickListener clickListener;

    public ModuleCustomlearnFragmentQuestionSpellBinding(Object _bindingComponent, View _root, int _localFieldCount
       ,@NonNull androidx.constraintlayout.widget.Group groupWord, @NonNull android.widget.ImageView imgLeft
       ,@NonNull android.widget.ImageView imgRight, @NonNull android.widget.LinearLayout layoutKeyboard
       ,@NonNull android.widget.LinearLayout layoutLine1, @NonNull android.widget.LinearLayout layoutLine2
       ,@NonNull android.widget.LinearLayout layoutLine3, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSubject
       ,@NonNull android.widget.LinearLayout layoutTip, @NonNull androidx.recyclerview.widget.RecyclerView rvSpell
       ,@NonNull android.widget.TextView tvQuestionTip, @NonNull android.widget.TextView tvNext
       ,@NonNull android.widget.TextView tvMeaning, @NonNull android.widget.TextView tvWord
       ,@NonNull View viewWordLine
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.layoutLine1 = layoutLine1;
        this.layoutLine2 = layoutLine2;
        this.layoutLine3 = layoutLine3;
        this.rvSpell = rvSpell;
        this.tvQuestionTip = tvQuestionTip;
        this.tvNext = tvNext;
        this.tvMeaning = tvMeaning;
        this.tvWord = tvWord;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSubject(@Nullable com.fz.module.customlearn.practice.subject.spelling.SpellingSubject subject);

    @NonNull
    public static ModuleCustomlearnFragmentQuestionSpellBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 3008, new Class[]{LayoutInflater.class}, ModuleCustomlearnFragmentQuestionSpellBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentQuestionSpellBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller pass its own binding component; inflation still uses a null parent and does
     * not attach.
     */
    @NonNull
    @Deprecated
    public static ModuleCustomlearnFragmentQuestionSpellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleCustomlearnFragmentQuestionSpellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_question_spell, null, false, component);
    }
    
}
