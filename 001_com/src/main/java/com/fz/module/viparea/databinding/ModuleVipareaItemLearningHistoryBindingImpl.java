/*
 * Generated data binding for a learning-history item that shows a picture and a title from a
 * LearningEntity.HistoryEntity, with the image loaded using the given LoaderOptions. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. The constructor
 * calls invalidateAll, so the first pass writes both views.
 */
package com.fz.module.viparea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.BR;
import com.fz.module.viparea.data.javabean.LearningEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleVipareaItemLearningHistoryBindingImpl extends ModuleVipareaItemLearningHistoryBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means mapBindings has no id-only views to map; all slots are filled from the layout's
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    // bit 0: loaderOptions, bit 1: historyEntity, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ModuleVipareaItemLearningHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: 0 is the root layout, 1 the image and 2 the title,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleVipareaItemLearningHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views have been mapped.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        
        setRootTag(root);
        // Marks a full rebind so the first executeBindings writes every view even before any
        // setter runs.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a generic caller can tell whether
        // the variable was accepted.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.historyEntity == variableId) {
            setHistoryEntity((LearningEntity.HistoryEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use for mDirtyFlags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // PatchProxy may take over the call; when it reports isSupported the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs: the full-rebind bit 0x4 alone covers both variables,
            // because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so there is no field change to react to.
        return false;
    }


    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 15463, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        // The flag update is locked so it cannot be lost between executeBindings reading and
        // clearing mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        // requestRebind schedules executeBindings instead of running it inline, so setting both
        // variables in a row can lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setHistoryEntity(LearningEntity.HistoryEntity HistoryEntity) {
        if (PatchProxy.proxy(new Object[]{HistoryEntity}, this, changeQuickRedirect, false, 15464, new Class[]{LearningEntity.HistoryEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHistoryEntity = HistoryEntity;
        synchronized(this) {
            // Bit 1 marks the entity, which feeds both the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.historyEntity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setter running during the pass below sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions loaderOptions = mLoaderOptions;
        java.lang.String historyEntityTitle = null;
        LearningEntity.HistoryEntity historyEntity = mHistoryEntity;
        java.lang.String historyEntityPic = null;

        // 0x7 covers loader options, entity and full rebind; the picture is read under this wider
        // mask because the image must reload whenever the loader options change as well.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title depends only on the entity, so it is read under 0x6 (entity or full
            // rebind). Example: after setLoaderOptions alone, dirty is 0x1 and 0x1 & 0x6 is 0, so
            // the title is skipped.
            if ((dirtyFlags & 0x6L) != 0 && historyEntity != null) {
                historyEntityTitle = historyEntity.title;
            }
            // With a null entity both strings stay null and are passed to the adapters as null.
            if (historyEntity != null) {
                historyEntityPic = historyEntity.pic;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: dirty 0x1 still reloads the image, since 0x1 & 0x7 is 1, using the current
            // picture with the new options.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.image, historyEntityPic, loaderOptions);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, historyEntityTitle);
        }
    }
}
