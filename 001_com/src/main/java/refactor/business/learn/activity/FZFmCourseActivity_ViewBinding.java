/*
 * Binds the course activity's five views into its fields and routes clicks on the back and search
 * views to its onClick method, then undoes both on unbind. findRequiredViewAsType fails if a view
 * is absent or of another type, so the layout must contain each id. The two clicked views are kept
 * here because the activity holds no field for them, and unbind needs them to remove the
 * listeners.
 */
package refactor.business.learn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFmCourseActivity target;
    private View backView;
    private View searchView;

    public FZFmCourseActivity_ViewBinding(final FZFmCourseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, 2131297450, "field 'imgPlay'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, 2131300428, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131302837, "field 'mViewPager'", ViewPager.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, 2131298424, "field 'mLayoutContent'", FrameLayout.class);
        // Both views share one handler, and onClick tells them apart by view id.
        view = Utils.findRequiredView(source, 2131297373, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // A supported patch handles the click and the normal call is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33025, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297483, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33026, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind returns early when a patch reports it has handled the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseActivity target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to these views.
        target.tvTitle = null;
        target.imgPlay = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLayoutContent = null;

        // Removing the listeners drops the anonymous handlers' captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
