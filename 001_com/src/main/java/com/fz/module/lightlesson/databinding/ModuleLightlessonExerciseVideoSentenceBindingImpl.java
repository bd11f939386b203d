/*
 * Locates the video-sentence views, watches the bound exercise and copies its subtitle into tvSrt.
 * Changes are recorded as bits in mDirtyFlags under the object lock: bit 1 marks a new or changed
 * exercise and bit 2 a full invalidate. requestRebind later runs executeBindings, which takes and
 * clears the bits in one step and updates the text only when either bit was set. The exercise is
 * observed through local field slot 0, so its change events reach onExerciseChange through
 * onFieldChange.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.RoundPlayerView;
import com.fz.module.lightlesson.exercise.videoSentence.VideoSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleLightlessonExerciseVideoSentenceBindingImpl extends ModuleLightlessonExerciseVideoSentenceBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view with an id to its slot in the bindings array, slots 2 to 7 here. Slot 0 is
     * the root and slot 1 is tvSrt.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. invalidateAll in the constructor then sets it to 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.view_video_mask, 3);
        sViewsWithIds.put(R.id.img_video_play, 4);
        sViewsWithIds.put(R.id.sv_srt, 5);
        sViewsWithIds.put(R.id.tv_hide_srt, 6);
        sViewsWithIds.put(R.id.img_next, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // The bits are assigned, not OR'd, so a pending exercise bit is replaced. Bit 2 alone
            // still passes the mask of 3 in executeBindings.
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

    public ModuleLightlessonExerciseVideoSentenceBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: the root, tvSrt and the six views listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ModuleLightlessonExerciseVideoSentenceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ImageView) bindings[7], (ImageView) bindings[4], (RoundPlayerView) bindings[2], (ScrollView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags on the root and tvSrt are cleared once mapBindings has used them to locate
        // these views.
        this.rootLayout.setTag(null);
        this.tvSrt.setTag(null);
        setRootTag(view);
        // Requests the first rebind, so the subtitle is bound even before setExercise is called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] args = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[3];
        types[0] = Integer.TYPE;
        types[1] = Object.class;
        types[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 8136, types, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Slot 0 is the only observed field, the one registered by setExercise.
        if (localFieldId != 0) {
            return false;
        }
        return onExerciseChange((VideoSentenceExercise) object, fieldId);
    }

    private boolean onExerciseChange(VideoSentenceExercise videoSentenceExercise, int fieldId) {
        // Only a change reported as BR._all marks the binding dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseVideoSentenceBinding
    public void setExercise(VideoSentenceExercise videoSentenceExercise) {
        if (PatchProxy.proxy(new Object[]{videoSentenceExercise}, this, changeQuickRedirect, false, 8135, new Class[]{VideoSentenceExercise.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registering before the field is assigned moves the listener from the old exercise to the
        // new one. Passing null unregisters slot 0.
        updateRegistration(0, videoSentenceExercise);
        this.exercise = videoSentenceExercise;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.exercise);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String srt = null;
        VideoSentenceExercise exercise = this.exercise;
        // Example: after setExercise on a clean binding the flags are 1, and 1 & 3 = 1, so the
        // text is refreshed. With flags 0 nothing is touched.
        long changed = dirtyFlags & 3;
        if (changed != 0 && exercise != null) {
            // A null exercise leaves srt null, so the text view is given null.
            srt = exercise.getSrt();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.tvSrt, srt);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.exercise. Any other id is ignored, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.exercise == variableId) {
            setExercise((VideoSentenceExercise) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
