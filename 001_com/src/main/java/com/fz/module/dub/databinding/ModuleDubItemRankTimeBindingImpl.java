/*
 * Binds a RankTime value to a rank-time row. It sets the title text and its selected state, a year
 * label that also controls a Group's visibility, and an icon that is shown only for the selected
 * entry. setRankTime stores the value, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits, derives everything from the one value,
 * and updates all five views together whenever either bit is set.
 */
package com.fz.module.dub.databinding;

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
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.fz.module.dub.rank.RankTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemRankTimeBindingImpl extends ModuleDubItemRankTimeBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // view_line carries no binding expression, so it is mapped by id to slot 5; the other
        // views are found by tag in slots 1 to 4, with the root in slot 0.
        viewsWithIds.put(R.id.view_line, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ModuleDubItemRankTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ModuleDubItemRankTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by view: 1 is durationText, 2 the group, 3 titleText, 4 the icon and 5 the line
        // view.
        super(bindingComponent, root, 0
            , (Group) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // The binding tags are cleared once the views are held in fields.
        this.group.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4554, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Bit 0x2 marks everything; together with setRankTime's 0x1 it forms the 0x3 mask
                // read in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.rankTime == variableId) {
            setRankTime((RankTime) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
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
    public void setRankTime(RankTime RankTime) {
        if (PatchProxy.proxy(new Object[]{RankTime}, this, changeQuickRedirect, false, 4556, new Class[]{RankTime.class}, Void.TYPE).isSupported) return;
        this.rankTime = RankTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankTime);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4557, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setRankTime call made during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // rankTime
        RankTime rankTime = this.rankTime;
        // rankTime.selected
        boolean rankTimeSelected = false;
        // FZUtils.isNullOrEmpty(rankTime.yearLabel)
        boolean isNullOrEmptyRankTimeYearLabel = false;
        // rankTime.yearLabel
        String rankTimeYearLabel = null;
        // rankTime.selected ? View.VISIBLE : View.INVISIBLE
        int rankTimeSelectedViewVISIBLEViewINVISIBLE = 0;
        // FZUtils.isNullOrEmpty(rankTime.yearLabel) ? View.GONE : View.VISIBLE
        int isNullOrEmptyRankTimeYearLabelViewGONEViewVISIBLE = 0;
        // rankTime.displayTitle
        String rankTimeDisplayTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null rankTime leaves the label and title null and selected false, so the icon goes
            // INVISIBLE and titleText is not selected.
            if (rankTime != null) {
                // read rankTime.yearLabel
                rankTimeYearLabel = rankTime.getYearLabel();
                // read rankTime.selected
                rankTimeSelected = rankTime.isSelected();
                // read rankTime.displayTitle
                rankTimeDisplayTitle = rankTime.getDisplayTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rankTimeSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read FZUtils.isNullOrEmpty(rankTime.yearLabel)
            isNullOrEmptyRankTimeYearLabel = FZUtils.isNullOrEmpty(rankTimeYearLabel);
            // read rankTime.selected ? View.VISIBLE : View.INVISIBLE
            rankTimeSelectedViewVISIBLEViewINVISIBLE = ((rankTimeSelected) ? (View.VISIBLE) : (View.INVISIBLE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNullOrEmptyRankTimeYearLabel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read FZUtils.isNullOrEmpty(rankTime.yearLabel) ? View.GONE : View.VISIBLE
            isNullOrEmptyRankTimeYearLabelViewGONEViewVISIBLE = ((isNullOrEmptyRankTimeYearLabel) ? (View.GONE) : (View.VISIBLE));
        }
        // All five updates share the 0x3 mask, so they always change together.
        if ((dirtyFlags & 0x3L) != 0) {

            // When FZUtils.isNullOrEmpty reports the year label, the whole group is set GONE;
            // otherwise it is VISIBLE.
            this.group.setVisibility(isNullOrEmptyRankTimeYearLabelViewGONEViewVISIBLE);
            // INVISIBLE rather than GONE keeps the icon's space, so a row keeps the same layout
            // whether it is selected or not.
            this.icon.setVisibility(rankTimeSelectedViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, rankTimeDisplayTitle);
            // titleText's selected state mirrors rankTime.selected, the same flag that shows the
            // icon.
            ViewBindingAdapter.bindSelected(this.titleText, rankTimeSelected);
            // durationText shows the same year label that decides the group's visibility.
            TextViewBindingAdapter.setText(this.durationText, rankTimeYearLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
