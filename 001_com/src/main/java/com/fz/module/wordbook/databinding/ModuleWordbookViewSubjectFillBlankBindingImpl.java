/*
 * Implements the fill-in-the-blank binding by tracking which variables have changed in the bit
 * mask dirtyFlags. Its setters store a value, set that value's bit and request a rebind.
 * executeBindings later takes a snapshot of the mask, clears it and updates only the views whose
 * inputs are marked dirty. The click listener reaches both audio icons through one cached
 * OnClickListenerImpl wrapper, which also reports each click to SensorsDataAutoTrackHelper. The
 * subject's translation is written into the translation text view.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.subject.fillBlank.FillBlankSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookViewSubjectFillBlankBindingImpl extends ModuleWordbookViewSubjectFillBlankBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the tvEn id to slot 4 of the bindings array. This is how mapBindings finds that view,
     * which has no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created the first time a non-null listener is bound and reused after that, so rebinding
     * never allocates a new wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1 marks the click listener, bit 2 the subject and bit 4 a full refresh. Reads and writes
     * of the mask happen inside synchronized (this).
     */
    private long dirtyFlags;

    private final ConstraintLayout root;

    /**
     * Forwards clicks to whichever listener it wrapped most recently, so one instance can stay
     * installed on the views while the listener behind it changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;

        /**
         * Returns null for a null listener, so executeBindings then sets a null click listener and
         * the icons stop handling clicks.
         */
        public OnClickListenerImpl wrap(View.OnClickListener onClickListener) {
            this.value = onClickListener;
            return onClickListener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17743, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17738, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The value 4 passes both masks checked in executeBindings (4 & 5 and 4 & 6 are
                // non-zero), so the next pass rewrites every bound view.
                this.dirtyFlags = 4;
            }
            requestRebind();
        }
    }

    public ModuleWordbookViewSubjectFillBlankBindingImpl(DataBindingComponent bindingComponent, View root2) {
        // Five slots: slot 0 for the root, three slots for the views that carry binding tags and
        // slot 4 for tvEn, taken from sViewsWithIds.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 5, sIncludes, sViewsWithIds));
    }

    private ModuleWordbookViewSubjectFillBlankBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Slot 3 is the first audio icon, slot 2 the second icon, slot 4 the English text and slot
        // 1 the translation text.
        super(bindingComponent, root2, 0, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        // The mask is set to all bits during construction and then replaced by the full-refresh
        // value in invalidateAll, so the first executeBindings updates every view.
        this.dirtyFlags = -1;
        // Clears the binding tags left by inflation, because the views are already resolved into
        // fields.
        this.firstAudioImage.setTag(null);
        this.secondAudioImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.translateText.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectFillBlankBinding
    public void setClickListener(View.OnClickListener clickListener) {
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17740, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = clickListener;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectFillBlankBinding
    public void setSubject(FillBlankSubject subject) {
        if (!PatchProxy.proxy(new Object[]{subject}, this, changeQuickRedirect, false, 17741, new Class[]{FillBlankSubject.class}, Void.TYPE).isSupported) {
            this.subject = subject;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.subject);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        View.OnClickListener onClickListener;
        OnClickListenerImpl onClickListenerImpl;
        String str;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17742, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                j = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            onClickListener = this.clickListener;
            FillBlankSubject fillBlankSubject = this.subject;
            // The listener is wrapped only when its bit or the full-refresh bit is set and it is
            // non-null; otherwise null is installed on the icons.
            if ((j & 5) == 0 || onClickListener == null) {
                str = null;
                onClickListenerImpl = null;
            } else {
                OnClickListenerImpl cachedImpl = this.clickListenerImpl;
                if (cachedImpl == null) {
                    cachedImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = cachedImpl;
                }
                OnClickListenerImpl wrap = cachedImpl.wrap(onClickListener);
                str = null;
                onClickListenerImpl = wrap;
            }
            // A null subject, or a pass where the subject is clean, leaves translate null. When
            // the subject's bit is set, that null clears the text view.
            String translate = ((j & 6) == 0 || fillBlankSubject == null) ? str : fillBlankSubject.getTranslate();
            if ((j & 5) != 0) {
                // Both audio icons share the same listener.
                this.firstAudioImage.setOnClickListener(onClickListenerImpl);
                this.secondAudioImage.setOnClickListener(onClickListenerImpl);
            }
            if ((j & 6) != 0) {
                // Uses the library's TextViewBindingAdapter.setText rather than setting the text
                // directly.
                TextViewBindingAdapter.setText(this.translateText, translate);
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvEn, 4);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.subject == variableId) {
            setSubject((FillBlankSubject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
