/*
 * Connects TitleSearchActivity to its layout. The constructor looks up the tab layout and pager by
 * id and assigns them to the activity's fields. It also routes taps on the search icon through a
 * debouncing listener to onViewClicked. unbind reverses this once, clearing the fields and the
 * click listener, and a second call throws IllegalStateException.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleSearchActivity activity;

    /**
     * The search icon view, kept so unbind can remove its click listener.
     */
    private View view;

    public TitleSearchActivity_ViewBinding(final TitleSearchActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has a different type.
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29092, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TitleSearchActivity activity = this.activity;
        // A null activity means unbind has already run.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.mTabLayout = null;
            activity.mViewPager = null;
            this.view.setOnClickListener(null);
            this.view = null;
        }
    }
}
