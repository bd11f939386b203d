/*
 * Connects the fifteen view fields of FZRecommendFollowVH to the views of an inflated row and
 * releases them again. The constructor finds each id in source and stores the result straight into
 * the holder's package-visible fields. unbind checks that it has not already run, drops the
 * target, and then nulls the same fields.
 */
package refactor.business.login.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class FZRecommendFollowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder until unbind sets it to null. The null value is what marks the binding as
     * already cleared.
     */
    private FZRecommendFollowVH target;

    public FZRecommendFollowVH_ViewBinding(FZRecommendFollowVH target, View source) {
        this.target = target;

        target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.userHeadIcon, "field 'userHeadIcon'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        // The userName view in the layout must be a GifTextView; a plain TextView fails this typed
        // lookup.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", GifTextView.class);
        target.tvDubCount = Utils.findRequiredViewAsType(source, R.id.tv_DubCount, "field 'tvDubCount'", TextView.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_FansCount, "field 'tvFansCount'", TextView.class);
        target.followView = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followView'", ImageView.class);
        // firstline, secondline and imgIcon are bound even though bindFriend never uses them.
        // Removing them from the layout still breaks these required lookups.
        target.firstline = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'firstline'", LinearLayout.class);
        target.secondline = Utils.findRequiredViewAsType(source, R.id.secondline, "field 'secondline'", LinearLayout.class);
        // viewLine is only used as a View, so it is looked up without a type check and any view
        // class works for that id.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.recommendFollow = Utils.findRequiredViewAsType(source, R.id.recommend_follow, "field 'recommendFollow'", LinearLayout.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_talent = Utils.findRequiredViewAsType(source, R.id.tv_talent, "field 'tv_talent'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_good_teacher = Utils.findRequiredViewAsType(source, R.id.tv_good_teacher, "field 'tv_good_teacher'", TextView.class);
        target.mark_big_v = Utils.findRequiredViewAsType(source, R.id.mark_big_v, "field 'mark_big_v'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When a patch takes over, unbind returns early and target and every field stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRecommendFollowVH target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fields in the same order the constructor set them, so the two lists are easy
        // to keep matched when a view is added or removed.
        target.userHeadIcon = null;
        target.imgIcon = null;
        target.userName = null;
        target.tvDubCount = null;
        target.tvFansCount = null;
        target.followView = null;
        target.firstline = null;
        target.secondline = null;
        target.viewLine = null;
        target.recommendFollow = null;
        target.tv_area = null;
        target.tv_talent = null;
        target.tv_tag = null;
        target.tv_good_teacher = null;
        target.mark_big_v = null;
    }
}
