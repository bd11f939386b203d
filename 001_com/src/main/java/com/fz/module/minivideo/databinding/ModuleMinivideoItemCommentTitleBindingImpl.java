/*
 * Puts a CommentTitle's title into a single text view, which is also the layout's root.
 * setCommentTitle stores the title, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the lock and sets the text when either
 * bit is present.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.detail.comment.CommentTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleMinivideoItemCommentTitleBindingImpl extends ModuleMinivideoItemCommentTitleBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIndexMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;

        // No view is looked up by id, so mapBindings fills only the one tagged slot.
        viewIndexMap = null;

    }

    public ModuleMinivideoItemCommentTitleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, includedLayouts,
                viewIndexMap));
    }

    private ModuleMinivideoItemCommentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the title is never registered as observable, so changes made
        // inside a CommentTitle appear only after setCommentTitle or invalidateAll.
        super(bindingComponent, root, 0
                ,(android.widget.TextView) bindings[0]
        );
        // The root itself is titleText, and its layout binding tag is cleared here.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13092,
                new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // 0x2 passes the 0x3 test, so the next pass rewrites the title even if no title
                // was set.
                dirtyFlags = 0x2L;
            }
            requestRebind();
        }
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

    @Override
    public void setCommentTitle(CommentTitle commentTitle) {
        if (!PatchProxy.proxy(new Object[]{commentTitle}, this, changeQuickRedirect, false, 13094,
                new Class[]{CommentTitle.class}, Void.TYPE).isSupported) {
            this.mCommentTitle = commentTitle;
            synchronized (this) {
                // Bit 0x1 marks a new title; it falls under the same 0x3 test as a full rebind.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.commentTitle);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only commentTitle is accepted; any other BR id returns false.
        if (BR.commentTitle == variableId) {
            setCommentTitle((CommentTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // When the patch handles the bind, the method returns before the flags are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13095,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a title set during binding pending
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextString = null;
        com.fz.module.minivideo.detail.comment.CommentTitle commentTitle = this.mCommentTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null title leaves titleTextString null, so the text view is cleared rather than
            // keeping the previous title.
            if (commentTitle != null) {
                titleTextString = commentTitle.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
    }


}
