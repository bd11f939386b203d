/*
 * Connects FZShowDubHeaderVH's annotated fields and click handler to a view tree. The constructor
 * looks up each required view by id in source, casts it, and assigns it to the target. It attaches
 * debouncing listeners to the description arrow and to the numerically identified view, and both
 * forward to target.onClick. unbind nulls every assigned field, detaches both listeners and drops
 * the target; a second unbind throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private FZShowDubHeaderVH target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View descArrowView;
    private View groupEntryView;

    public FZShowDubHeaderVH_ViewBinding(final FZShowDubHeaderVH target, View source) {
        this.target = target;

        // Each description string names the field in the error ButterKnife raises when the view is
        // missing or has the wrong type.
        target.mTextCooperation = Utils.findRequiredViewAsType(source, R.id.text_cooperation, "field 'mTextCooperation'", TextView.class);
        target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
        target.mLayoutNature = Utils.findRequiredViewAsType(source, R.id.layout_nature, "field 'mLayoutNature'", LinearLayout.class);
        target.mLayoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'mLayoutDesc'", LinearLayout.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        // Looked up untyped first, so the same View can be cast for the field and also receive the
        // listener.
        descArrowView = Utils.findRequiredView(source, R.id.img_desc_arrow, "field 'mImgDescArrow' and method 'onClick'");
        target.mImgDescArrow = Utils.castView(descArrowView, R.id.img_desc_arrow, "field 'mImgDescArrow'", ImageView.class);
        // ButterKnife's debouncing listener drops further clicks from any of its instances until a
        // posted reset runs on the main thread, so a double tap does not toggle the description
        // twice.
        descArrowView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32002, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target.onClick switches on the view id, so both listeners can share it.
                target.onClick(v);
            }
        });
        target.mLayoutDubed = Utils.findRequiredViewAsType(source, R.id.layout_dubed, "field 'mLayoutDubed'", LinearLayout.class);
        target.mLayoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'mLayoutUser'", LinearLayout.class);
        target.mLayoutRole = Utils.findRequiredViewAsType(source, R.id.layout_role, "field 'mLayoutRole'", LinearLayout.class);
        target.mLayoutRoleDubed = Utils.findRequiredViewAsType(source, R.id.layout_role_dubed, "field 'mLayoutRoleDubed'", LinearLayout.class);
        target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", LinearLayout.class);
        target.mLayoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'mLayoutReport'", LinearLayout.class);
        target.mTextTotalComments = Utils.findRequiredViewAsType(source, R.id.text_total_comments, "field 'mTextTotalComments'", TextView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvVipCourse = Utils.findRequiredViewAsType(source,R.id.tv_vip_course,"field 'mTvVipCourse'",TextView.class);
        target.mLayoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment'");
        target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);

        // Bound only for its click handler; no field receives this view.
        groupEntryView = Utils.findRequiredView(source, 2131296504, "method 'onClick'");
        groupEntryView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32003, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32001, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZShowDubHeaderVH target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind fails fast at the check above.
        this.target = null;

        target.mTextCooperation = null;
        target.mTextScore = null;
        target.mLayoutNature = null;
        target.mLayoutDesc = null;
        target.mTextDesc = null;
        target.mImgDescArrow = null;
        target.mLayoutDubed = null;
        target.mLayoutUser = null;
        target.mLayoutRole = null;
        target.mLayoutRoleDubed = null;
        target.mLayoutAd = null;
        target.mLayoutReport = null;
        target.mTextTotalComments = null;
        target.mTvCourseTitle = null;
        target.mTvVipCourse = null;
        target.mLayoutComment = null;
        target.mImgBanner = null;

        // The anonymous listeners capture target, so they are detached to stop the views from
        // keeping the holder reachable.
        descArrowView.setOnClickListener(null);
        descArrowView = null;
        groupEntryView.setOnClickListener(null);
        groupEntryView = null;
    }
}
