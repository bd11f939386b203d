/*
 * Binds an EvaluationPart and a click listener to the part-finished layout. Each setter stores its
 * value, sets a bit in dirtyFlags under the object lock and requests a rebind; executeBindings
 * then takes and clears those bits in one locked step and refreshes only the views whose bits are
 * set. PART_SPOKEN selects one circle drawable and the complete icon, while any other part, null
 * included, selects the other circle drawable and the un-complete icon. Clicks reach the caller's
 * listener through one reused OnClickListenerImpl, which also reports each click to
 * SensorsDataAutoTrackHelper.
 */
package com.fz.module.evaluation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.evaluationTime.EvaluationPart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationFragmentEvaluationPartFinishBindingImpl extends ModuleEvaluationFragmentEvaluationPartFinishBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view ids without a binding tag to their slots 7 through 13 in the array built by
     * mapBindings; slots 0 to 6 are found by their layout tags, which the constructor clears once
     * mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused on later rebinds, so the labels keep the same
     * wrapper object while its inner listener is swapped.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Read and written only inside synchronized(this) blocks, so executeBindings takes and clears
     * a consistent set of bits.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_complete_title, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.tv_word, 9);
        sViewsWithIds.put(R.id.img_point_right_1, 10);
        sViewsWithIds.put(R.id.img_point_right_2, 11);
        sViewsWithIds.put(R.id.img_point_right_3, 12);
        sViewsWithIds.put(R.id.tv_speak, 13);
    }

    public ModuleEvaluationFragmentEvaluationPartFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, one slot per indexed view, from the root at 0 up
        // to tv_speak at 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    @Override
    public void setPart(EvaluationPart Part) {
        if (PatchProxy.proxy(new Object[]{Part}, this, changeQuickRedirect, false, 6224, new Class[]{EvaluationPart.class}, Void.TYPE).isSupported) {
            return;
        }
        this.part = Part;
        synchronized (this) {
            // Bit 1 makes executeBindings recompute the drawables only; the label listeners stay
            // as they are because 1 & 6 is 0.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.part);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the full-invalidate bit the constructor leaves
        // behind.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning instead of OR-ing replaces earlier bits, including the constructor's -1; 4
            // alone is enough because both masks in executeBindings, 5 and 6, include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleEvaluationFragmentEvaluationPartFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices fix which view lands in each field: slot 7 (tv_complete_title) becomes
        // titleText, slot 4 completeIcon, slots 5 and 6 the left and right labels, so this mapping
        // and sViewsWithIds must change together.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        this.circleImage1.setTag(null);
        this.circleImage2.setTag(null);
        this.circleImage3.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.completeIcon.setTag(null);
        setRootTag(root);
        // Ends with a full invalidate so the first executeBindings fills every view even if
        // setPart and setClickListener are never called, giving the un-spoken drawables and no
        // click handlers.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        if (PatchProxy.proxy(new Object[]{Listener}, this, changeQuickRedirect, false, 6225, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable circle1Drawable;
        Drawable circle2Drawable;
        Drawable circle3Drawable;
        Drawable completeDrawable;
        boolean isSpoken;
        long extraFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long flags;
        // Copying and clearing the bits in one locked step means a setter running during this
        // method leaves its bit for the next rebind instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvaluationPart evaluationPart = this.part;
        View.OnClickListener onClickListener = this.clickListener;
        // dirty bits: 1 = part, 2 = click listener, 4 = everything
        long partFlags = flags & 5;
        // Bit 1 or bit 4 triggers the drawable refresh. Example: after setPart alone flags is 1,
        // so 1 & 5 = 1 refreshes the drawables while 1 & 6 = 0 leaves the listeners alone.
        if (partFlags != 0) {
            // Any value other than PART_SPOKEN, null included, counts as not spoken.
            if (evaluationPart == EvaluationPart.PART_SPOKEN) {
                isSpoken = true;
            } else {
                isSpoken = false;
            }
            if (partFlags != 0) {
                if (isSpoken) {
                    flags |= 16 | 64 | 256;
                    extraFlags = 1024;
                } else {
                    flags |= 8 | 32 | 128;
                    extraFlags = 512;
                }
                flags |= extraFlags;
            }
            // All three circles get the same resource choice, so they always show matching
            // drawables.
            circle2Drawable = ViewDataBinding.getDrawableFromResource(this.circleImage2, isSpoken ? R.drawable.module_evaluation_img_circle_c1 : R.drawable.module_evaluation_img_circle_c6);
            int completeRes = R.drawable.module_evaluation_ic_part_complete;
            if (!isSpoken) {
                completeRes = R.drawable.module_evaluation_ic_part_un_complete;
            }
            completeDrawable = ViewDataBinding.getDrawableFromResource(this.completeIcon, completeRes);
            circle3Drawable = ViewDataBinding.getDrawableFromResource(this.circleImage3, isSpoken ? R.drawable.module_evaluation_img_circle_c1 : R.drawable.module_evaluation_img_circle_c6);
            ImageView imageView = this.circleImage1;
            circle1Drawable = ViewDataBinding.getDrawableFromResource(imageView, isSpoken ? R.drawable.module_evaluation_img_circle_c1 : R.drawable.module_evaluation_img_circle_c6);
        } else {
            // These nulls are never applied, because the setter block below uses the same flags &
            // 5 test that skipped the branch above.
            circle1Drawable = null;
            circle2Drawable = null;
            completeDrawable = null;
            circle3Drawable = null;
        }
        OnClickListenerImpl onClickListenerImpl = null;
        // A wrapper is made only when bit 2 or 4 is set and the listener is non-null; otherwise
        // onClickListenerImpl stays null, so setting a null listener clears both labels' click
        // handlers.
        if (((6 & flags) == 0 || onClickListener == null) ? false : true) {
            OnClickListenerImpl onClickListenerImpl2 = this.clickListenerImpl;
            if (onClickListenerImpl2 == null) {
                onClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = onClickListenerImpl2;
            }
            // For a non-null listener setListener returns the wrapper itself, so both labels share
            // one instance.
            onClickListenerImpl = onClickListenerImpl2.setListener(onClickListener);
        }
        if ((flags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.circleImage1, circle1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.circleImage2, circle2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.circleImage3, circle3Drawable);
            // The completion drawable is drawn above the text of completeIcon, which is a
            // TextView.
            TextViewBindingAdapter.setDrawableTop(this.completeIcon, completeDrawable);
        }
        if ((flags & 6) != 0) {
            this.leftLabel.setOnClickListener(onClickListenerImpl);
            this.rightLabel.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and there is no field change
        // to react to.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Replaced on each rebind that sets it; onClick calls it directly, so the wrapper is only
         * handed to views while it holds a listener.
         */
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // For a null value the wrapper itself is not returned, so a caller cannot attach a
            // wrapper that has no listener.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6227, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to SensorsDataAutoTrackHelper on both paths, whether the
                // proxy handled it or the caller's listener ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares; any other id is ignored
        // and reported as false, and a value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.part == variableId) {
            setPart((EvaluationPart) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
