/*
 * Binds FZContestRuleActivity's views from an inflated root and wires its four rule rows to the
 * activity's onClick. Each row is looked up as required, cast to ViewGroup and stored both on the
 * activity and here, then given a debouncing listener that forwards to the activity. The key text
 * and image for each row are bound the same way. unbind nulls the activity fields, detaches the
 * listeners and may run only once.
 */
package refactor.business.contest.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestRuleActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These row references are kept so unbind can detach their click listeners.
     */
    private View hotLayoutView;
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private FZContestRuleActivity target;
    private View zanLayoutView;
    private View shareLayoutView;
    private View scoreLayoutView;

    /**
     * Every lookup is required, so a layout missing any of these IDs throws, and the quoted
     * description names the field that failed.
     */
    public FZContestRuleActivity_ViewBinding(FZContestRuleActivity fZContestRuleActivity, View view) {
        this.target = fZContestRuleActivity;
        View hotLayout = Utils.findRequiredView(view, 2131299035, "field 'mLayoutHot' and method 'onClick'");
        fZContestRuleActivity.mLayoutHot = Utils.castView(hotLayout, 2131299035, "field 'mLayoutHot'", ViewGroup.class);
        this.hotLayoutView = hotLayout;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap does not run onClick twice.
        hotLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29780, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the clicked view itself, so onClick can tell the rows apart by its ID.
                fZContestRuleActivity.onClick(view2);
            }
        });
        fZContestRuleActivity.mTvHotKey = Utils.findRequiredViewAsType(view, 2131299108, "field 'mTvHotKey'", TextView.class);
        fZContestRuleActivity.mImageHot = Utils.findRequiredViewAsType(view, 2131298981, "field 'mImageHot'", ImageView.class);
        View zanLayout = Utils.findRequiredView(view, 2131299061, "field 'mLayoutZan' and method 'onClick'");
        fZContestRuleActivity.mLayoutZan = Utils.castView(zanLayout, 2131299061, "field 'mLayoutZan'", ViewGroup.class);
        this.zanLayoutView = zanLayout;
        zanLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29781, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZContestRuleActivity.onClick(view2);
            }
        });
        fZContestRuleActivity.mTvZanKey = Utils.findRequiredViewAsType(view, 2131299177, "field 'mTvZanKey'", TextView.class);
        fZContestRuleActivity.mImageZan = Utils.findRequiredViewAsType(view, 2131299009, "field 'mImageZan'", ImageView.class);
        View shareLayout = Utils.findRequiredView(view, 2131299051, "field 'mLayoutShare' and method 'onClick'");
        fZContestRuleActivity.mLayoutShare = Utils.castView(shareLayout, 2131299051, "field 'mLayoutShare'", ViewGroup.class);
        this.shareLayoutView = shareLayout;
        shareLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29782, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZContestRuleActivity.onClick(view2);
            }
        });
        fZContestRuleActivity.mTvShareKey = Utils.findRequiredViewAsType(view, 2131299142, "field 'mTvShareKey'", TextView.class);
        fZContestRuleActivity.mImageShare = Utils.findRequiredViewAsType(view, 2131299003, "field 'mImageShare'", ImageView.class);
        View scoreLayout = Utils.findRequiredView(view, 2131299049, "field 'mLayoutScore' and method 'onClick'");
        fZContestRuleActivity.mLayoutScore = Utils.castView(scoreLayout, 2131299049, "field 'mLayoutScore'", ViewGroup.class);
        this.scoreLayoutView = scoreLayout;
        scoreLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29783, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZContestRuleActivity.onClick(view2);
            }
        });
        fZContestRuleActivity.mTvScoreKey = Utils.findRequiredViewAsType(view, 2131299136, "field 'mTvScoreKey'", TextView.class);
        fZContestRuleActivity.mImageScore = Utils.findRequiredViewAsType(view, 2131299002, "field 'mImageScore'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZContestRuleActivity fZContestRuleActivity = this.target;
        if (fZContestRuleActivity != null) {
            this.target = null;
            fZContestRuleActivity.mLayoutHot = null;
            fZContestRuleActivity.mTvHotKey = null;
            fZContestRuleActivity.mImageHot = null;
            fZContestRuleActivity.mLayoutZan = null;
            fZContestRuleActivity.mTvZanKey = null;
            fZContestRuleActivity.mImageZan = null;
            fZContestRuleActivity.mLayoutShare = null;
            fZContestRuleActivity.mTvShareKey = null;
            fZContestRuleActivity.mImageShare = null;
            fZContestRuleActivity.mLayoutScore = null;
            fZContestRuleActivity.mTvScoreKey = null;
            fZContestRuleActivity.mImageScore = null;
            // Removing the listeners stops the views from holding the activity through the
            // anonymous classes, which capture it.
            this.hotLayoutView.setOnClickListener(null);
            this.hotLayoutView = null;
            this.zanLayoutView.setOnClickListener(null);
            this.zanLayoutView = null;
            this.shareLayoutView.setOnClickListener(null);
            this.shareLayoutView = null;
            this.scoreLayoutView.setOnClickListener(null);
            this.scoreLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
