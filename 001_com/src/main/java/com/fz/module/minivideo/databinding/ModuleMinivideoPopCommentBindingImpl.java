/*
 * Binds a comment popup layout made of a root LinearLayout, a reply text, a like text and a
 * divider. Setters for selected, highlighted and clickListener store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and updates only the views that depend on them. Both texts share one click wrapper,
 * which forwards to the caller's listener and reports the click to SensorsData. Several methods
 * first ask PatchProxy and skip their body when the result reports isSupported.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoPopCommentBindingImpl extends ModuleMinivideoPopCommentBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both are null: this layout has no included layouts and no views found only by id, so all
     * four views come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl clickListenerImpl;

    public ModuleMinivideoPopCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array. Slot 0 is the root LinearLayout and slots 1 to 3
        // are the views handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleMinivideoPopCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 1, 3, 2 must match the base constructor's parameters, or the reply text, like
        // text and divider fields would hold the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to locate the views.
        this.replyText.setTag(null);
        this.likeText.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to its root view. invalidateAll then sets the full-rebind
        // bit 0x8, so the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x2 is checked only through mask 0xA (listener or full rebind), so changing the
        // listener rewires both texts without touching any visibility.
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 13133, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        // Bit 0x1 drives the like text and divider (mask 0x9) and the reply text (mask 0xD).
        if (PatchProxy.proxy(new Object[]{Selected}, this, changeQuickRedirect, false, 13132, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean Highlighted) {
        // Bit 0x4 appears only in mask 0xD, so highlighting affects only the reply text's
        // visibility.
        if (PatchProxy.proxy(new Object[]{Highlighted}, this, changeQuickRedirect, false, 13134, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // The flags are overwritten rather than ORed, because bit 0x8 alone sits in every mask
            // and forces each view group to update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and no field
        // change can arrive.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        int replyTextVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        OnClickListenerImpl clickListenerImplSetClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener clickListener = this.clickListener;
        Boolean highlighted = this.highlighted;
        boolean isSelected;
        int selectedViewGONEViewVISIBLE;

        // safeUnbox turns a null selected into false. Of the branch bits 0x40 to 0x200, only 0x100
        // is read again. The like and divider value is 8 (GONE) only when the selected or
        // full-rebind bit is set and selected is true; otherwise it is 0 (VISIBLE). If only
        // highlighted changed, the value stays 0 but is not applied, because the 0x9 block below
        // does not run.
        if ((dirtyFlags & 0xDL) != 0) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xDL) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0 && isSelected) {
                selectedViewGONEViewVISIBLE = 8;
            } else {
                selectedViewGONEViewVISIBLE = 0;
            }
        } else {
            isSelected = false;
            selectedViewGONEViewVISIBLE = 0;
        }
        // The wrapper is created once and then reused. If clickListener is null, this block is
        // skipped and both texts receive a null listener below, which clears their click handling.
        if ((dirtyFlags & 0xAL) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            clickListenerImplSetClickListenerAndroidViewViewOnClickListener = listenerImpl.setListener(clickListener);
        }
        boolean showReplyText;
        // Bit 0x100 is set only when selected is false, so highlighted is read only in that case;
        // a null highlighted counts as false.
        if ((dirtyFlags & 0x100L) != 0) {
            showReplyText = ViewDataBinding.safeUnbox(highlighted);
        } else {
            showReplyText = false;
        }
        // the reply text stays visible while selected or highlighted
        long selectedDirtyFlags = dirtyFlags & 0xDL;
        // Selected false with highlighted true leaves replyTextVisibility at 0. Selected false
        // with highlighted false or null gives 8 (GONE). Selected true gives 0 whatever
        // highlighted is.
        if (selectedDirtyFlags != 0) {
            if (isSelected) {
                showReplyText = true;
            }
            if (selectedDirtyFlags != 0) {
                if (showReplyText) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!showReplyText) {
                replyTextVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xAL) != 0) {
            this.replyText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
            this.likeText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
        }
        // replyTextVisibility starts at 0, so the reply text is shown unless the block above set
        // it to 8.
        if ((dirtyFlags & 0xDL) != 0) {
            this.replyText.setVisibility(replyTextVisibility);
        }
        // Selecting hides both the like text and the divider; deselecting shows them again.
        if ((dirtyFlags & 0x9L) != 0) {
            this.likeText.setVisibility(selectedViewGONEViewVISIBLE);
            this.dividerView.setVisibility(selectedViewGONEViewVISIBLE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the caller can pass the result straight to
         * setOnClickListener. Otherwise it returns this same instance, now holding the new
         * listener.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When PatchProxy reports the call as supported, only the click tracking runs.
            // Otherwise the wrapped listener runs first and trackViewOnClick follows.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13136, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            listener.onClick(v); SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): highlighted
        flag 3 (0x8L): null
    flag mapping end*/
}
