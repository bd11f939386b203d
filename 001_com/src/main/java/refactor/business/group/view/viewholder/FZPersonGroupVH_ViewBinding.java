/*
 * Binds and releases the six view fields of a FZPersonGroupVH for ButterKnife. The constructor
 * must run before bindData uses the fields, and unbind undoes it once.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonGroupVH target;

    public FZPersonGroupVH_ViewBinding(FZPersonGroupVH target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this lookup throw, with the field named in the
        // message. The divider below is fetched as a plain View without a type check.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mTvWeekLiveness = Utils.findRequiredViewAsType(source, R.id.tv_week_liveness, "field 'mTvWeekLiveness'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPersonGroupVH target = this.target;
        // Because target is cleared first, any later unbind call throws here. The fields are then
        // nulled so the holder no longer references the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHead = null;
        target.mTvName = null;
        target.mTvIntroduce = null;
        target.mTvLimit = null;
        target.mTvWeekLiveness = null;
        target.mViewLine = null;
    }
}
