/*
 * Binds one ShowReport.Word and one click listener to a report word item. The word's text goes to
 * standardText and its tone to phoneticText. The listener is attached to iconView, flagView and
 * titleText through one reused OnClickListenerImpl. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * updates only the views whose bits were set. The setters, invalidateAll, executeBindings and
 * onClick first offer the call to PatchProxy and return early when it reports the call supported.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubItemShowReportWordBindingImpl extends ModuleDubItemShowReportWordBinding {

    /**
     * Static hook passed to every PatchProxy.proxy call in the outer class; OnClickListenerImpl
     * reads its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an ID but no binding expression, with their slot in the bindings array:
     * tv_standard at 6 and tv_my at 7. Slot 0 is the root and slots 1 to 5 are the tagged views
     * the constructor hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_standard, 6);
        sViewsWithIds.put(R.id.tv_my, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickListenerOnClickAndroi;
    /**
     * Dirty bits: 0x1 is the word, 0x2 the click listener and 0x4 a full invalidation. The field
     * starts with all bits set, and the constructor's invalidateAll narrows it to 0x4, which both
     * masks in executeBindings still include.
     */
    private long ka_dirty_flag = -1L;

    public ModuleDubItemShowReportWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, five tagged views and the two ID-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleDubItemShowReportWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and neither setter calls updateRegistration, so changes
        // made inside a Word after it is set do not trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags that mapBindings used to find slots 0 to 5 are cleared, so these views
        // keep no leftover tag.
        this.iconView.setTag(null);
        this.flagView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.phoneticText.setTag(null);
        this.standardText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both texts and sets the
        // listeners even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than word and clickListener, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.word == variableId) {
            setWord((ShowReport.Word) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (ka_dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4597, new Class[]{}, Void.TYPE).isSupported)
                return ;
        synchronized(this) {
            // Plain assignment rather than OR: any pending bits are replaced by the single
            // full-invalidation bit.
            ka_dirty_flag = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to map to a dirty bit.
        return false;
    }

    @Override
    public void setWord(ShowReport.Word Word) {
        if(PatchProxy.proxy(new Object[]{Word}, this, changeQuickRedirect, false, 4599, new Class[]{ShowReport.Word.class}, Void.TYPE).isSupported)
                return ;
        this.word = Word;
        synchronized(this) {
            ka_dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(BR.word);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if(PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 4600, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported)
                return ;
        this.clickListener = ClickListener;
        synchronized(this) {
            ka_dirty_flag |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4601, new Class[]{}, Void.TYPE).isSupported)
                return ;
        long flag;
        // Reads and clears the bits in one locked step; a setter that runs after this point sets
        // fresh bits and requests another pass.
        synchronized(this) {
            flag = ka_dirty_flag;
            ka_dirty_flag = 0;
        }
        final ShowReport.Word word = this.word;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x5 is the word bit 0x1 plus the invalidation bit 0x4. For example, after only
        // setClickListener the flag is 0x2, wordFlag is 0 and the texts are left alone.
        long wordFlag = flag & 0x5L;
        OnClickListenerImpl listenerImpl = null;
        java.lang.String standardWord;
        java.lang.String tone;

        // A dirty but null word sets both texts to null rather than keeping the old ones.
        if (wordFlag != 0 && word != null) {
            standardWord = word.getWord();
            tone = word.getTone();
        } else {
            tone = null;
            standardWord = null;
        }
        // 0x6 is the listener bit 0x2 plus the invalidation bit 0x4.
        long listenerFlag = flag & 0x6L;
        if (listenerFlag != 0 && clickListener != null) {
            // reuse the cached delegating listener
            OnClickListenerImpl cachedImpl = mClickListenerOnClickAndroi;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                mClickListenerOnClickAndroi = cachedImpl;
            }
            // setDelegate returns the cached instance, so every rebind reuses one listener object
            // and only swaps its delegate.
            listenerImpl = cachedImpl.setDelegate(clickListener);
        }
        // When the listener bit is set but clickListener is null, listenerImpl stays null and the
        // three views get a null listener.
        if (listenerFlag != 0) {
            this.iconView.setOnClickListener(listenerImpl);
            this.flagView.setOnClickListener(listenerImpl);
            this.titleText.setOnClickListener(listenerImpl);
        }
        if (wordFlag != 0) {
            TextViewBindingAdapter.setText(this.phoneticText, tone);
            TextViewBindingAdapter.setText(this.standardText, standardWord);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener that clicks are forwarded to; it is only replaced when executeBindings has
         * a non-null clickListener.
         */
        private android.view.View.OnClickListener value;
        /**
         * A null delegate yields null, so the caller installs no listener instead of one that
         * would forward to null.
         */
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Even when a patch takes the click, the click is still reported to
            // SensorsDataAutoTrackHelper before returning.
            if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4602, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return ;
            }
            // Tracking runs after the delegate, so a click whose delegate throws is not tracked.
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
