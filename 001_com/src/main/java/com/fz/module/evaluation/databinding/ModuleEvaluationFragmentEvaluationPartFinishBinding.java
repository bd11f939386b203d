/*
 * Declares the data-binding contract for the part-finished screen: public fields for the three
 * circle images, the title, both side labels and the completion icon, plus two bound variables,
 * part and clickListener, which subclasses store through the abstract setters. The static inflate
 * methods inflate the part-finish layout through ViewDataBinding.inflateInternal, which returns
 * the concrete binding for that layout.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.fz.module.evaluation.evaluationTime.EvaluationPart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentEvaluationPartFinishBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected View.OnClickListener clickListener;
    public final ImageView circleImage1;
    public final ImageView circleImage2;
    public final ImageView circleImage3;
    public final TextView completeIcon;
    public final TextView leftLabel;
    /**
     * Part currently shown; written only by setPart in the subclass and null until that call.
     */
    protected EvaluationPart part;
    public final TextView rightLabel;
    public final TextView titleText;

    /**
     * View arguments arrive in the order the subclass reads them from its mapped bindings array;
     * localFieldCount is the number of observable fields the subclass tracks and goes straight to
     * ViewDataBinding.
     */
    public ModuleEvaluationFragmentEvaluationPartFinishBinding(Object p, View root, int localFieldCount, ImageView circleImage1, ImageView circleImage2, ImageView circleImage3, ImageView pointRight1, ImageView pointRight2, ImageView pointRight3, TextView titleText, TextView leftLabel, TextView rightLabel, TextView completeIcon, TextView speakText, TextView tipText, TextView wordText) {
        super(p, root, localFieldCount);
        this.circleImage1 = circleImage1;
        this.circleImage2 = circleImage2;
        this.circleImage3 = circleImage3;
        this.titleText = titleText;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.completeIcon = completeIcon;
    }

    public static ModuleEvaluationFragmentEvaluationPartFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6219, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentEvaluationPartFinishBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleEvaluationFragmentEvaluationPartFinishBinding) proxyResult.result;
        }
        // When PatchProxy.proxy supplies no result, delegates to the four-argument overload with
        // DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleEvaluationFragmentEvaluationPartFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // This overload takes the component as an Object and has no PatchProxy check, so it always
        // inflates the layout directly.
        return (ModuleEvaluationFragmentEvaluationPartFinishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_evaluation_part_finish, parent, attachToParent, obj);
    }

    /**
     * The implementation stores the listener and schedules a rebind that wires it to the left and
     * right labels.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * The implementation stores the part and schedules a rebind that recomputes the circle and
     * completion drawables.
     */
    public abstract void setPart(EvaluationPart evaluationPart);
}
