/*
 * Abstract data-binding base for the result-effect layout, extending ViewDataBinding. Its
 * constructor receives the root and four child views from the generated subclass, but it keeps
 * only imgBg and the ConstraintLayout rootView as public fields; imgCorrectEffect,
 * imgCorrectEffectText and tvCorrectCount are not stored.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleWordbookViewResultEffectBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imgBg;

    public ModuleWordbookViewResultEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBg, ImageView imgCorrectEffect, ImageView imgCorrectEffectText, ConstraintLayout rootView, TextView tvCorrectCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBg = imgBg;
        this.rootView = rootView;
    }

    public final ConstraintLayout rootView;
}
