/*
 * setLevelUnit stores a unit, sets dirty bit 1 and requests a rebind. executeBindings then reads
 * the title, subtitle, locked and done values and applies them to the views in one pass. The unit
 * is not observed: there are zero local fields and onFieldChange always returns false. Changes
 * inside the same LevelUnit therefore show only after setLevelUnit or invalidateAll runs again.
 * mDirtyFlags is read and written under the object lock, and only bits 1 and 2 decide whether the
 * views are touched.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.levelUnit.LevelUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleLightlessonItemLevelUnitBindingImpl extends ModuleLightlessonItemLevelUnitBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all seven views by their binding tags: the root in slot 0
     * and the others in slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 forces a full rebind and replaces whatever bits were pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ModuleLightlessonItemLevelUnitBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ModuleLightlessonItemLevelUnitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: 6 is the background, 5 the status image, 3 and
        // 4 the texts, and 1 and 2 the done and current views.
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[1], (View) bindings[2]);
        this.imageBackground.setTag(null);
        this.imageStatus.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.viewDone.setTag(null);
        this.viewCurrent.setTag(null);
        setRootTag(view);
        // Requests the first rebind, so an item shows the null-unit defaults until setLevelUnit is
        // called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonItemLevelUnitBinding
    public void setLevelUnit(LevelUnit levelUnit) {
        if (PatchProxy.proxy(new Object[]{levelUnit}, this, changeQuickRedirect, false, 8319, new Class[]{LevelUnit.class}, Void.TYPE).isSupported) {
            return;
        }
        this.levelUnit = levelUnit;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.levelUnit);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String subtitle;
        float alpha;
        String title;
        int doneVisibility;
        int statusVisibility;
        int currentVisibility;
        boolean locked;
        boolean done;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the bits are taken and cleared together, a setLevelUnit that runs during
            // binding leaves a fresh bit for the next pass.
            this.mDirtyFlags = 0;
        }
        LevelUnit levelUnit = this.levelUnit;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (levelUnit != null) {
                title = levelUnit.getTitle();
                boolean isLocked = levelUnit.isLocked();
                done = levelUnit.isDone();
                subtitle = levelUnit.getSubtitle();
                locked = isLocked;
            } else {
                subtitle = null;
                title = null;
                done = false;
                locked = false;
            }
            if (changed != 0) {
                // These extra bits leave bits 1 and 2 alone, so the mask of 3 below gives the same
                // answer as changed.
                dirtyFlags = locked ? dirtyFlags | 8 | 512 : dirtyFlags | 4 | 256;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = done ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
            }
            // Locked units are dimmed and show the status icon; done units swap the two markers
            int lockedVisibility = locked ? 0 : 8;
            // Example: a locked, not-done unit gets alpha 0.5, status image VISIBLE (0), done
            // marker GONE (8) and current marker VISIBLE. An unlocked, done unit gets alpha 1.0,
            // status GONE, done VISIBLE and current GONE.
            alpha = locked ? 0.5f : 1.0f;
            int doneMarkerVisibility = done ? 0 : 8;
            int currentMarkerVisibility = done ? 8 : 0;
            currentVisibility = currentMarkerVisibility;
            doneVisibility = doneMarkerVisibility;
            statusVisibility = lockedVisibility;
        } else {
            // These are placeholders only. With no dirty bit the block below is skipped, so these
            // values never reach the views.
            currentVisibility = 0;
            alpha = 0.0f;
            statusVisibility = 0;
            doneVisibility = 0;
            subtitle = null;
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // View.setAlpha exists from API 11, so older builds keep full opacity whatever the
            // lock state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imageBackground.setAlpha(alpha);
                this.textTitle.setAlpha(alpha);
                this.textSubtitle.setAlpha(alpha);
            }
            this.imageStatus.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.textTitle, title);
            TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
            this.viewDone.setVisibility(doneVisibility);
            this.viewCurrent.setVisibility(currentVisibility);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.levelUnit is accepted. Other ids return false, and a value that is not a
        // LevelUnit fails the cast.
        if (BR.levelUnit == variableId) {
            setLevelUnit((LevelUnit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
