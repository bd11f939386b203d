/*
 * Implements the hot-rank time row. setRankTime stores the value, marks bit 0x1 and requests a
 * rebind, and executeBindings then rewrites all five views from that one HotRankTime under a
 * single mask. The selected flag drives the flag image and the title's selected state, and an
 * empty year label hides timeGroup. The constructor runs invalidateAll so the first pass writes
 * every view.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.hotRank.HotRankTime;

public class ItemHomeHotRankTimeBindingImpl extends ItemHomeHotRankTimeBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * line2 carries no binding expression, so it is located by its id and mapped to slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line2, 5);
    }
    private final ConstraintLayout mboundView0;

    public ItemHomeHotRankTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged views and 5 is the id-mapped line2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHomeHotRankTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.timeGroup.setTag(null);
        this.flagImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 is the all-bit, and the 0x3 mask used below includes it, so invalidating
                // rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the rankTime id is accepted. Any other id returns false, and a value of another type
    // fails at the cast.
    if (BR.rankTime == variableId) {
        setRankTime((refactor.business.main.home.hotRank.HotRankTime) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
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

    @Override
    public void setRankTime(HotRankTime RankTime) {
        if (PatchProxy.proxy(new Object[]{RankTime}, this, changeQuickRedirect, false, 23158, new Class[]{HotRankTime.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mRankTime = RankTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Starts at 0, which is View.VISIBLE, and only switches to GONE when the year label is
        // empty.
        int groupVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under lock, so a setRankTime that arrives mid-pass marks a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotRankTime rankTime = mRankTime;
        String rankTimeYearLabel = null;
        String rankTimeDisplayTitle = null;
        boolean rankTimeSelect = false;
        int flagVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null rankTime leaves both strings null and selected false, so the flag is made
            // INVISIBLE and both texts are cleared.
            if (rankTime != null) {
                rankTimeYearLabel = rankTime.getYearLabel();
                rankTimeSelect = rankTime.isSelected();
                rankTimeDisplayTitle = rankTime.getDisplayTitle();
            }
            // The 0x4 to 0x20 bits only record branches. They are outside the 0x3 mask below and
            // don't alter which views are written.
            if ((dirtyFlags & 0x3L) != 0) {
                if (rankTimeSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            boolean yearLabelEmpty = FZUtils.isEmpty(rankTimeYearLabel);
            // INVISIBLE keeps the flag's layout space when the item isn't selected.
            flagVisibility = rankTimeSelect ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (yearLabelEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: selected with a non-empty year label gives group VISIBLE and flag VISIBLE;
            // unselected with an empty label gives group GONE and flag INVISIBLE.
            if (yearLabelEmpty) {
                groupVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.timeGroup.setVisibility(groupVisibility);
            this.flagImage.setVisibility(flagVisibility);
            TextViewBindingAdapter.setText(this.titleText, rankTimeDisplayTitle);
            // The selected flag is also passed to bindSelected for titleText, so the title follows
            // the same selection as the flag image.
            ViewBindingAdapter.bindSelected(this.titleText, rankTimeSelect);
            TextViewBindingAdapter.setText(this.dateText, rankTimeYearLabel);
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankTime
        flag 1 (0x2L): all
        flag 2 (0x4L): rankTime.yearLabel empty is false
        flag 3 (0x8L): rankTime.yearLabel empty is true
        flag 4 (0x10L): rankTime.select is false
        flag 5 (0x20L): rankTime.select is true
    flag mapping end*/
}
