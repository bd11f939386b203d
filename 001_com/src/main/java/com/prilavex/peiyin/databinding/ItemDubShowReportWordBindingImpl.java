/*
 * Attaches one click handler to four views of a report word row: both images, the word text and
 * the meaning text. setClickHandler keeps the handler, sets bit 0 and requests a rebind.
 * executeBindings turns that into a shared OnClickListenerImpl, or into null when there is no
 * handler. The wrapper forwards each click and then records it with SensorsDataAutoTrackHelper.
 * The phonetic and score views are only mapped, not bound.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemDubShowReportWordBindingImpl extends ItemDubShowReportWordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three views found by id fill slots 5 to 7: score, phonetic and the view passed as
        // guideline. Slots 0 to 4 hold the root and the four clickable views, which are found by
        // tag.
        sViewsWithIds.put(2131302509, 5);
        sViewsWithIds.put(2131301980, 6);
        sViewsWithIds.put(2131301813, 7);
    }
    private final ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ItemDubShowReportWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDubShowReportWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Tags are cleared only on the root and the four views that receive listeners, since those
        // are the ones mapBindings found by tag.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textWord.setTag(null);
        this.textMeaning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23077, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 makes the first executeBindings pass the 0x3 mask and set listeners on all
                // four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
        setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        if (PatchProxy.proxy(new Object[]{clickHandler}, this, changeQuickRedirect, false, 23079,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        this.clickListener = clickHandler;
        synchronized(this) {
            // Sets bit 0 only. executeBindings treats it the same as a full invalidate, since both
            // bits fall inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23080, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener clickHandler = clickListener;
        // A single mask is enough because the one variable and the invalidate bit lead to the same
        // listener update.
        long listenerDirty = dirtyFlags & 0x3L;

        if (listenerDirty != 0L && clickHandler != null) {
            OnClickListenerImpl listenerImpl = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = listenerImpl;
            }
            // Example: the first non-null handler creates the wrapper. A later, different handler
            // reuses it and setValue retargets it, so the four views keep the same listener
            // object.
            clickHandlerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(clickHandler);
        }
        // With a null handler the local stays null and all four views lose their listener.
        if (listenerDirty != 0L) {
            this.imageLeft.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.imageRight.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.textWord.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.textMeaning.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * A null value yields null, so no forwarding listener is installed when there is no
         * handler.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 23081, new Class[] {View.class},
                    void.class).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // Forwards the click to the wrapped handler first and then records it with
            // SensorsDataAutoTrackHelper; the patched path records it as well.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // bit 0: click handler, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
