/*
 * Holds the views of one vocabulary list row for data binding: the word, phonetic, translation and
 * mastery texts, the master button, a divider line and a Group. It also holds the row's two
 * bindable variables, the vocabulary item and a click listener. The concrete subclass implements
 * both setters and pushes the values into the views. Callers get an instance through bind, which
 * asks the Robust patch proxy first and otherwise falls through to the data-binding library with
 * its default component.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.targetvocabulary.VocabularyItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemVocabularyBinding extends ViewDataBinding {
    /**
     * Robust redirect used by the static bind; when it reports a supported result, that result
     * replaces the normal binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView btnMaster;
    public final Group group;
    protected View.OnClickListener mClickListener;
    protected VocabularyItem mVocabularyItem;
    public final TextView tvMastery;
    public final TextView tvPhonetic;
    public final TextView tvTranslation;
    public final TextView tvWord;
    public final View viewLine;

    /**
     * Receives views that have already been located and only stores references; no text,
     * visibility or listener is set here.
     */
    public ModuleCustomlearnItemVocabularyBinding(Object bindingComponent, View view, int localFieldCount, Group group, ImageView imgTagMask, TextView btnMaster, TextView tvMastery, TextView tvPhonetic, TextView tvTag, TextView tvTranslation, TextView tvWord, View viewLine) {
        super(bindingComponent, view, localFieldCount);
        this.group = group;
        this.btnMaster = btnMaster;
        this.tvMastery = tvMastery;
        this.tvPhonetic = tvPhonetic;
        this.tvTranslation = tvTranslation;
        this.tvWord = tvWord;
        this.viewLine = viewLine;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setVocabularyItem(VocabularyItem vocabularyItem);

    /**
     * Returns whatever the subclass's setter last stored, so it is null until an item has been
     * set.
     */
    public VocabularyItem getVocabularyItem() {
        return this.mVocabularyItem;
    }

    @Deprecated
    public static ModuleCustomlearnItemVocabularyBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root inflated from module_customlearn_item_vocabulary,
        // and the library result is cast to this type.
        return (ModuleCustomlearnItemVocabularyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_customlearn_item_vocabulary);
    }

    public static ModuleCustomlearnItemVocabularyBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3152, new Class[]{View.class}, ModuleCustomlearnItemVocabularyBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnItemVocabularyBinding) result.result;
        }
        // Without a patch result, binds with the library's default component through the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
