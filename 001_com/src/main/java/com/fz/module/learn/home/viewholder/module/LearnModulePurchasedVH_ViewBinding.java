/*
 * Connects a LearnModulePurchasedVH to its layout. The constructor looks up the cover, count text
 * and cover container in the source view and assigns them to the holder's fields, and it fails if
 * a required view is missing or of the wrong type. The cover also gets a click listener that
 * forwards taps to onViewClicked. The binding keeps the target and the cover view so that unbind
 * can clear the holder's fields and remove that listener.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModulePurchasedVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnModulePurchasedVH target;

    private View coverView;

    public LearnModulePurchasedVH_ViewBinding(final LearnModulePurchasedVH target, View source) {
        this.target = target;

        // The description string names the field and method bound here, for use in the error
        // raised if the view is missing.
        View cover = Utils.findRequiredView(source, R.id.img_purchased_cover, "field 'mImgPurchasedCover' and method 'onViewClicked'");
        target.mImgPurchasedCover = Utils.castView(cover, R.id.img_purchased_cover, "field 'mImgPurchasedCover'", ImageView.class);
        this.coverView = cover;
        // DebouncingOnClickListener drops quick repeat taps before doClick is reached.
        cover.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 7064, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvLearningCount = Utils.findRequiredViewAsType(source, R.id.tv_learning_count, "field 'mTvLearningCount'", TextView.class);
        target.mLayoutCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mLayoutCover'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 7063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnModulePurchasedVH target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // again.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgPurchasedCover = null;
        target.mTvLearningCount = null;
        target.mLayoutCover = null;
        // The listener is removed so that the view no longer refers to the holder through it.
        coverView.setOnClickListener(null);
        coverView = null;
    }
}
