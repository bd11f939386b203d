/*
 * Abstract data-binding base for a choose-school fragment layout. It holds the click listener
 * variable and exposes rootLayout, fifthItemText, tvGrade, tvSchool and btnSubmit as public final
 * fields, each set once by the constructor. bind(View) asks PatchProxy first and, when the call is
 * not supported, binds through the default binding component. The subclass supplies
 * setClickListener.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FragmentChooseSchoolBinding extends ViewDataBinding {
    public FragmentChooseSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , ConstraintLayout rootLayout
        , TextView btnSubmit
        , TextView tvGrade
        , TextView tvSchool
        , TextView sixthItemText
        , TextView tenthItemText
        , TextView fifthItemText
        , View firstView
        , View secondView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fifthItemText = fifthItemText;
        this.tvGrade = tvGrade;
        this.tvSchool = tvSchool;
        this.btnSubmit = btnSubmit;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;
    public final TextView fifthItemText;
    public final TextView tvGrade;
    public final TextView tvSchool;
    public final TextView btnSubmit;
    // variables
    protected View.OnClickListener mClickListener;
    public abstract void setClickListener(View.OnClickListener clickListener);
    @Deprecated
    public static FragmentChooseSchoolBinding bindWith(View root, Object bindingComponent) {
        // Binds root against the layout resource id and casts the resulting binding to this type.
        return (FragmentChooseSchoolBinding)bind(bindingComponent, root, 2131493156);
    }
    public static FragmentChooseSchoolBinding bind(View root) {
        // A supported PatchProxy result is returned in place of the whole binding step.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 19662, new Class[]{View.class}, FragmentChooseSchoolBinding.class);
        if (result.isSupported) {
            return (FragmentChooseSchoolBinding) result.result;
        }
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }

}
