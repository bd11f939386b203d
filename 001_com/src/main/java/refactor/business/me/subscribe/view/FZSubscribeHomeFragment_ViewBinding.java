/*
 * Binds FZSubscribeHomeFragment's views by resource id into its fields and routes clicks on the
 * play button and the back view to the fragment's onClick through debouncing listeners. The two
 * clickable views are kept so unbind can detach their listeners. Unbind clears the fields and
 * listeners, and a second call throws.
 */
package refactor.business.me.subscribe.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZSubscribeHomeFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZSubscribeHomeFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View imgPlayView;
    private View backView;

    public FZSubscribeHomeFragment_ViewBinding(FZSubscribeHomeFragment target, View source) {
        this.target = target;

        // Under ButterKnife, the description string appears in the exception thrown when a
        // required view is missing from the layout.
        target.topBar = Utils.findRequiredViewAsType(source, 2131300703, "field 'topBar'", FZTopTabBar.class);
        View view = Utils.findRequiredView(source, 2131297450, "field 'imgPlay' and method 'onClick'");
        target.imgPlay = Utils.castView(view, 2131297450, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        // DebouncingOnClickListener drops taps that arrive while a previous click is still being
        // dispatched, then forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41507, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, 2131302898, "field 'viewpager'", ViewPager.class);
        // Only the listener is bound here, because the fragment has no field for this view.
        view = Utils.findRequiredView(source, 2131297373, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41508, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSubscribeHomeFragment target = this.target;
        // The target is cleared before anything else, so a repeated unbind fails here rather than
        // touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.imgPlay = null;
        target.viewpager = null;

        // Listeners are removed so the views no longer hold references to the fragment.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
