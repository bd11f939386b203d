/*
 * Fills and clears the four view fields of FZOCourseAlbumVideoVH from a row's root view: position
 * text, VIP tip, course title and video container. Each lookup is required, so binding stops with
 * an exception at the first id that is missing or has the wrong type. unbind nulls all four and
 * can run only once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseAlbumVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZOCourseAlbumVideoVH target;

    public FZOCourseAlbumVideoVH_ViewBinding(FZOCourseAlbumVideoVH target, View view) {
        this.target = target;
        target.videoPosition = Utils.findRequiredViewAsType(view, R.id.video_position, "field 'videoPosition'", TextView.class);
        // img_vip_tip must be a TextView in the layout, matching the field type declared on the
        // holder.
        target.imgVipTip = Utils.findRequiredViewAsType(view, R.id.img_vip_tip, "field 'imgVipTip'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39714, new Class[0], Void.TYPE).isSupported) {
            FZOCourseAlbumVideoVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing this.target before the fields makes a second unbind hit the null check
            // above instead of clearing again.
            this.target = null;
            target.videoPosition = null;
            target.imgVipTip = null;
            target.tvCourseTitle = null;
            target.rlVideo = null;
        }
    }
}
