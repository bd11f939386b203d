/*
 * Abstract binding for the choose-school list item. It keeps public references to the two text
 * views that receive the click handler and declares setClickListener, which a concrete subclass
 * must supply. The static bind methods attach a binding to an already inflated
 * item_home_choose_school view, and the one-argument form uses the default DataBindingComponent.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.widget.FZAdjustSizeTextView;

/**
 * This class holds all view bindings, use them to simply access the layout elements.
 */
 public abstract class ItemHomeChooseSchoolBinding extends 
ViewDataBinding {


            public final TextView firstText;

            public final TextView secondText;

            /**
             * Holds the listener last passed to setClickListener. The concrete binding reads it
             * when it binds the views.
             */
            protected View.OnClickListener mClickListener;

    public ItemHomeChooseSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMentor, TextView firstText, FZAdjustSizeTextView schoolName, TextView secondText, View viewLine) {
        // Only firstText and secondText are kept as fields. The other view arguments are not
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
            this.firstText = firstText;
            this.secondText = secondText;
    }



    public abstract void setClickListener(View.OnClickListener ClickListener);

        @Deprecated
        public static ItemHomeChooseSchoolBinding bind(View view, Object bindingComponent) {
            return (ItemHomeChooseSchoolBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_choose_school);
        }
        public static ItemHomeChooseSchoolBinding bind(View view) {
            // When a patch redirect supports this call, its result is returned in place of a
            // normal bind.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23114, new Class[]{View.class}, ItemHomeChooseSchoolBinding.class);
            if (result.isSupported) {
                return (ItemHomeChooseSchoolBinding) result.result;
            }
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

public static ChangeQuickRedirect changeQuickRedirect;
}
