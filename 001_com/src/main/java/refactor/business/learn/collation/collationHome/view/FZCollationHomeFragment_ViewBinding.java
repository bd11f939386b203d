/*
 * Connects FZCollationHomeFragment to its inflated layout. The constructor finds each required
 * view in the source tree and casts it into one of the fragment's fields. Seven clickable views
 * get a debounced listener that forwards to the fragment's single onClick(View). Those seven views
 * are also kept here so that unbind() can remove their listeners later. unbind() is meant to run
 * once, after construction: it nulls the fragment's fields and listeners, and a second call
 * throws.
 */
package refactor.business.learn.collation.collationHome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeFragment_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When PatchProxy reports a method as supported, the patched code has already
     * run and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind(). A null value here is how a repeated unbind() is detected.
     */
    private FZCollationHomeFragment target;
    private View viewLayoutRoot;
    private View viewBtnBack;
    private View viewLayoutShow;
    private View viewLayoutTrans;
    private View viewLayoutSpeed;
    /**
     * The click_first and click_second views have no field in the fragment. They are held only
     * here, so that unbind() can detach their listeners.
     */
    private View viewClickFirst;
    private View viewClickSecond;

    public FZCollationHomeFragment_ViewBinding(final FZCollationHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // goes into that error. The same View is then cast into the field and kept for its
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onClick'");
        target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        this.viewLayoutRoot = view;
        // Debouncing drops further clicks until clicks are re-enabled on the main thread, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                // If a patch handles this click, it has already run, and the fragment is not
                // called.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33214, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // Views bound only as fields get no listener, so no reference to them is kept here.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        this.viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33215, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'textCn'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_show, "field 'layoutShow' and method 'onClick'");
        target.layoutShow = Utils.castView(view, R.id.layout_show, "field 'layoutShow'", LinearLayout.class);
        this.viewLayoutShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33216, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
        target.textShow = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'textShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_trans, "field 'layoutTrans' and method 'onClick'");
        target.layoutTrans = Utils.castView(view, R.id.layout_trans, "field 'layoutTrans'", LinearLayout.class);
        this.viewLayoutTrans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33217, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.imgTrans = Utils.findRequiredViewAsType(source, R.id.img_trans, "field 'imgTrans'", ImageView.class);
        target.textTrans = Utils.findRequiredViewAsType(source, R.id.text_trans, "field 'textTrans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_speed, "field 'layoutSpeed' and method 'onClick'");
        target.layoutSpeed = Utils.castView(view, R.id.layout_speed, "field 'layoutSpeed'", LinearLayout.class);
        this.viewLayoutSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33218, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });

        // Only the method is bound for these two views. Their listener is set, but no fragment
        // field is filled.
        view = Utils.findRequiredView(source, R.id.click_first, "method 'onClick'");
        this.viewClickFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33219, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_second, "method 'onClick'");
        this.viewClickSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33220, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The patch check runs before the null check, so a patched unbind skips the double-unbind
        // guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying target to a local and nulling this.target first makes any later unbind() throw
        // instead of clearing twice.
        FZCollationHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each bound field is nulled so the fragment no longer holds the torn-down view tree.
        target.layoutRoot = null;
        target.viewPage = null;
        target.layoutTop = null;
        target.btnBack = null;
        target.textTitle = null;
        target.textCn = null;
        target.layoutBottom = null;
        target.layoutShow = null;
        target.imgShow = null;
        target.textShow = null;
        target.layoutTrans = null;
        target.imgTrans = null;
        target.textTrans = null;
        target.layoutSpeed = null;

        // Listeners are removed through the stored views. Each listener captured the fragment, and
        // the views would otherwise keep it reachable.
        this.viewLayoutRoot.setOnClickListener(null);
        this.viewLayoutRoot = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewLayoutShow.setOnClickListener(null);
        this.viewLayoutShow = null;
        this.viewLayoutTrans.setOnClickListener(null);
        this.viewLayoutTrans = null;
        this.viewLayoutSpeed.setOnClickListener(null);
        this.viewLayoutSpeed = null;
        this.viewClickFirst.setOnClickListener(null);
        this.viewClickFirst = null;
        this.viewClickSecond.setOnClickListener(null);
        this.viewClickSecond = null;
    }
}
