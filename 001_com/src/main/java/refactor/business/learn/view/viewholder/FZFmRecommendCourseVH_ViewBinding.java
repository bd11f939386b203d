/*
 * Connects FZFmRecommendCourseVH to its row view. The constructor looks up each annotated view by
 * id in source and stores it in the holder. unbind nulls those fields so the holder no longer
 * keeps the row's views. This row has no click handlers, so nothing else needs detaching.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmRecommendCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFmRecommendCourseVH target;

    public FZFmRecommendCourseVH_ViewBinding(FZFmRecommendCourseVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // given class.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
        target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
        // The divider is only needed as a plain View, so no type check is made.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmRecommendCourseVH target = this.target;
        // A second call to unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mRbStar = null;
        target.mTvEvaluateCount = null;
        target.mTvBuyCount = null;
        target.mViewLine = null;
        target.mTvViews = null;
    }
}
