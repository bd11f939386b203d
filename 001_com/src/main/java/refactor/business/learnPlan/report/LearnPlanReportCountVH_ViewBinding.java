/*
 * Binds the views of a report count view holder from a source view and clears them again. The
 * constructor looks up each required view by id, casts it to its expected type and stores it in
 * the target's fields. A missing id fails with the quoted field name. Both image views send their
 * clicks through debounced listeners to the target's single onViewClicked handler, so that handler
 * must tell them apart by the view passed in. unbind undoes all of this and may run only once per
 * binding.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportCountVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private LearnPlanReportCountVH target;
    /**
     * Kept so unbind can detach the listener set on this view.
     */
    private View viewSeeUnKnowWord;
    private View viewOpenVip;

    public LearnPlanReportCountVH_ViewBinding(final LearnPlanReportCountVH target, View source) {
        this.target = target;
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_see_unknow_word, "field 'mImgSeeUnKnowWord' and method 'onViewClicked'");
        target.mImgSeeUnKnowWord = Utils.castView(view, R.id.img_see_unknow_word, "field 'mImgSeeUnKnowWord'", ImageView.class);
        this.viewSeeUnKnowWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // When PatchProxy reports the call as supported, the forward below is skipped and
                // the click goes no further here.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34773, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open_vip, "field 'mImgOpenVip' and method 'onViewClicked'");
        target.mImgOpenVip = Utils.castView(view, R.id.img_open_vip, "field 'mImgOpenVip'", ImageView.class);
        this.viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34774, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, none of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanReportCountVH target = this.target;
        if (target != null) {
            // Clearing the reference before anything else makes a second unbind reach the
            // exception below.
            this.target = null;
            target.mTvTitle = null;
            target.mTvCount = null;
            target.mTvUnit = null;
            target.mImgSeeUnKnowWord = null;
            target.mImgOpenVip = null;
            // Removing the listener drops the target that the anonymous listener captured.
            this.viewSeeUnKnowWord.setOnClickListener(null);
            this.viewSeeUnKnowWord = null;
            this.viewOpenVip.setOnClickListener(null);
            this.viewOpenVip = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
