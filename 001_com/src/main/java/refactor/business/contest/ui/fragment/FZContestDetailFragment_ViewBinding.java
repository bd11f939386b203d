/*
 * Connects FZContestDetailFragment's annotated fields and handlers to the views of its inflated
 * layout. The constructor looks up each required view, stores it in the fragment, and wires
 * text_code's long press to onLongClick and clicks on text_join, text_contest_info and text_users
 * to onClick through debounced listeners. It keeps its own references to those four clickable
 * views so unbind can remove their listeners after nulling the fragment's fields. unbind may run
 * only once; a second call throws.
 */
package refactor.business.contest.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZTopTabBar;

public class FZContestDetailFragment_ViewBinding implements Unbinder {
    /**
     * Passed to the PatchProxy calls here; the listener and unbind bodies run only when the proxy
     * reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private FZContestDetailFragment target;
    /**
     * References to the four clickable views, kept only so unbind can detach their listeners.
     */
    private View viewTextCode;
    private View viewTextJoin;
    private View viewTextContestInfo;
    private View viewTextUsers;

    public FZContestDetailFragment_ViewBinding(final FZContestDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the layout lacks
        // the id, so a missing view fails at bind time rather than later.
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbar'", AppBarLayout.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        // One lookup serves both the field and the listener; castView checks that the found view
        // is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onLongClick'");
        target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
        viewTextCode = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29980, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // The fragment's boolean result decides whether the long press is consumed.
                return target.onLongClick(v);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
        target.textStatement = Utils.findRequiredViewAsType(source, R.id.text_statement, "field 'textStatement'", TextView.class);
        target.textTimeInfo = Utils.findRequiredViewAsType(source, R.id.text_time_info, "field 'textTimeInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_join, "field 'textJoin' and method 'onClick'");
        target.textJoin = Utils.castView(view, R.id.text_join, "field 'textJoin'", TextView.class);
        viewTextJoin = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has
        // already passed on, so a fast double tap on join forwards a single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29981, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Same pattern as text_join: field assignment, a saved reference for unbind, then a
        // debounced click routed to the fragment's onClick.
        view = Utils.findRequiredView(source, R.id.text_contest_info, "field 'textContestInfo' and method 'onClick'");
        target.textContestInfo = Utils.castView(view, R.id.text_contest_info, "field 'textContestInfo'", TextView.class);
        viewTextContestInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29982, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The users entry is bound even when showContestDetail later hides it, so this lookup must
        // always succeed.
        view = Utils.findRequiredView(source, R.id.text_users, "field 'textUsers' and method 'onClick'");
        target.textUsers = Utils.castView(view, R.id.text_users, "field 'textUsers'", TextView.class);
        viewTextUsers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29983, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The tab bar and pager have no listeners here; the fragment wires them itself in
        // initTopBar and initViewPager.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", FZTopTabBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZContestDetailFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // View fields are nulled so the fragment stops holding the destroyed layout after
        // onDestroyView.
        target.mAppbar = null;
        target.imgCover = null;
        target.textTime = null;
        target.textCode = null;
        target.textName = null;
        target.textTag = null;
        target.textStatement = null;
        target.textTimeInfo = null;
        target.textJoin = null;
        target.textContestInfo = null;
        target.textUsers = null;
        target.mTopBar = null;
        target.mViewPager = null;

        // Listeners are removed from the saved views, so the detached layout no longer calls back
        // into the fragment.
        viewTextCode.setOnLongClickListener(null);
        viewTextCode = null;
        viewTextJoin.setOnClickListener(null);
        viewTextJoin = null;
        viewTextContestInfo.setOnClickListener(null);
        viewTextContestInfo = null;
        viewTextUsers.setOnClickListener(null);
        viewTextUsers = null;
    }
}
