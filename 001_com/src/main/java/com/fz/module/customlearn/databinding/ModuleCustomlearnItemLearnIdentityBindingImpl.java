/*
 * Concrete binding for the identity item: setLearnIdentity and setLoaderOptions each store their
 * value, set their own dirty bit (2 and 1) and request a rebind, and executeBindings turns the
 * pending bits into view updates. The picture is reloaded whenever anything changes. Title text
 * and selected state are updated only when the identity changed or everything was invalidated. The
 * dirty-bit long is read and written under a lock on the binding.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.learnroute.LearnIdentity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleCustomlearnItemLearnIdentityBindingImpl extends ModuleCustomlearnItemLearnIdentityBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    /**
     * There are no id-only views: mapBindings finds every view by its binding tag.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout mboundView0;

    public ModuleCustomlearnItemLearnIdentityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root layout at 0, the image view at 1 and the title at 2, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 3105, new Class[]{LoaderOptions.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The identity is registered under the generic BR.item id rather than a name of its own,
        // so callers must pass it with that id.
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.item == variableId) {
            setLearnIdentity((LearnIdentity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3103, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 marks a full refresh; the masks 7 and 6 in executeBindings both include it, so
            // every view is rebound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemLearnIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 keeps every bit set should a patch intercept invalidateAll; otherwise the call below
        // narrows it to 4.
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLearnIdentity(LearnIdentity learnIdentity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{learnIdentity}, this, changeQuickRedirect, false, 3106, new Class[]{LearnIdentity.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.learnIdentity = learnIdentity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies BR.item, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3107, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Read-and-clear under the lock so any set during this pass marks new bits and
            // triggers another rebind.
            this.dirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.loaderOptions;
        LearnIdentity learnIdentity = this.learnIdentity;
        String identityName = null;
        String identityUrl = null;
        boolean isSelect = false;
        // bit 1: loaderOptions changed, bit 2: learnIdentity changed, bit 4: everything invalidated
        if ((dirty & 7) != 0) {
            // Title and selection are read only when bit 2 or 4 is set. Example: after
            // setLoaderOptions alone dirty is 1, so 1 & 6 is 0; these stay null and false, and the
            // text block below is skipped, leaving the old title in place.
            if ((dirty & 6) != 0 && learnIdentity != null) {
                identityName = learnIdentity.getTitle();
                isSelect = learnIdentity.isSelected();
            }
            if (learnIdentity != null) {
                // The URL is read for any pending bit, because loadImage below runs on bits 1, 2
                // or 4 and needs the current picture even when only the options changed. A null
                // identity passes a null URL.
                identityUrl = learnIdentity.getPic();
            }
        }
        if ((dirty & 7) != 0) {
            ImageViewBindingAdapter.loadImage(this.imageView, identityUrl, loaderOptions);
        }
        if ((dirty & 6) != 0) {
            // Selected state is set on both the root and the title, so any state-based drawables
            // or colors on either view follow isSelected().
            this.mboundView0.setSelected(isSelect);
            TextViewBindingAdapter.setText(this.tvTitle, identityName);
            this.tvTitle.setSelected(isSelect);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
