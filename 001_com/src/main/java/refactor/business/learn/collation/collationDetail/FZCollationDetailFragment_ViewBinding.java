/*
 * Binds the collation detail fragment's views from a root view into the fragment's fields and
 * sends clicks on three of them to the fragment's onViewClicked. The constructor does all lookups
 * and listener wiring at once, so the layout must already be inflated when it runs. unbind
 * reverses the work: it clears the fragment's view fields, then detaches the listeners through
 * views kept here. A binding can be cleared only once; a second unbind throws. Every method first
 * asks PatchProxy whether changeQuickRedirect handles the call and returns early if so.
 */
package refactor.business.learn.collation.collationDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZCollationDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment until unbind; null here is the only sign that the bindings are already
     * cleared.
     */
    private FZCollationDetailFragment target;
    /**
     * The three clickable views are kept separately from the fragment's fields, so unbind can
     * still remove their listeners after those fields are nulled.
     */
    private View viewImgBack;
    private View viewImgBackNormal;
    private View viewTvAddDownload;

    /**
     * Each findRequiredViewAsType looks the id up under source and casts the result; Butter
     * Knife's Utils throws IllegalStateException, with the quoted description in the message, if a
     * view is missing or has the wrong type.
     */
    public FZCollationDetailFragment_ViewBinding(final FZCollationDetailFragment target, View source) {
        this.target = target;
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'mImgCover'", ImageView.class);
        target.mTvAlbumTag = Utils.findRequiredViewAsType(source, 2131301173, "field 'mTvAlbumTag'", TextView.class);
        target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, 2131301174, "field 'mTvAlbumTitle'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, 2131301667, "field 'mTvIntroduction'", TextView.class);
        target.mLayoutAlbumTitle = Utils.findRequiredViewAsType(source, 2131298357, "field 'mLayoutAlbumTitle'", LinearLayout.class);
        // The lookup and the cast are split because the same raw View is also stored and given a
        // click listener below.
        View view = Utils.findRequiredView(source, 2131297550, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, 2131297550, "field 'mImgBack'", ImageView.class);
        this.viewImgBack = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the previous
        // click has been handled, so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // When PatchProxy reports the call as supported, the click is consumed here and
                // the fragment is not called.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 33106, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three listeners call the same onViewClicked, so the fragment has to tell the
                // source apart by the view's id.
                target.onViewClicked(view2);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        // This id comes from the library's R class rather than a numeric literal; the lookup
        // otherwise behaves like the others.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131300700, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, 2131296725, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, 2131296404, "field 'mAppbar'", AppBarLayout.class);
        target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, 2131299803, "field 'mRefreshViewCourse'", FZSwipeRefreshRecyclerView.class);
        View view2 = Utils.findRequiredView(source, 2131297554, "field 'mImgBackNormal' and method 'onViewClicked'");
        target.mImgBackNormal = Utils.castView(view2, 2131297554, "field 'mImgBackNormal'", ImageView.class);
        this.viewImgBackNormal = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view3) {
                if (PatchProxy.proxy(new Object[]{view3}, this, changeQuickRedirect, false, 33107, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131301137, "field 'mTvAddDownload' and method 'onViewClicked'");
        target.mTvAddDownload = Utils.castView(view3, 2131301137, "field 'mTvAddDownload'", TextView.class);
        this.viewTvAddDownload = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view4) {
                if (PatchProxy.proxy(new Object[]{view4}, this, changeQuickRedirect, false, 33108, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view4);
            }
        });
    }

    @Override
    public void unbind() {
        // Returns at once, without clearing anything, when PatchProxy handles the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationDetailFragment target = this.target;
        if (target != null) {
            // The binding's own reference is dropped first, which makes any later unbind take the
            // throwing branch.
            this.target = null;
            target.mImgCover = null;
            target.mTvAlbumTag = null;
            target.mTvAlbumTitle = null;
            target.mTvIntroduction = null;
            target.mLayoutAlbumTitle = null;
            target.mImgBack = null;
            target.mTvTitle = null;
            target.mLayoutTitle = null;
            target.mToolbar = null;
            target.mCollapsingToolbar = null;
            target.mAppbar = null;
            target.mRefreshViewCourse = null;
            target.mImgBackNormal = null;
            target.mTvAddDownload = null;
            // Listeners are removed through the stored views, because the matching fragment fields
            // were just set to null.
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewImgBackNormal.setOnClickListener(null);
            this.viewImgBackNormal = null;
            this.viewTvAddDownload.setOnClickListener(null);
            this.viewTvAddDownload = null;
            return;
        }
        // Reached when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
