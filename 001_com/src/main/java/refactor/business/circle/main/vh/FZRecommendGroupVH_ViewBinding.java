/*
 * Binds the recommended-group view holder to its layout. The constructor looks up each required
 * view in source, stores it in the holder's fields, and puts debounced click listeners on
 * layout_join and bar; both listeners forward to the holder's onClick. unbind should be called
 * once after construction: it clears the holder's view fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRecommendGroupVH_ViewBinding implements Unbinder {
    /**
     * Robust hot-patch hook shared by the methods of this class; each method first offers its call
     * to PatchProxy and returns early when a patch has handled it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRecommendGroupVH target;
    /**
     * Kept so that unbind can remove the click listener from layout_join; view2131298979 does the
     * same for bar.
     */
    private View view2131299037;
    private View view2131298979;

    public FZRecommendGroupVH_ViewBinding(final FZRecommendGroupVH target, View source) {
        this.target = target;

        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'mTvGroupDesc'", TextView.class);
        // layout_join is fetched as a plain View first because it is both the mLayoutJoin field
        // and a click source; castView then checks that it is a ViewGroup.
        view2131299037 = Utils.findRequiredView(source, R.id.layout_join, "field 'mLayoutJoin' and method 'onClick'");
        target.mLayoutJoin = Utils.castView(view2131299037, R.id.layout_join, "field 'mLayoutJoin'", ViewGroup.class);
        view2131299037.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28255, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mTvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'mTvCurNum'", TextView.class);
        // bar gets only a click listener and is stored in no holder field, so unbind detaches its
        // listener but has no field to clear for it.
        view2131298979 = Utils.findRequiredView(source, R.id.bar, "method 'onClick'");
        view2131298979.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28256, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying target and nulling the field before anything is cleared makes a repeated unbind
        // fail at once instead of clearing twice.
        FZRecommendGroupVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageIcon = null;
        target.mTvGroupName = null;
        target.mTvGroupDesc = null;
        target.mLayoutJoin = null;
        target.mTvCurNum = null;

        view2131299037.setOnClickListener(null);
        view2131299037 = null;
        view2131298979.setOnClickListener(null);
        view2131298979 = null;
    }
}
