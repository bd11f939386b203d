/*
 * Binds one rank date item. setRankDate stores a CreationRankDate, sets bit 0x1 and requests a
 * rebind, and executeBindings turns the item's selected flag, title and year label into texts, a
 * selected state and two visibilities. A selected date shows the status icon and marks nameView
 * selected. When FZUtils.isNullOrEmpty reports the year label empty, the group is set to GONE.
 * invalidateAll's bit 0x2 and the setter's bit 0x1 both fall in the one 0x3 mask, so either
 * refreshes every view.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.ugc.BR;
import com.fz.ugc.R;

public class ModuleUgcItemRankDateBindingImpl extends ModuleUgcItemRankDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_line has no binding expression, so it is mapped to slot 5.
        sViewsWithIds.put(R.id.view_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleUgcItemRankDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root at 0, dateView at 1, group at 2, nameView at 3, statusIcon at
        // 4, and view_line at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleUgcItemRankDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.group.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, which the 0x3 mask covers, so the next pass refreshes
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The only variable uses a single bit, so any new value refreshes all four views.
     */
    @Override
    public void setRankDate(@Nullable com.fz.ugc.creation.CreationRankDate RankDate) {
        this.mRankDate = RankDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankDate);
        super.requestRebind();
    }

    /**
     * Always returns false, because no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a setter during the pass
        // start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.ugc.creation.CreationRankDate rankDate = mRankDate;
        boolean rankDateSelected = false;
        int groupVisibility = 0;
        int statusIconVisibility = 0;
        java.lang.String rankDateTitle = null;
        java.lang.String rankDateYearLabel = null;
        boolean rankDateYearLabelEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rankDate, selected stays false and title and year label stay null.
                // The status icon becomes INVISIBLE and nameView is not selected.
                if (rankDate != null) {
                    // read rankDate.selected
                    rankDateSelected = rankDate.isSelected();
                    // read rankDate.title
                    rankDateTitle = rankDate.getTitle();
                    // read rankDate.yearLabel
                    rankDateYearLabel = rankDate.getYearLabel();
                }
            // Records the selected branch as bits 4 and 5 in the local copy only, matching the
            // flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankDateSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read rankDate.selected ? View.VISIBLE : View.INVISIBLE
                statusIconVisibility = ((rankDateSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read com.fz.lib.utils.FZUtils.isNullOrEmpty(rankDate.yearLabel)
                rankDateYearLabelEmpty = com.fz.lib.utils.FZUtils.isNullOrEmpty(rankDateYearLabel);
            // Records the empty-label branch as bits 2 and 3 in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankDateYearLabelEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read com.fz.lib.utils.FZUtils.isNullOrEmpty(rankDate.yearLabel) ? View.GONE : View.VISIBLE
            groupVisibility = ((rankDateYearLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE removes the group's views from layout, while the status icon's INVISIBLE keeps
            // its space.
            this.group.setVisibility(groupVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, rankDateTitle);
            // Toggles nameView's selected state, so any state-based colours or drawables on it
            // follow the rank date's selection.
            this.nameView.setSelected(rankDateSelected);
            // dateView shows the year label itself, and a null label clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, rankDateYearLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankDate
        flag 1 (0x2L): null
        flag 2 (0x4L): com.fz.lib.utils.FZUtils.isNullOrEmpty(rankDate.yearLabel) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): com.fz.lib.utils.FZUtils.isNullOrEmpty(rankDate.yearLabel) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): rankDate.selected ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): rankDate.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes only BR.rankDate to setRankDate. Any other id returns false.
        boolean variableSet = true;
        if (BR.rankDate == variableId) {
            setRankDate((com.fz.ugc.creation.CreationRankDate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
