/*
 * Connects FZGuideActivity's view fields and click handling to an inflated view tree, and undoes
 * this in unbind. The constructor finds each required view by id and stores it in the activity's
 * package-visible fields. It also attaches debouncing click listeners to the skip and enter views,
 * and these forward to target.onClick. Those two views are kept here as well, so unbind can detach
 * their listeners; unbind clears the target and every bound field, and it may run only once.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private FZGuideActivity target;

    private View tvPassView;
    private View tvEnterView;

    public FZGuideActivity_ViewBinding(FZGuideActivity target, View source) {
        this.target = target;


        // If the id is missing or the view has the wrong type, the lookup throws an exception
        // whose message includes the quoted field description.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        // One lookup serves both the field and the click listener, so the error text names both.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'onClick'");
        target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
        tvPassView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
        // main screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 35173, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onClick'");
        target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
        tvEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 35174, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mImgPoint1 = Utils.findRequiredViewAsType(source, R.id.img_point_1, "field 'mImgPoint1'", ImageView.class);
        target.mImgPoint2 = Utils.findRequiredViewAsType(source, R.id.img_point_2, "field 'mImgPoint2'", ImageView.class);
        target.mImgPoint3 = Utils.findRequiredViewAsType(source, R.id.img_point_3, "field 'mImgPoint3'", ImageView.class);
        target.mImgPoint4 = Utils.findRequiredViewAsType(source, R.id.img_point_4, "field 'mImgPoint4'", ImageView.class);
        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGuideActivity target = this.target;
        // Calling unbind a second time throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTvPass = null;
        target.mTvEnter = null;
        target.mImgPoint1 = null;
        target.mImgPoint2 = null;
        target.mImgPoint3 = null;
        target.mImgPoint4 = null;
        target.mLayoutPoint = null;

        // Clearing the listeners stops the views from keeping the anonymous listeners, which refer
        // to target, alive.
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
