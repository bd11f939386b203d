/*
 * Shows a CommentTitle's title in a row whose root view is the title TextView itself.
 * setCommentTitle stores the title, sets bit 0x1 and requests a rebind. executeBindings reads the
 * title and sets the text when that bit or the invalidate bit 0x2 is set. Nothing is observed, so
 * only the setter and invalidateAll start a rebind.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.showDetail.bean.CommentTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemCommentTitleBindingImpl extends ModuleDubItemCommentTitleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * null means no view is looked up by id; only the root slot is filled.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ModuleDubItemCommentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root view, which is also tvTitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private ModuleDubItemCommentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A root that is not a TextView fails with ClassCastException at this cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Bit 0x2 is the invalidate bit; it lies inside mask 0x3, so the title is set again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the commentTitle id.
        if (BR.commentTitle == variableId) {
            setCommentTitle((CommentTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void setCommentTitle(CommentTitle CommentTitle) {
        if (PatchProxy.proxy(new Object[]{CommentTitle}, this, changeQuickRedirect, false, 4430, new Class[]{CommentTitle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCommentTitle = CommentTitle;
        synchronized(this) {
            // Bit 0x1 belongs to commentTitle.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentTitle);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a bit set during this pass is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fz.module.dub.showDetail.bean.CommentTitle commentTitle = this.mCommentTitle;
        java.lang.String commentTitleTitle = null;

        // Mask 0x3 covers both bits; a null CommentTitle leaves the title null, and setText then
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {





                if (commentTitle != null) {
                    // read commentTitle.getTitle()
                    commentTitleTitle = commentTitle.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, commentTitleTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
