/*
 * Binds one review-list row to an IntensifyWordItem and a click listener. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * and pushes only the affected values into the views: the word, the translation, a formatted
 * phonetic line and a formatted mastery line, with the phonetic line hidden when the item has no
 * phonetic. The click listener reaches its view through one reusable wrapper that forwards each
 * click and then reports it to the Sensors Data click tracker. Several methods first ask
 * PatchProxy and return early when it reports the call as handled.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnItemIntensifyReviewBindingImpl extends ModuleCustomlearnItemIntensifyReviewBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that the layout marks only by id to their slots in the bindings array, here slots
     * 6 to 8. Slots 1 to 5 are found through binding tags and slot 0 is the root, which gives the
     * nine slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.tvTag, 7);
        sViewsWithIds.put(R.id.imgTagMask, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: item changed, 0x2: click listener changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * A single wrapper kept across rebinds. It is created on the first rebind that has a non-null
     * listener, and later rebinds only replace its target.
     */
    private OnClickListenerImpl clickListenerImpl;

    public ModuleCustomlearnItemIntensifyReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a nine-slot array with the views, which
        // the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnItemIntensifyReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base class constructor's parameter order. The local
        // field count is 0 because no observable fields are watched, which is why onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        this.phoneticText.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvTranslate.setTag(null);
        this.tvWord.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item and clickListener ids. Any other id leaves the binding
        // untouched and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.fz.module.customlearn.intensifyreview.IntensifyWordItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. executeBindings clears all bits at
        // once, so this turns false right after a bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3065, new Class[0], Void.TYPE).isSupported) return ;
        synchronized(this) {
            // Plain assignment is enough because 0x4 is caught by both the item mask 0x5 and the
            // listener mask 0x6 in executeBindings, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(com.fz.module.customlearn.intensifyreview.IntensifyWordItem Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 3067, new Class[]{IntensifyWordItem.class}, Void.TYPE).isSupported) return;
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from earlier setter calls that have not run yet. Setting the item and
            // then the listener before a bind therefore still rebinds both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 3068, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) return;
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Starts at 0, which is View.VISIBLE; only the empty-phonetic branch below changes it.
        int phoneticVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3069, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter called during the bind sets
        // fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntensifyWordItem item = mItem;
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x5 takes the item bit and the full-rebind bit. For example, flags 0x2 from a
        // listener-only change give 0 here, so the texts stay as they are.
        long itemDirty = dirtyFlags & 0x5L;
        String word;
        String translate;
        String phoneticText;
        String masteryText;
        if (itemDirty != 0) {
            String phonetic;
            int mastery;
            if (item != null) {
                word = item.getWord();
                translate = item.getTranslate();
                phonetic = item.getPhonetic();
                mastery = item.getMastery();
            } else {
                mastery = 0;
                word = null;
                translate = null;
                phonetic = null;
            }
            boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
            // Both strings are formatted from resources even when the values are null. The
            // phonetic string goes to tvPhonetic and the mastery string goes into the view field
            // named phoneticText.
            phoneticText = tvPhonetic.getResources().getString(R.string.module_customlearn_phonetic, phonetic);
            masteryText = this.phoneticText.getResources().getString(R.string.module_customlearn_mastery, Integer.valueOf(mastery));
            if (itemDirty != 0) {
                dirtyFlags |= phoneticEmpty ? 0x10L : 0x8L;
            }
            // hide the phonetic line when there is no phonetic
            if (phoneticEmpty) {
                phoneticVisibility = View.GONE;
            }
        } else {
            phoneticText = null;
            masteryText = null;
            word = null;
            translate = null;
        }
        // Mask 0x6 takes the listener bit and the full-rebind bit. For example, flags 0x1 from an
        // item-only change give 0, so the current listener stays on wordText.
        long listenerDirty = 0x6L & dirtyFlags;
        OnClickListenerImpl listenerImpl;
        // With a null listener the wrapper is skipped and null is set below, which removes the
        // click handler from wordText.
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = clickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                clickListenerImpl = impl;
            }
            listenerImpl = impl.wrap(clickListener);
        } else {
            listenerImpl = null;
        }
        if (listenerDirty != 0) {
            this.wordText.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.phoneticText, masteryText);
            // Visibility is written on each item change, so a recycled row that hid its phonetic
            // line shows it again once the new item has a phonetic.
            this.tvPhonetic.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.tvPhonetic, phoneticText);
            TextViewBindingAdapter.setText(this.tvTranslate, translate);
            TextViewBindingAdapter.setText(this.tvWord, word);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            // Replaces the forwarding target and returns null for a null target, so the result can
            // go straight to setOnClickListener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented public void onClick(android.view.View argp1) { if (PatchProxy.proxy(new Object[]{argp1}, this, changeQuickRedirect, false, 3070, new Class[]{View.class}, Void.TYPE).isSupported) {SensorsDataAutoTrackHelper.trackViewOnClick(argp1);return;} 
            value.onClick(argp1); 
            SensorsDataAutoTrackHelper.trackViewOnClick(argp1);
        }
    }
}
