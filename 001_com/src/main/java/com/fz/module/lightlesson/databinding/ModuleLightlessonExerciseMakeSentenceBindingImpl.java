/*
 * Concrete data binding for the make-sentence layout; it keeps the sentence text view in step with
 * the exercise title. setExercise, or an all-properties change on the observed exercise, raises a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and writes the title. The constructor maps the view tree once into an eight-slot array, then
 * invalidates everything so the first pass always runs.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleLightlessonExerciseMakeSentenceBindingImpl extends ModuleLightlessonExerciseMakeSentenceBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includes;

    /**
     * Maps ids to slots 2 to 7 of the bindings array. Slot 0 (the root) and slot 1 (the sentence
     * text) are not listed here; mapBindings finds them through their binding tags.
     */
    private static final SparseIntArray viewIndices;
    static {
        includes = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.tv_sentence_structure_tip, 2);
        viewIndices.put(R.id.rv_sentence, 3);
        viewIndices.put(R.id.view_wave, 4);
        viewIndices.put(R.id.tv_click_stop_record, 5);
        viewIndices.put(R.id.img_start_record, 6);
        viewIndices.put(R.id.group_record, 7);
    }

    private final ConstraintLayout root;

    /**
     * Bit 0x1 marks a changed exercise and bit 0x2 a full invalidation. The starting value -1 has
     * every bit set until the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;
    public ModuleLightlessonExerciseMakeSentenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 must cover the highest index the private constructor reads, bindings[7].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndices));
    }

    @Override
    public void setExercise(MakeSentenceExercise exercise) {
        if (PatchProxy.proxy(new Object[]{exercise}, this, changeQuickRedirect, false, 8095, new Class[]{MakeSentenceExercise.class}, void.class).isSupported) {
            return;
        }
        // Registers the exercise as local field 0 so its change notifications reach onFieldChange.
        updateRegistration(0, exercise);

        this.exercise = exercise;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exercise);
        // Only schedules executeBindings instead of writing the text now, so several sets before
        // the next pass lead to a single update.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException in the cast.
        if (BR.exercise == variableId) {
            setExercise((MakeSentenceExercise) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8093, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending 0x1. The value 0x2 alone still passes
            // the 0x3 mask in executeBindings, so the title is rewritten anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ModuleLightlessonExerciseMakeSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Group) bindings[7]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (WaveformView) bindings[4]
                );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root and the sentence text.
        this.root.setTag(null);
        this.tvSentence.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes the text even if setExercise is never called;
        // in that case the text is set to null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objects = new Object[]{localFieldId, object, fieldId};
        Class[] parameterTypes = new Class[]{int.class, Object.class, int.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 8096, parameterTypes, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, matching localFieldCount 1 passed to super;
                // any other id returns false.
                return onExerciseChange((MakeSentenceExercise) object, fieldId);
        }
        return false;
    }
    private boolean onExerciseChange(MakeSentenceExercise exercise, int fieldId) {
        // Only a whole-object notification marks the title dirty. A change reported for a single
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8097, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MakeSentenceExercise exercise = this.exercise;
        String exerciseTitle = null;
        // Example: after setExercise alone the flags are 0x1, and 0x1 & 0x3 is 1, so the title is
        // read. After invalidateAll the flags are 0x2, which gives 2 and takes the same path.
        long dirtyFlagsOrExercise = dirtyFlags & 0x3L;
        if (dirtyFlagsOrExercise != 0) {
            if (exercise != null) {
                exerciseTitle = exercise.getTitle();
            }
        }
        if (dirtyFlagsOrExercise != 0) {
            // With a null exercise, exerciseTitle stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.tvSentence, exerciseTitle);
        }
    }
}
