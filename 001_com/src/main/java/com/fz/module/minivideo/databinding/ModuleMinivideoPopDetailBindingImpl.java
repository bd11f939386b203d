/*
 * Fills the video-detail popup's collect, share, privacy and delete actions from a MiniVideoDetail
 * and a single click listener. setDetail observes the detail as local field 0, so later property
 * notifications arrive in onFieldChange and set narrower bits: a collected change redraws only the
 * collect action and a hidden change only the privacy action. executeBindings takes and clears the
 * bits under the lock, derives strings, drawables and visibilities only for the groups whose bits
 * are set, then applies them. All four texts share one click wrapper that forwards to the listener
 * and reports the click to SensorsData.
 */
package com.fz.module.minivideo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoPopDetailBindingImpl extends ModuleMinivideoPopDetailBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The triangle image and collect layout have no binding expressions. They are found by id and
     * placed in slots 5 and 6 of the seven-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_triangle, 5);
        sViewsWithIds.put(R.id.layout_collect, 6);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl clickListenerImpl;

    public ModuleMinivideoPopDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleMinivideoPopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setDetail observes. Slots 1, 3, 2 and 4
        // become collectText, shareText, privacyText and deleteText, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );

        this.collectText.setTag(null);
        this.shareText.setTag(null);
        this.privacyText.setTag(null);
        this.deleteText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit 0x10, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setDetail(MiniVideoDetail Detail) {
        if (PatchProxy.proxy(new Object[]{Detail}, this, changeQuickRedirect, false, 13142, new Class[]{MiniVideoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the detail is observable, this moves the observer from any previous detail to the
        // new one, so the old object no longer marks this binding dirty.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized(this) {
            // Bit 0x1 dirties every detail-derived group: collect (mask 0x15), privacy (0x19) and
            // ownership visibility (0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // The flags are replaced rather than ORed, because 0x10 alone is in every group's mask
            // and forces all of them to update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 13143, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = ClickListener;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x12, so a new listener rewires the clicks without
            // recomputing any text or drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 13144, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only slot 0, the detail, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((MiniVideoDetail) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(MiniVideoDetail Detail, int fieldId) {
        // BR._all is handled like a new detail and dirties every group. A collected change sets
        // 0x4 and a hidden change sets 0x8. Any other property id returns false and causes no
        // rebind, so ownership visibility changes only through setDetail, BR._all or a full
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.collected) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hidden) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((MiniVideoDetail) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass
        // schedules another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MiniVideoDetail detail = this.detail;
        View.OnClickListener clickListener = this.listener;
        String privacyTextAndroidStringPrivacyTextAndroidStrin;
        String collectTextAndroidStringCollectTextAndroidStrin1;
        Drawable privacyTextBackgroundDrawablePrivacyTextBackgroundDr1;
        int detailIsSelfVALUE;
        Drawable detailIsCollectedViewBackgroundDrawableCon1;
        int detailIsSelfViewVISIBLEViewGONE;

        // Example: the detail fires BR.hidden, leaving only bit 0x8. That passes masks 0x1D and
        // 0x19 but not 0x15 or 0x11, so only privacyText's text and background are recomputed and
        // applied.
        if ((dirtyFlags & 0x1DL) != 0) {
            long collectDirtyFlags = dirtyFlags & 0x15L;
            if (collectDirtyFlags != 0) {
                // A null detail counts as not collected. Collected picks the cancel-collect string
                // and the collected drawable; otherwise the collect string and the plain icon are
                // used. The bits 0x2000 to 0x10000 only record the branch taken and are not read
                // afterwards.
                boolean detailIsCollectedBooleanFalse = detail != null ? detail.isCollected() : false;
                if (collectDirtyFlags != 0) {
                    if (detailIsCollectedBooleanFalse) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                collectTextAndroidStringCollectTextAndroidStrin1 = this.collectText.getResources().getString(detailIsCollectedBooleanFalse ? R.string.module_minivideo_cancel_collect : R.string.module_minivideo_collect);
                detailIsCollectedViewBackgroundDrawableCon1 = ViewDataBinding.getDrawableFromResource(this.collectText, detailIsCollectedBooleanFalse ? R.drawable.module_minivideo_ic_collected : R.drawable.module_minivideo_ic_collect);
            } else {
                detailIsCollectedViewBackgroundDrawableCon1 = null;
                collectTextAndroidStringCollectTextAndroidStrin1 = null;
            }
            long privacyDirtyFlags = dirtyFlags & 0x19L;
            if (privacyDirtyFlags != 0) {
                // A hidden detail offers the set-public string and public icon. A visible or null
                // detail offers the set-private string and private icon.
                boolean detailIsHiddenBooleanFalse = detail != null ? detail.isHidden() : false;
                if (privacyDirtyFlags != 0) {
                    if (detailIsHiddenBooleanFalse) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }
                privacyTextAndroidStringPrivacyTextAndroidStrin = this.privacyText.getResources().getString(detailIsHiddenBooleanFalse ? R.string.module_minivideo_set_public : R.string.module_minivideo_set_private);
                privacyTextBackgroundDrawablePrivacyTextBackgroundDr1 = ViewDataBinding.getDrawableFromResource(this.privacyText, detailIsHiddenBooleanFalse ? R.drawable.module_minivideo_ic_public : R.drawable.module_minivideo_ic_private);
            } else {
                privacyTextAndroidStringPrivacyTextAndroidStrin = null;
                privacyTextBackgroundDrawablePrivacyTextBackgroundDr1 = null;
            }
            long selfDirtyFlags = dirtyFlags & 0x11L;
            if (selfDirtyFlags != 0) {
                // For a self-owned detail, privacyText becomes VISIBLE (0) and deleteText GONE
                // (8). Otherwise, including when the detail is null, privacyText is GONE and
                // deleteText is VISIBLE.
                boolean detailIsSelfBooleanFalse = detail != null ? detail.isSelf() : false;
                if (selfDirtyFlags != 0) {
                    if (detailIsSelfBooleanFalse) {
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                detailIsSelfVALUE = (detailIsSelfBooleanFalse) ? 8 : 0;
                detailIsSelfViewVISIBLEViewGONE = (detailIsSelfBooleanFalse) ? 0 : 8;
            } else {
                detailIsSelfVALUE = 0;
                detailIsSelfViewVISIBLEViewGONE = 0;
            }
        } else {
            // These defaults are never applied: each apply block below uses a mask that lies
            // inside 0x1D, and 0x1D is clear here.
            detailIsSelfViewVISIBLEViewGONE = 0;
            detailIsSelfVALUE = 0;
            detailIsCollectedViewBackgroundDrawableCon1 = null;
            collectTextAndroidStringCollectTextAndroidStrin1 = null;
            privacyTextAndroidStringPrivacyTextAndroidStrin = null;
            privacyTextBackgroundDrawablePrivacyTextBackgroundDr1 = null;
        }
        long clickDirtyFlags = dirtyFlags & 0x12L;
        OnClickListenerImpl clickListenerImplSetClickListenerAndroidViewViewOnClickListener;
        // The wrapper is made once and reused. With a null listener, all four actions receive null
        // and lose their click handling.
        if (clickDirtyFlags != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            clickListenerImplSetClickListenerAndroidViewViewOnClickListener = listenerImpl.setListener(clickListener);
        } else {
            clickListenerImplSetClickListenerAndroidViewViewOnClickListener = null;
        }
        if (clickDirtyFlags != 0) {
            this.collectText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
            this.shareText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
            this.privacyText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
            this.deleteText.setOnClickListener(clickListenerImplSetClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The drawable is applied as the view's background, not as a compound drawable, and
            // the text follows it.
            ViewBindingAdapter.setBackground(this.collectText, detailIsCollectedViewBackgroundDrawableCon1);
            TextViewBindingAdapter.setText(this.collectText, collectTextAndroidStringCollectTextAndroidStrin1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.privacyText.setVisibility(detailIsSelfViewVISIBLEViewGONE);
            this.deleteText.setVisibility(detailIsSelfVALUE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.privacyText, privacyTextBackgroundDrawablePrivacyTextBackgroundDr1);
            TextViewBindingAdapter.setText(this.privacyText, privacyTextAndroidStringPrivacyTextAndroidStrin);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener;
         * otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When PatchProxy reports the call as supported, only the click tracking runs.
            // Otherwise the wrapped listener runs, then trackViewOnClick.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13146, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            listener.onClick(v); SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): detail.collected
        flag 3 (0x8L): detail.hidden
        flag 4 (0x10L): null
    flag mapping end*/
}
