/*
 * Concrete binding for the VIP privilege item: it loads the privilege icon through
 * ImageViewBindingAdapter with the current loader options and writes the privilege description
 * into the title. Each setter stores its variable, sets its bit in a change mask and requests a
 * rebind. executeBindings takes and clears the mask under the instance lock, then updates only the
 * views whose inputs changed. Bit 1 is the loader options, bit 2 the privilege and bit 4 a full
 * invalidation.
 */
package com.fz.module.viparea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.BR;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleVipareaItemVipPrivilegeItemBindingImpl extends ModuleVipareaItemVipPrivilegeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-change mask guarded by this object's lock; zero means the views already match the
     * variables.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ModuleVipareaItemVipPrivilegeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleVipareaItemVipPrivilegeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag((Object)null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        // Leaves the mask at 4, which passes both the 7 and the 6 checks in executeBindings, so
        // the first pass loads the image and sets the text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15492, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so field changes
        // never cause a rebind.
        return false;
    }

    public void setLoaderOptions(@Nullable LoaderOptions ItemCount) {
        if(PatchProxy.proxy(new Object[]{ItemCount}, this, changeQuickRedirect, false, 15494, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }

        this.mItemCount = ItemCount;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    public void setVipPrivilege(@Nullable VipPrivilege ItemVariable) {
        if(PatchProxy.proxy(new Object[]{ItemVariable}, this, changeQuickRedirect, false, 15495, new Class[]{VipPrivilege.class}, Void.TYPE).isSupported) {
            return;
        }

        this.mItemVariable = ItemVariable;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.vipPrivilege);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15496, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing inside the lock means bits set by a setter during this pass are
            // kept for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoaderOptions options = this.mItemCount;
        VipPrivilege privilege = this.mItemVariable;
        long changedFlags = dirtyFlags & 7L;
        String iconUrl = null;
        String desc = null;
        if(changedFlags != 0L) {
            // Example: after only setLoaderOptions the mask is 1; 1 & 7 is 1, so the image reloads
            // with the privilege's icon, while 1 & 6 is 0, so the title is left alone.
            if((dirtyFlags & 6L) != 0L) {
                if(privilege != null) {
                    desc = privilege.desc;
                }
            }

            // The icon URL is read on any change, because new loader options also require
            // reloading the image.
            if(privilege != null) {
                iconUrl = privilege.icon;
            }
        }

        if(changedFlags != 0L) {
            ImageViewBindingAdapter.loadImage(this.icon, iconUrl, options);
        }

        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, desc);
        }

    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the two variables this layout declares.
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.vipPrivilege == variableId) {
            setVipPrivilege((VipPrivilege) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
