/*
 * Binds a comment panel layout. It shows or hides a FrameLayout container from an
 * ObservableBoolean and sends clicks on the container and on the comment TextView to one supplied
 * listener. Each setter stores its variable, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits were set. The ObservableBoolean is registered as local field 0, so a change to
 * its value sets bit 0x1 through onFieldChange and runs the same path. Most methods first ask
 * PatchProxy; when it reports the call as supported, the method returns at once or returns
 * PatchProxy's result.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubFragmentShowCommentBindingImpl extends ModuleDubFragmentShowCommentBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only srv_comment is mapped by id, to slot 3 of the array that mapBindings fills; slots 1 and
     * 2 are filled by mapBindings without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srv_comment, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ModuleDubFragmentShowCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: slot 0 is the root ConstraintLayout, 1 the comment TextView, 2 the
        // FrameLayout container and 3 the swipe-refresh list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ModuleDubFragmentShowCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares one observed local field, which setShowComment fills with
        // updateRegistration(0, ...); each cast depends on the slot order given for the public
        // constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings read are cleared so these views no longer carry them.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings applies both the visibility and the click
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // 0x4 is the invalidate-all bit and lies inside both masks, 0x5 and 0x6, that
            // executeBindings tests, so every binding runs again; plain assignment also drops any
            // other pending bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the showComment and clickListener ids and false for any other id;
        // a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showComment == variableId) {
            setShowComment((androidx.databinding.ObservableBoolean) variable);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), variable, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = ModuleDubFragmentShowCommentBindingImpl.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 4397, clsArr, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Field 0 is the only registered field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((androidx.databinding.ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        // Only BR._all marks the flag, and ObservableBoolean reports its value changes with that
        // id; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowComment(androidx.databinding.ObservableBoolean ShowComment) {
        if (PatchProxy.proxy(new Object[]{ShowComment}, this, changeQuickRedirect, false, 4395, new Class[]{androidx.databinding.ObservableBoolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the field-0 observer from any previous ObservableBoolean to this one, or drops it
        // on null, so only the current object can set bit 0x1.
        updateRegistration(0, ShowComment);
        this.showComment = ShowComment;
        synchronized(this) {
            // Bit 0x1 belongs to showComment.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showComment);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 4396, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 belongs to clickListener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by a setter during this pass
            // stays for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showComment = this.showComment;
        int showCommentViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean showCommentGet = false;
        com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBindingImpl.OnClickListenerImpl clickListener1 = null;

        // Mask 0x5 holds the showComment bit and the invalidate bit; after only setClickListener
        // the flags are 0x2, 0x2 & 0x5 is 0, and visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null ObservableBoolean leaves showCommentGet false, so the container becomes
                // GONE.
                if (showComment != null) {
                    // read showComment.get()
                    showCommentGet = showComment.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x10 and 0x8 bits mark the branch taken, but only in this local copy of the
                // flags.
                if(showCommentGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showComment.get() ? View.VISIBLE : View.GONE
                showCommentViewGONEViewVISIBLE = ((showCommentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 holds the clickListener bit and the invalidate bit; flags of 0x2 give 0x2 & 0x6
        // = 2, so the listeners are set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null listener, clickListener1 stays null and both views get a null click
                // listener below. Otherwise one OnClickListenerImpl is created once and reused,
                // and only its inner listener is swapped.
                if (clickListener != null) {
                    // read (clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl
                    com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBindingImpl.OnClickListenerImpl clickListenerImpl1 = (this.clickListenerImpl == null) ? (this.clickListenerImpl = new com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBindingImpl.OnClickListenerImpl()) : this.clickListenerImpl;
                    // read (clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl.setListener(clickListener)
                    clickListener1 = clickListenerImpl1.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setVisibility(showCommentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The container and the comment view share the same wrapper, so both send clicks to
            // the same listener.
            this.container.setOnClickListener(clickListener1);
            this.commentView.setOnClickListener(clickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value means a wrapper with no listener is never attached
            // to a view.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When PatchProxy handles the click, the click is still reported for tracking before
            // returning.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4399, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // The bound listener runs first; if it throws, the tracking call after it is skipped.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
