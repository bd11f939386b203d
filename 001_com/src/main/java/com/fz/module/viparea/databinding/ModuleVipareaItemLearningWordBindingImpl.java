/*
 * Generated data binding for a word-progress item: it formats the total and grasped counts of a
 * LearningEntity.WordEntity with two string resources and shows them in wordCountText and
 * masterCountText. setWordEntity stores the entity, sets dirty bit 0 and requests a rebind;
 * executeBindings later snapshots and clears the flags and rewrites both texts. Views without
 * expressions are mapped by id so the base constructor still receives them.
 */
package com.fz.module.viparea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.viparea.BR;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.LearningEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleVipareaItemLearningWordBindingImpl extends ModuleVipareaItemLearningWordBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go to fixed slots 3 to 6; slots 1 and 2, the two count
        // texts, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
        sViewsWithIds.put(R.id.tv_word_title, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    // bit 0: wordEntity, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ModuleVipareaItemLearningWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: 0 root, 1 wordCountText, 2 masterCountText, 3 view_bg, 4 img_icon, 5
        // img_arrow, 6 tv_word_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleVipareaItemLearningWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order (imgArrow, imgIcon, masterCountText,
        // wordCountText, wordTitle, viewBg), which is why the slot indices run 5, 4, 2, 1, 6, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two expression-bound texts carry binding tags to clear.
        this.masterCountText.setTag(null);
        this.wordCountText.setTag(null);
        
        setRootTag(root);
        // Sets only the full-rebind bit 0x2, which the 0x3 mask in executeBindings includes, so
        // both texts are written on the first pass.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // wordEntity is the only variable; any other id returns false.
        if (BR.wordEntity == variableId) {
            setWordEntity((LearningEntity.WordEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity's counts are read as plain fields and not observed, so changing them later
        // needs setWordEntity or invalidateAll to show up.
        return false;
    }


    @Override
    public void setWordEntity(LearningEntity.WordEntity WordEntity) {
        if (PatchProxy.proxy(new Object[]{WordEntity}, this, changeQuickRedirect, false, 15471, new Class[]{LearningEntity.WordEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mWordEntity = WordEntity;
        synchronized(this) {
            // Bit 0 marks the entity; the lock keeps a concurrent executeBindings from clearing it
            // unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wordEntity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock; a change made during the pass sets new bits for
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults are what get formatted when the entity is null, so both texts still
        // show, with counts of 0.
        int wordEntityTotal = 0;
        int wordEntityGrasps = 0;
        java.lang.String wordCountTextAndroidStringModuleVipareaWordCountWordEntityTotal = null;
        java.lang.String masterCountTextAndroidStringModuleVipareaMasterCountWordEntityGrasps = null;
        LearningEntity.WordEntity wordEntity = mWordEntity;

        // Entity change and full rebind lead to the same work, so one 0x3 mask covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (wordEntity != null) {
                // read wordEntity.total
                wordEntityTotal = wordEntity.total;
                // read wordEntity.grasps
                wordEntityGrasps = wordEntity.grasps;
            }

            // Integer.valueOf boxes each count for the varargs format call. Example: total 120 and
            // grasps 45 format the word-count and master-count resources with 120 and 45, using
            // each TextView's own resources.
            wordCountTextAndroidStringModuleVipareaWordCountWordEntityTotal = wordCountText.getResources().getString(R.string.module_viparea_word_count, java.lang.Integer.valueOf(wordEntityTotal));
            masterCountTextAndroidStringModuleVipareaMasterCountWordEntityGrasps = masterCountText.getResources().getString(R.string.module_viparea_master_count, java.lang.Integer.valueOf(wordEntityGrasps));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts share one mask, so they are always set together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.masterCountText, masterCountTextAndroidStringModuleVipareaMasterCountWordEntityGrasps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordCountText, wordCountTextAndroidStringModuleVipareaWordCountWordEntityTotal);
        }
    }
}
