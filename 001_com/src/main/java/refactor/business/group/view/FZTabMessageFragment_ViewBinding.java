/*
 * Binds FZTabMessageFragment's tab layout, pager and create-group text view, and wires the text
 * view's clicks to onViewClicked, as ButterKnife generates bindings. The create-group view serves
 * as both a field and a click source, so it is looked up once and then cast. unbind clears these
 * in turn and may run only once; the fragment calls it from onDestroyView.
 */
package refactor.business.group.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabMessageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabMessageFragment target;
    private View createGroupView;

    public FZTabMessageFragment_ViewBinding(final FZTabMessageFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // One lookup serves both the field and the click method, hence the combined description in
        // the error message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_create_group, "field 'mTvCreateGroup' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view with this id is not a TextView.
        target.mTvCreateGroup = Utils.castView(view, R.id.tv_create_group, "field 'mTvCreateGroup'", TextView.class);
        this.createGroupView = view;
        // The listener is debounced, so repeat taps in the same main-loop pass reach onViewClicked
        // only once and start the create screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 32772, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabMessageFragment target = this.target;
        // A second unbind finds target null and throws, so the fragment must pair each bind with
        // exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mTvCreateGroup = null;
            // Detaching the listener releases the fragment reference that the view held through
            // the anonymous class.
            this.createGroupView.setOnClickListener(null);
            this.createGroupView = null;
        }
    }
}
