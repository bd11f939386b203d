/*
 * Fills the fragment's view fields from its inflated layout and wires the search and notice
 * containers to onSearchClick and onNoticeClick through debouncing listeners. The constructor does
 * all lookups at once and fails on any required view that is missing. It keeps the target and the
 * two clickable views so that unbind can null every field and detach both listeners. Each instance
 * can be unbound once; a second unbind throws.
 */
package refactor.business.main.view.tab_dub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZTabDubFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind, and a null value marks the binding as already released.
     */
    private FZTabDubFragment target;
    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View searchViewListener;
    private View noticeViewListener;

    /**
     * source is the root inflated in onCreateView. The description strings name the field and
     * method for the exception message when an id cannot be found.
     */
    public FZTabDubFragment_ViewBinding(final FZTabDubFragment target, View source) {
        this.target = target;
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layoutHeader'", ViewGroup.class);
        // Looked up once and used both as the field value and as the click target.
        View view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onSearchClick'");
        target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", ViewGroup.class);
        this.searchViewListener = view;
        // The debouncing listener merges rapid repeated taps, so a burst of taps calls
        // onSearchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39462, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onSearchClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.lay_notice, "field 'layNotice' and method 'onNoticeClick'");
        target.layNotice = Utils.castView(view2, R.id.lay_notice, "field 'layNotice'", ViewGroup.class);
        this.noticeViewListener = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onNoticeClick(v);
            }
        });
        // These fields need no listener, so each is found and cast in a single step.
        target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
        target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
        target.layCoordinator = Utils.findRequiredViewAsType(source, R.id.lay_coordinator, "field 'layCoordinator'", CoordinatorLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", FZTopTabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewHold = Utils.findRequiredView(source, R.id.view_hold, "field 'viewHold'");
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabDubFragment target = this.target;
        // A non-null target means this is the first unbind. It is nulled first, so a repeated call
        // falls through to the exception.
        if (target != null) {
            this.target = null;
            target.layoutHeader = null;
            target.laySearch = null;
            target.layNotice = null;
            target.imgPoint = null;
            target.imgMessage = null;
            target.layCoordinator = null;
            target.topBar = null;
            target.viewPager = null;
            target.viewHold = null;
            target.layEmpty = null;
            // The listeners are removed before the references are dropped, so the views no longer
            // call back into the fragment.
            this.searchViewListener.setOnClickListener(null);
            this.searchViewListener = null;
            this.noticeViewListener.setOnClickListener(null);
            this.noticeViewListener = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
