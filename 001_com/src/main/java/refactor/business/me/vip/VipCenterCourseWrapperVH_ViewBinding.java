/*
 * Binds and releases the seven views of VipCenterCourseWrapperVH. The constructor finds each view
 * by id in source and stores it on the holder. unbind nulls those fields and the stored holder, so
 * it can succeed only once.
 */
package refactor.business.me.vip;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterCourseWrapperVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipCenterCourseWrapperVH target;

    public VipCenterCourseWrapperVH_ViewBinding(VipCenterCourseWrapperVH target, View source) {
        this.target = target;

        // view_line is fetched with findRequiredView and no class check because its field is a
        // plain View; the other six views are checked against their declared classes. A missing id
        // throws, naming the quoted field.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'mRvCourse'", RecyclerView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh_content, "field 'mTvRefresh'", TextView.class);
        target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // If PatchProxy takes the call, no fields are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VipCenterCourseWrapperVH target = this.target;
        // The throw marks a repeated unbind; clearing this.target before the fields is what makes
        // the next call reach it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewLine = null;
        target.mTvTitle = null;
        target.mRvCourse = null;
        target.mLayoutMore = null;
        target.mTvRefresh = null;
        target.mPbRefresh = null;
        target.mLayoutRefresh = null;
    }
}
