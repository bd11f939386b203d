/*
 * Checks the drag-to-sort exercise layout and exposes its parts, including a nested binding for an
 * included bottom card. bind looks up seven ids in order and throws a NullPointerException naming
 * the first one missing. The bottom card is bound immediately through its own binding class, so an
 * error inside the card comes up before the outer checks continue. The content LinearLayout and
 * the root must exist but are not stored.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public final class ModuleLightlessonExerciseSortBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nested binding built from the bottom-card view; that card's child views are reached through
     * this field rather than directly.
     */
    public final ModuleLightlessonIncludeBottomCardViewBinding bottomCardView;

    public final CardView cardDrag;

    public final GifImageView imgGuideSort;

    public final RecyclerView rvSentence;

    public final TextView tvDragSentence;

    public final TextView tvSortComplete;

    /**
     * root and layoutContent are accepted but not stored, so this binding offers no getRoot.
     */
    private ModuleLightlessonExerciseSortBinding(ConstraintLayout root,
            ModuleLightlessonIncludeBottomCardViewBinding bottomCardView, CardView cardDrag, GifImageView imgGuideSort,
            LinearLayout layoutContent, RecyclerView rvSentence, TextView tvDragSentence, TextView tvSortComplete) {
        this.bottomCardView = bottomCardView;
        this.cardDrag = cardDrag;
        this.imgGuideSort = imgGuideSort;
        this.rvSentence = rvSentence;
        this.tvDragSentence = tvDragSentence;
        this.tvSortComplete = tvSortComplete;
    }

    public static ModuleLightlessonExerciseSortBinding bind(View root) {
        // Patch hook: when PatchProxy reports bind as supported, its result is returned and
        // neither the outer nor the nested lookups run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 8128, new Class[]{View.class}, ModuleLightlessonExerciseSortBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonExerciseSortBinding) proxyResult.result;
        }
        String missingId;
        missingId: {
            View bottomCardView = root.findViewById(R.id.bottom_card_view);
            // Declared without a value. Java accepts its use in the constructor call only because
            // the null branch always breaks out of the block.
            ModuleLightlessonIncludeBottomCardViewBinding bottomCardViewBinding;
            if (bottomCardView == null) {
                missingId = "bottomCardView";
                break missingId;
            } else {
                // Any exception thrown by the nested bind propagates unchanged, before cardDrag is
                // even looked up.
                bottomCardViewBinding = ModuleLightlessonIncludeBottomCardViewBinding.bind(bottomCardView);
            }
            CardView cardDrag = root.findViewById(R.id.card_drag);
            if (cardDrag == null) {
                missingId = "cardDrag";
                break missingId;
            }
            GifImageView imgGuideSort = root.findViewById(R.id.img_guide_sort);
            if (imgGuideSort == null) {
                missingId = "imgGuideSort";
                break missingId;
            }
            // Checked for presence only; the constructor drops it.
            LinearLayout layoutContent = root.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                missingId = "layoutContent";
                break missingId;
            }
            RecyclerView rvSentence = root.findViewById(R.id.rv_sentence);
            if (rvSentence == null) {
                missingId = "rvSentence";
                break missingId;
            }
            TextView tvDragSentence = root.findViewById(R.id.tv_drag_sentence);
            if (tvDragSentence == null) {
                missingId = "tvDragSentence";
                break missingId;
            }
            TextView tvSortComplete = root.findViewById(R.id.tv_sort_complete);
            if (tvSortComplete == null) {
                missingId = "tvSortComplete";
                break missingId;
            }
            // The cast requires the passed view to be a ConstraintLayout and runs only after all
            // seven lookups have passed.
            return new ModuleLightlessonExerciseSortBinding((ConstraintLayout) root,
                    bottomCardViewBinding, cardDrag, imgGuideSort, layoutContent, rvSentence, tvDragSentence, tvSortComplete);
        }
        // Example: with card_drag absent, the bottom card binds successfully and the message ends
        // in cardDrag.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
