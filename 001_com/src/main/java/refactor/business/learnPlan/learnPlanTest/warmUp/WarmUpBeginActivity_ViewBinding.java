/*
 * Binds WarmUpBeginActivity's five views for ButterKnife: the constructor looks each one up by id
 * in the given root view and assigns it to the matching activity field, and unbind clears them
 * again.
 */
package refactor.business.learnPlan.learnPlanTest.warmUp;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WarmUpBeginActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WarmUpBeginActivity target;

    public WarmUpBeginActivity_ViewBinding(WarmUpBeginActivity warmUpBeginActivity, View view) {
        this.target = warmUpBeginActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name is used in that error message.
        warmUpBeginActivity.mImgClose = Utils.findRequiredViewAsType(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        warmUpBeginActivity.mTvWarmUpTitle = Utils.findRequiredViewAsType(view, R.id.tv_warm_up_title, "field 'mTvWarmUpTitle'", TextView.class);
        warmUpBeginActivity.mTvWarmUpDescription = Utils.findRequiredViewAsType(view, R.id.tv_warm_up_description, "field 'mTvWarmUpDescription'", TextView.class);
        warmUpBeginActivity.mTvWarmUp = Utils.findRequiredViewAsType(view, R.id.tv_warm_up, "field 'mTvWarmUp'", TextView.class);
        warmUpBeginActivity.mLayoutRoot = Utils.findRequiredViewAsType(view, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WarmUpBeginActivity warmUpBeginActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (warmUpBeginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target and every field releases the views, so the activity no longer holds them
        // after unbinding.
        this.target = null;
        warmUpBeginActivity.mImgClose = null;
        warmUpBeginActivity.mTvWarmUpTitle = null;
        warmUpBeginActivity.mTvWarmUpDescription = null;
        warmUpBeginActivity.mTvWarmUp = null;
        warmUpBeginActivity.mLayoutRoot = null;
    }
}
