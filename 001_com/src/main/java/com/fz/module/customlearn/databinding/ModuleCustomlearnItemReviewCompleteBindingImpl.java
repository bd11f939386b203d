/*
 * Fills a review-complete item from one ReviewComplete: a progress bar parsed from its grasp
 * string, the hint text, meaningText shown only for an error, and two texts for the translation
 * and word. The hint's visibility depends on whether it is empty. setReview sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears them under the lock, computes
 * every value when either is set, and writes all six views. Extra bits from 0x4 to 0x80 are set on
 * the local copy to record which branch each condition took, and 0x20 then gates the integer
 * parse.
 */
package com.fz.module.customlearn.databinding;

import com.fz.module.customlearn.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.reviewComplete.ReviewComplete;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnItemReviewCompleteBindingImpl extends ModuleCustomlearnItemReviewCompleteBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Three views are found by id rather than by binding tag and land at slots 6, 7 and 8 of
        // the array.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.viewLine, 6);
        viewIdMap.put(R.id.tvSeeWordCapsule, 7);
        viewIdMap.put(R.id.imgArrow, 8);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts fully set so a pass is pending from creation; it is only touched inside synchronized
     * (this).
     */
    private long dirtyFlags = -1L;
    public ModuleCustomlearnItemReviewCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: the root at 0, five tagged views at 1 to 5, and the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void setReview(ReviewComplete review) {
        if (PatchProxy.proxy(new Object[]{review}, this, changeQuickRedirect, false, 3144, new Class[]{ReviewComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        this.review = review;
        synchronized (this) {
            // The bit is ORed in, so a pending invalidation bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fz.module.customlearn.BR.review);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.review == variableId) {
            setReview((ReviewComplete) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, forcing the next pass to rewrite every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemReviewCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: imgArrow 8, progressBar 2, wordText 4, meaningText
        // 5, tvSeeWordCapsule 7, capsuleText 3, subtitleText 1, viewLine 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the five tagged views; slots 6 to 8 are left
        // untouched.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.wordText.setTag(null);
        this.meaningText.setTag(null);
        this.capsuleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so that setter calls made during this pass are not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fz.module.customlearn.reviewComplete.ReviewComplete review = this.review;
        java.lang.String reviewPhonetic = null;
        java.lang.String review1Int0 = null;
        int reviewIsHiddenTextInt80 = 0;
        int reviewIsHiddenTextInt0Int0 = 0;
        boolean reviewIsHiddenTextBoolean0 = false;
        boolean reviewProgressNotEmpty = false;
        java.lang.String reviewTranslation = null;
        java.lang.String reviewHiddenText = null;
        int review1Int00 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null review leaves all strings null and the error flag false, so meaningText
                // is set to GONE.
                if (review != null) {
                    // read review.phonetic
                    reviewPhonetic = review.getWord();
                    // read review.progress
                    review1Int0 = review.getGrasp();
                    // read review.translation
                    reviewTranslation = review.getTranslate();
                    // read review.hiddenText
                    reviewHiddenText = review.getHint();
                    // read review.isHiddenText
                    reviewIsHiddenTextBoolean0 = review.isError();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (reviewIsHiddenTextBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // These two emptiness checks decide the bar's source and the hint's visibility: an
            // empty hint hides wordText, and a non-empty one shows it.
            boolean reviewProgressEmpty = FZUtils.isEmpty(review1Int0);
            boolean reviewHiddenTextEmpty = FZUtils.isEmpty(reviewHiddenText);
            // read review.isHiddenText ? View.VISIBLE : View.GONE
            reviewIsHiddenTextInt80 = reviewIsHiddenTextBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (reviewHiddenTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            reviewProgressNotEmpty = !reviewProgressEmpty;
            // read FZUtils.isEmpty(review.hiddenText) ? View.GONE : View.VISIBLE
            reviewIsHiddenTextInt0Int0 = reviewHiddenTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // Bit 0x20 marks a non-empty grasp string and 0x10 an empty one; only 0x20 lets the
            // next statement call Integer.parseInt. Example: grasp "60" sets 0x20 and parses to
            // 60, so the bar shows 60; an empty grasp sets 0x10 and the bar gets 0. A non-empty
            // grasp that is not a decimal int makes parseInt throw NumberFormatException out of
            // executeBindings.
            if ((dirtyFlags & 0x3L) != 0) {
                if (reviewProgressNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // read Integer.parseInt(review.progress)
        int reviewParsedProgress = (dirtyFlags & 0x20L) != 0 ? java.lang.Integer.parseInt(review1Int0) : 0;
        // The parsed value is used only for a non-empty grasp. A pass with neither 0x1 nor 0x2
        // keeps the default 0 but writes no views either.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !FZUtils.isEmpty(review.progress) ? Integer.parseInt(review.progress) : 0
            review1Int00 = reviewProgressNotEmpty ? reviewParsedProgress : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are written together. Edits inside the same ReviewComplete object show
            // only after setReview or invalidateAll, since no fields are observed.
            this.progressBar.setProgress(review1Int00);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, reviewHiddenText);
            this.wordText.setVisibility(reviewIsHiddenTextInt0Int0);
            this.meaningText.setVisibility(reviewIsHiddenTextInt80);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capsuleText, reviewTranslation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, reviewPhonetic);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing here to react to.
        return false;
    }

}
