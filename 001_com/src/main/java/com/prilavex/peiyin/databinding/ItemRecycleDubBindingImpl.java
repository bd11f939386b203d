/*
 * Binds one recycled-dub row. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind; executeBindings later snapshots and clears the bits and writes only the views
 * whose inputs changed. The dub supplies the name, content and cover, the selected mark, and
 * whether the duration and flag show. The view model's select-mode LiveData swaps the select mark
 * with the select-mode text, and its changes come back through onFieldChange as bit 0x1. The click
 * listener is wrapped in one reused delegate that also reports each click to
 * SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.recycle.RecycleDub;
import refactor.business.me.recycle.RecycleDubViewModel;

public class ItemRecycleDubBindingImpl extends ItemRecycleDubBinding {

    /**
     * With no included layouts and no views found by id alone, mapBindings locates every view
     * through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * A single delegate is kept across rebinds, so a new listener only swaps its target instead of
     * allocating a new wrapper.
     */
    private OnClickListenerImpl listenerImpl;
    // bits of the properties that still have to be bound
    private long mDirtyFlags = -1L;

    public ItemRecycleDubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of eight views. Index 0 is the root layout and 1 to 7 are the
        // tagged children, which the private constructor casts in the order the base class
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleDubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the view model's select-mode LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (refactor.common.baseUi.widget.FZAdjustSizeTextView) bindings[5]
            );
        // Clears the tags that marked the bound views, now that mapBindings has located them.
        this.ivFlag.setTag(null);
        this.ivSelectMark.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSelectMode.setTag(null);
        this.tvDuration.setTag(null);
        this.tvContent.setTag(null);
        // Lets the root view lead back to this binding. invalidateAll then schedules the first
        // full bind, replacing the initial -1 flags with 0x20.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A supported PatchProxy result replaces the normal handling.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 23299, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        // Only slot 0 exists; any other slot id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectMode, int fieldId) {
        // Only fieldId 0 marks the select-mode bit; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            // Every read and write of mDirtyFlags holds this lock, so the snapshot-and-clear in
            // executeBindings cannot lose a bit set at the same time.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 is the select-mode LiveData, 0x2 options, 0x4 dub, 0x8 listener and 0x10
     * viewModel. 0x20 is part of every mask executeBindings tests, so setting the flags to it
     * alone rewrites every view.
     */
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from invalidateAll, means a bind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.options == variableId) {
            setOptions((LoaderOptions) variable);
        } else if (com.prilavex.peiyin.BR.dub == variableId) {
            setDub((RecycleDub) variable);
        } else if (com.prilavex.peiyin.BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (com.prilavex.peiyin.BR.viewModel == variableId) {
            setViewModel((RecycleDubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOptions(LoaderOptions options) {
        if(PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 23295, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Options affect only the cover image: bit 0x2 falls under mask 0x26 and no other.
        this.options = options;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDub(RecycleDub dub) {
        if(PatchProxy.proxy(new Object[]{dub}, this, changeQuickRedirect, false, 23296, new Class[]{RecycleDub.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x4 falls under masks 0x26 and 0x24. A new dub therefore reloads the cover and every
        // dub-derived text and visibility, but leaves the click handler and select-mode views
        // alone.
        this.dub = dub;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setListener(View.OnClickListener listener) {
        if(PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 23297, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x8 is under mask 0x28 only, so just the select-mode click handler is rebound.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RecycleDubViewModel viewModel) {
        if(PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 23298, new Class[]{RecycleDubViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x10 is under mask 0x31, which re-reads the select-mode value and moves the observer
        // to the new view model's LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock, so a bit a setter sets during this pass stays for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so each value is read once for the whole pass.
        com.fz.lib.imageloader.LoaderOptions options = this.options;
        RecycleDub dub = this.dub;
        android.view.View.OnClickListener listener = this.listener;
        RecycleDubViewModel viewModel = this.viewModel;
        java.lang.String dubCover = null;
        java.lang.String dubName = null;
        java.lang.String dubContent = null;
        boolean bindingDubIsSelect = false;
        int durationVisibility = 0;
        int flagVisibility = 0;
        OnClickListenerImpl listenerImpl = null;
        int selectModeVisibility = 0;
        int selectMarkVisibility = 0;

        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                boolean bindingDubIsShowDelete = false;
                boolean bindingDubIsRecommend = false;
                // With a null dub, the name and content stay null and every boolean stays false,
                // so the duration and flag are hidden and the mark shows unselected.
                if (dub != null) {
                    dubName = dub.getName();
                    bindingDubIsSelect = dub.isSelect();
                    bindingDubIsShowDelete = dub.isShowDelete();
                    dubContent = dub.getContent();
                    bindingDubIsRecommend = dub.isRecommend();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(bindingDubIsShowDelete) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(bindingDubIsRecommend) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: isShowDelete true and isRecommend false give tvDuration VISIBLE and
                // ivFlag GONE.
                durationVisibility = bindingDubIsShowDelete ? View.VISIBLE : View.GONE;
                flagVisibility = bindingDubIsRecommend ? View.VISIBLE : View.GONE;
            }
            // The cover is re-read even when only options changed (0x2), because loadImage needs
            // both the url and the options.
            if (dub != null) {
                dubCover = dub.getCover();
            }
        }
        // With a null listener the local listenerImpl stays null, so tvSelectMode's click handler
        // is cleared below.
        if ((dirtyFlags & 0x28L) != 0 && listener != null) {
            // the click delegate is created once and reused
            if (this.listenerImpl == null) {
                this.listenerImpl = new OnClickListenerImpl();
            }
            listenerImpl = this.listenerImpl.setDelegate(listener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelectMode = null;
            if(viewModel != null) {
                viewModelSelectMode = viewModel.getIsSelectMode();
            }
            // Moves the slot 0 observer to the current LiveData, or drops it when the view model
            // is null, so changes to the old view model's LiveData no longer mark this row dirty.
            updateLiveDataRegistration(0, viewModelSelectMode);
            // safeUnbox turns a null LiveData or a null value into false, so a missing view model
            // means the row is not in select mode.
            boolean viewModelIsSelectMode = ViewDataBinding.safeUnbox(viewModelSelectMode != null ? viewModelSelectMode.getValue() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(!viewModelIsSelectMode) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The two views swap: in select mode ivSelectMark is VISIBLE and tvSelectMode GONE,
            // and otherwise the reverse.
            selectModeVisibility = viewModelIsSelectMode ? View.GONE : View.VISIBLE;
            selectMarkVisibility = viewModelIsSelectMode ? View.VISIBLE : View.GONE;
        }
        // Each block runs only when a bit its values depend on is set. For example, setDub alone
        // (0x4) runs this block and the cover block but skips the select-mode and click blocks.
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivFlag.setVisibility(flagVisibility);
            com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter.bindSelected(this.ivSelectMark, bindingDubIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dubName);
            this.tvDuration.setVisibility(durationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dubContent);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ivSelectMark.setVisibility(selectMarkVisibility);
            this.tvSelectMode.setVisibility(selectModeVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // loadImage gets the cover url, which is null when dub is null, together with the
            // current options.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivCover, dubCover, options);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.tvSelectMode.setOnClickListener(listenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * Returns null for a null delegate, so the caller installs no handler rather than a
         * wrapper that would call through null.
         */
        public OnClickListenerImpl setDelegate( View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The redirected path also reports the click to SensorsDataAutoTrackHelper before
            // returning.
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23301, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Forwards to the listener most recently passed to setDelegate, then reports the
            // click.
            value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
