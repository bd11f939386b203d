/*
 * Binds WarmUpEndActivity's eight views for ButterKnife: the constructor finds each one by id
 * inside the given root and stores it on the activity, and unbind releases them once.
 */
package refactor.business.learnPlan.learnPlanTest.warmUp;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WarmUpEndActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WarmUpEndActivity target;

    public WarmUpEndActivity_ViewBinding(WarmUpEndActivity warmUpEndActivity, View view) {
        this.target = warmUpEndActivity;
        // Each lookup throws if the id is absent from the layout or names a view of another type,
        // so the layout set in onCreate must contain all eight ids with matching classes; the
        // quoted field name appears in that error.
        warmUpEndActivity.mImgBgCountDown = Utils.findRequiredViewAsType(view, R.id.img_bg_count_down, "field 'mImgBgCountDown'", ImageView.class);
        warmUpEndActivity.mTvCountDown = Utils.findRequiredViewAsType(view, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        warmUpEndActivity.mLayoutCountDown = Utils.findRequiredViewAsType(view, R.id.layout_count_down, "field 'mLayoutCountDown'", LinearLayout.class);
        warmUpEndActivity.mTvWarmUpEnd = Utils.findRequiredViewAsType(view, R.id.tv_warm_up_end, "field 'mTvWarmUpEnd'", TextView.class);
        warmUpEndActivity.mTvWarmUpDescA = Utils.findRequiredViewAsType(view, R.id.tv_warm_up_desc_a, "field 'mTvWarmUpDescA'", TextView.class);
        warmUpEndActivity.mTvWarmUpDescB = Utils.findRequiredViewAsType(view, R.id.tv_warm_up_desc_b, "field 'mTvWarmUpDescB'", TextView.class);
        warmUpEndActivity.mTvStart = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
        warmUpEndActivity.mImgTestBg = Utils.findRequiredViewAsType(view, R.id.img_test_bg, "field 'mImgTestBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WarmUpEndActivity warmUpEndActivity = this.target;
        // target is cleared on the first unbind, so a second call throws instead of repeating the
        // work.
        if (warmUpEndActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the activity's references to the view tree; after this,
        // startTest would throw a NullPointerException at its first setVisibility call.
        warmUpEndActivity.mImgBgCountDown = null;
        warmUpEndActivity.mTvCountDown = null;
        warmUpEndActivity.mLayoutCountDown = null;
        warmUpEndActivity.mTvWarmUpEnd = null;
        warmUpEndActivity.mTvWarmUpDescA = null;
        warmUpEndActivity.mTvWarmUpDescB = null;
        warmUpEndActivity.mTvStart = null;
        warmUpEndActivity.mImgTestBg = null;
    }
}
