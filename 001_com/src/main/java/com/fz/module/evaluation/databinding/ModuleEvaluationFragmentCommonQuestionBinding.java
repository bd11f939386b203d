/*
 * Declares the abstract binding for the common-question fragment layout. It keeps its ImageView
 * and LinearLayout and holds a protected click listener that the implementation reads when
 * binding.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleEvaluationFragmentCommonQuestionBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imageView;
    public final LinearLayout linearLayout;
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public ModuleEvaluationFragmentCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView ivTitleImg
        , LinearLayout linearLayout
        , RecyclerView rvKeyWord
        , TextView tvTitle
        ) {
        // The local field count goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
