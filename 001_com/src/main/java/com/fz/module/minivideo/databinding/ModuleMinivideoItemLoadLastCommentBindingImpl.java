/*
 * Turns a LoadLastComment into the visibility of a progress bar and a tip text, showing the
 * spinner while loadLast is true and the tip otherwise. Setting the model, a property change on
 * it, or invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and applies the views. The model is registered as
 * observed field 0, so its loadLast notifications arrive through onFieldChange and
 * onChangeLastComment.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.detail.comment.LoadLastComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleMinivideoItemLoadLastCommentBindingImpl extends ModuleMinivideoItemLoadLastCommentBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for a replaced model or all of its properties changed, 0x2 for a loadLast
     * change and 0x4 for a full invalidation. They are guarded by this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ModuleMinivideoItemLoadLastCommentBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects three views in the order the private constructor reads them: index
        // 0 is the ConstraintLayout root, 1 the tip text and 2 the progress bar.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIds));
    }

    @Override
    public void setLastComment(LoadLastComment lastComment) {
        if (PatchProxy.proxy(new Object[]{lastComment}, this, changeQuickRedirect, false, 13105, new Class[]{LoadLastComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the listener on the previous model and observes the new one as local field 0, so
        // later property changes on it reach onFieldChange.
        updateRegistration(0, lastComment);
        this.lastComment = lastComment;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.lastComment);
        // requestRebind schedules executeBindings rather than applying the views at once.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 is folded into the single
            // full-refresh bit 0x4, which the 0x7 mask in executeBindings still covers.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleMinivideoItemLoadLastCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single model registered in
        // setLastComment.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both visibilities even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), variable, new Integer(bindingComponentLayoutId)}, this, changeQuickRedirect, false, 13106, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field; any other id is ignored and reported as no
                // change.
                return onChangeLastComment((LoadLastComment) variable, bindingComponentLayoutId);
        }
        return false;
    }
    private boolean onChangeLastComment(LoadLastComment lastComment, int bindingComponentLayoutId) {
        // BR._all means every property of the model changed, so it is treated like a new model;
        // returning true makes the framework request a rebind.
        if (bindingComponentLayoutId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (bindingComponentLayoutId == BR.loadLast) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties of the model do not affect this layout, so no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long localDirtyFlags;
        synchronized (this) {
            // Takes a snapshot and then clears under the lock, so a setter running during binding
            // sets fresh bits and triggers another pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        int progressBarVISIBLEProgressBarGONE = 0;
        LoadLastComment lastComment = this.lastComment;
        boolean lastCommentLoadLast = false;
        int lastCommentLoadLastTipTextVISIBLEProgressBarGONE = 0;

        // Mask 0x7 covers all three dirty bits, so every change source recomputes both
        // visibilities.
        if ((localDirtyFlags & 0x7L) != 0) {
            // A null model reads as loadLast false, so the tip text shows and the progress bar is
            // hidden.
            if (lastComment != null) {
                // read lastComment.loadLast
                lastCommentLoadLast = lastComment.getLoadLast();
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                if (lastCommentLoadLast) {
                    localDirtyFlags |= 0x10L;
                }
                else {
                    localDirtyFlags |= 0x8L;
                }
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                if (lastCommentLoadLast) {
                    localDirtyFlags |= 0x40L;
                }
                else {
                    localDirtyFlags |= 0x20L;
                }
            }
            // For example, loadLast true gives the progress bar VISIBLE and the tip GONE, and
            // false gives the reverse, so exactly one of the two is shown.
            progressBarVISIBLEProgressBarGONE = ((lastCommentLoadLast) ? (View.VISIBLE) : (View.GONE));
            lastCommentLoadLastTipTextVISIBLEProgressBarGONE = ((lastCommentLoadLast) ? (View.GONE) : (View.VISIBLE));
        }
        if ((localDirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVISIBLEProgressBarGONE);
            this.tipText.setVisibility(lastCommentLoadLastTipTextVISIBLEProgressBarGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.lastComment is accepted; for any other id nothing is set and false is returned.
        if (BR.lastComment == variableId) {
            setLastComment((LoadLastComment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
