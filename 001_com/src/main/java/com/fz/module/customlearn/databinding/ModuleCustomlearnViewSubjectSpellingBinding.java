/*
 * Declares the data-binding view holder for the spelling subject layout. It keeps imgFirst,
 * imgSecond and tvWord as fields, alongside a click listener and SpellingSubject variable for
 * subclasses.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.practice.subject.spelling.SpellingSubject;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleCustomlearnViewSubjectSpellingBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected so a concrete subclass can store and read the bound variables; both are null until
     * set.
     */
    protected View.OnClickListener mClickListener;
    protected SpellingSubject mSubject;

    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final TextView tvWord;

    public ModuleCustomlearnViewSubjectSpellingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, ImageView imgFirst, ImageView imgSecond, TextView tvAnswer, TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.tvWord = tvWord;
    }

}
