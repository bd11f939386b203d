/*
 * ButterKnife binding for PurchasedCourseFragment. The constructor looks up the title text, tab
 * layout, view pager and root layout in the fragment's view and routes clicks on the back image to
 * onViewClicked; unbind undoes all of it. clickView is kept so that unbind can remove the listener
 * from the same view.
 */
package refactor.business.me.purchasedCourse;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PurchasedCourseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PurchasedCourseFragment target;
    private View clickView;

    public PurchasedCourseFragment_ViewBinding(final PurchasedCourseFragment target, View view) {
        this.target = target;
        target.mTvPurchasedTitle = Utils.findRequiredViewAsType(view, R.id.tv_purchased_title, "field 'mTvPurchasedTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(view, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        // The message names a method and not a field, because this view is only looked up to
        // receive a click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.image_back, "method 'onViewClicked'");
        this.clickView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread has posted its
        // reset, so a fast double tap calls onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41310, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PurchasedCourseFragment target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mTvPurchasedTitle = null;
            target2.mTabLayout = null;
            target2.mViewPager = null;
            target2.mLayoutRoot = null;
            // Removing the listener releases the anonymous class, which captures target; otherwise
            // the view would keep the fragment reachable after unbind.
            this.clickView.setOnClickListener((View.OnClickListener) null);
            this.clickView = null;
            return;
        }
        // Reached only when unbind is called twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
