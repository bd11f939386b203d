/*
 * Connects each view field of an FZTaskItemVH to the view with the matching id under a source
 * view, and later disconnects them. The constructor does every lookup at once. unbind clears the
 * same fields, so the holder no longer points at those views. unbind succeeds only once per
 * binding object.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskItemVH_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which marks this binding as cleared.
     */
    private FZTaskItemVH target;

    public FZTaskItemVH_ViewBinding(FZTaskItemVH target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is not found under source, using the quoted
        // field name in its message. Plain View fields skip the cast, while findRequiredViewAsType
        // also casts to the given class, so a layout that lacks one of these ids fails here rather
        // than later in bindData.
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mImgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'mImgEnd'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircularSeekBar.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.mImgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'mImgYes'", ImageView.class);
        target.mLayoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'mLayoutCardInfo'", LinearLayout.class);
        target.mTvHasReport = Utils.findRequiredViewAsType(source, R.id.tv_has_report, "field 'mTvHasReport'", TextView.class);
    }

    @Override
    public void unbind() {
        FZTaskItemVH target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the view fields, so the check above catches any repeat call.
        this.target = null;

        target.mViewSpace = null;
        target.mTvTime = null;
        target.mLayoutTime = null;
        target.mViewLine = null;
        target.mImgCover = null;
        target.mImgEnd = null;
        target.mTvName = null;
        target.mTvCount = null;
        target.mTvEndTime = null;
        target.mTvProgress = null;
        target.mCircleProgress = null;
        target.mLayoutTitle = null;
        target.mLayoutInfo = null;
        target.mImgYes = null;
        target.mLayoutCardInfo = null;
        target.mTvHasReport = null;
    }
}
