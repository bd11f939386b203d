/*
 * Binds one creation video item. setRank and setOptions store their values, set bits 0x2 and 0x1
 * in mDirtyFlags, and request a rebind, and executeBindings reads and clears the bits to decide
 * what to refresh. The picture reloads whenever the rank, the options or a full invalidation is
 * pending. The title and view-count texts depend only on the rank or a full invalidation. Flags
 * are read and written under the instance lock, so setters and the binding pass see one state.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.ugc.BR;
import com.fz.ugc.R;

public class ModuleUgcItemCreationVideoBindingImpl extends ModuleUgcItemCreationVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_mask has no binding expression, so it is mapped to slot 4, which the constructor
        // passes on as the mask view.
        sViewsWithIds.put(R.id.view_mask, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleUgcItemCreationVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root at 0, picture at 1, titleView at 2, viewsView at 3, and the
        // mask at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleUgcItemCreationVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.picture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.viewsView.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the first pass finds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks, 0x7 and 0x6, so the next pass refreshes the picture
                // and both texts.
                mDirtyFlags = 0x4L;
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
     * Bit 0x1 is only in mask 0x7, so new options reload the picture and leave the texts as they
     * are.
     */
    @Override
    public void setOptions(@Nullable com.fz.lib.imageloader.LoaderOptions Options) {
        this.mOptions = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in both masks, so a new rank refreshes the picture and both texts.
     */
    @Override
    public void setRank(@Nullable com.fz.ugc.model.bean.UGCCreationRankBean Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.rank, so observers see the rank property change.
        notifyPropertyChanged(BR.rank);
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
        // Takes and clears the pending bits in one locked step, so a bit set by a setter during
        // the pass starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.lib.imageloader.LoaderOptions options = mOptions;
        com.fz.ugc.model.bean.UGCCreationRankBean rank = mRank;
        java.lang.String rankTitle = null;
        java.lang.String rankViewsLabel = null;
        java.lang.String rankPic = null;
        int rankViews = 0;

        // Example: setOptions alone leaves dirtyFlags at 0x1. That passes this test but not the
        // inner 0x6 test, so only rankPic is read and the picture reloaded.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // A null rank leaves the title null and views 0, and formatCount is then
                    // called with 0.
                    if (rank != null) {
                        // read rank.title
                        rankTitle = rank.title;
                        // read rank.views
                        rankViews = rank.views;
                    }


                    // read com.fz.ugc.util.UGCUtils.formatCount(rank.views)
                    rankViewsLabel = com.fz.ugc.util.UGCUtils.formatCount(rankViews);
            }

                // rank.pic is read for any of the three bits, because the picture load needs it
                // even when only the options changed.
                if (rank != null) {
                    // read rank.pic
                    rankPic = rank.pic;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // loadImage receives both the URL and the options, which is why this block uses the
            // wider 0x7 mask.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.picture, rankPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleView gets the title and viewsView the views label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, rankTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewsView, rankViewsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): rank
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.options == variableId) {
            setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (BR.rank == variableId) {
            setRank((com.fz.ugc.model.bean.UGCCreationRankBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
