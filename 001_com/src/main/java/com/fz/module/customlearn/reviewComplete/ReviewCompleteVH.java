/*
 * Row holder for the review-complete list, using the module_customlearn_item_review_complete
 * layout. initView binds the row's layout and applies a two-color gradient to the word text once
 * per holder. bindData casts the item to ReviewComplete and passes it to data binding through
 * bindItem. Each method first checks PatchProxy and skips its body when a patch handles the call.
 */
package com.fz.module.customlearn.reviewComplete;

import android.graphics.Color;
import android.view.View;

import com.fz.lib.ui.helper.GradientSpan;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemReviewCompleteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReviewCompleteVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView, which must run before any bind call uses it.
     */
    private ModuleCustomlearnItemReviewCompleteBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_review_complete;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 3715, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemReviewCompleteBinding.bind(itemView);
        // Built and applied once when the holder is created, not on each bind, so recycled rows
        // keep the gradient.
        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setTextView(binding.wordText);
        builder.setStartColor(Color.parseColor("#2CD3D7"));
        builder.setEndColor(Color.parseColor("#2ACF6F"));
        builder.setHideStroke(true);
        GradientSpan gradientSpan = builder.build();
        gradientSpan.apply();
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3717, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must supply ReviewComplete items; anything else throws ClassCastException.
        bindItem(((ReviewComplete) item), position);
    }

    public void bindItem(ReviewComplete item, int position) {

        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3716, new Class[]{ReviewComplete.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setReview(item);
        // Applies the bound values right away instead of on the next frame, so the row is measured
        // with its new text.
        binding.executePendingBindings();
    }
}
