/*
 * Binds the poster fragment's views for ButterKnife. The constructor finds each view by id inside
 * the inflated source view and stores it straight into the matching field of the fragment. unbind
 * reverses this by nulling every one of those fields and dropping the fragment reference. Call the
 * constructor once per inflated layout, and call unbind once when that layout is torn down.
 */
package com.fz.module.maincourse.coursePoster;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCoursePosterFragment_ViewBinding implements Unbinder {
    /**
     * Robust redirect hook. When a patch is loaded for this class, PatchProxy uses this field to
     * run the patched method body in place of the one below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainCoursePosterFragment target;

    public MainCoursePosterFragment_ViewBinding(MainCoursePosterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // instance of the given class. The quoted field text only names the field in that error
        // message.
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", RelativeLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
        target.tvStudyMincount = Utils.findRequiredViewAsType(source, R.id.tv_study_min_count, "field 'tvStudyMincount'", TextView.class);
        target.tvStudyDaycount = Utils.findRequiredViewAsType(source, R.id.tv_study_day_count, "field 'tvStudyDaycount'", TextView.class);
        target.tvStudyTimecount = Utils.findRequiredViewAsType(source, R.id.tv_study_time_count, "field 'tvStudyTimecount'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.tvPlaybillEn = Utils.findRequiredViewAsType(source, R.id.tv_playbill_en, "field 'tvPlaybillEn'", TextView.class);
        target.tvPlaybillCn = Utils.findRequiredViewAsType(source, R.id.tv_playbill_cn, "field 'tvPlaybillCn'", TextView.class);
        target.imgPosterCover = Utils.findRequiredViewAsType(source, R.id.posterCover, "field 'imgPosterCover'", ImageView.class);
        target.shareCircle = Utils.findRequiredViewAsType(source, R.id.shareCircle, "field 'shareCircle'", TextView.class);
        target.shareWechat = Utils.findRequiredViewAsType(source, R.id.shareWechat, "field 'shareWechat'", TextView.class);
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
        // Bound as a plain View with findRequiredView, so there is no type check, only the
        // presence check.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    }

    @Override
    public void unbind() {
        // If a Robust patch supports this method, the patched code has already run and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCoursePosterFragment target = this.target;
        // Taking and clearing target before nulling the fields makes a second unbind throw instead
        // of running again. After unbind, the fragment's view fields are null, so nothing may
        // touch them until the fragment is bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTop = null;
        target.imgCode = null;
        target.layoutPic = null;
        target.layoutRoot = null;
        target.tvAccuracyRate = null;
        target.tvStudyMincount = null;
        target.tvStudyDaycount = null;
        target.tvStudyTimecount = null;
        target.tvDesc = null;
        target.tvNickName = null;
        target.imgAvatar = null;
        target.tvPlaybillEn = null;
        target.tvPlaybillCn = null;
        target.imgPosterCover = null;
        target.shareCircle = null;
        target.shareWechat = null;
        target.totalCount = null;
        target.mLayoutContent = null;
    }
}
