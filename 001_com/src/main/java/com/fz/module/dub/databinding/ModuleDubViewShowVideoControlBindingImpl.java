/*
 * Implements the show video control binding with a dirty-bit scheme that writes nothing to the
 * views. The constructor maps the layout's views into a 13-slot array, and setting flags then
 * requesting a rebind leads to executeBindings, which only clears them. Bit 1 marks a VideoData
 * change reported through local field 0, and bit 2 marks a full invalidation. setVariable accepts
 * no variable id and always returns false.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleDubViewShowVideoControlBindingImpl extends ModuleDubViewShowVideoControlBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, which is
     * not listed here and is passed as rootLayout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Bit flags of the bindings that still have to be executed
    private long mDirtyFlags;

    static {
        viewIds.put(R.id.view_mask_top, 1);
        viewIds.put(R.id.guide_line_top, 2);
        viewIds.put(R.id.tv_video_title, 3);
        viewIds.put(R.id.img_more, 4);
        viewIds.put(R.id.img_share, 5);
        viewIds.put(R.id.img_praise, 6);
        viewIds.put(R.id.view_mask_bottom, 7);
        viewIds.put(R.id.guide_line_bottom, 8);
        viewIds.put(R.id.exo_play, 9);
        viewIds.put(R.id.exo_pause, 10);
        viewIds.put(R.id.exo_progress, 11);
        viewIds.put(R.id.img_fullscreen, 12);
    }

    public ModuleDubViewShowVideoControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover index 0 plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private ModuleDubViewShowVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot, so each id's number above must match its position here:
        // exo_pause is registered as 10, and bindings[10] is passed as exoPause. The 1 is the
        // local field count, which matches the single local field 0 handled in onFieldChange.
        super(bindingComponent, root, 1,
                (android.widget.ImageButton) bindings[10],
                (android.widget.ImageButton) bindings[9],
                (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[11],
                (androidx.constraintlayout.widget.Guideline) bindings[8],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[7],
                (android.view.View) bindings[1]);
        // All bits are set until invalidateAll replaces them with 2; if PatchProxy short-circuits
        // invalidateAll, -1 remains and hasPendingBindings reports true.
        this.mDirtyFlags = -1;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // This is an assignment, not an OR, so any earlier bits are dropped and only the
            // invalidate bit remains.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        Object[] objects =  new Object[]{new Integer(localFieldId), variable, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = ModuleDubViewShowVideoControlBindingImpl.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 4689, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the only one this binding tracks; the variable is cast to VideoData, so
        // an object of another type here throws ClassCastException.
        return onVideoDataChanged((VideoData) variable, fieldId);
    }

    private boolean onVideoDataChanged(VideoData videoData, int fieldId) {
        // Only BR._all changes count; other property ids return false and leave the flags alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this method does; no view property is written, so after a
            // rebind hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
