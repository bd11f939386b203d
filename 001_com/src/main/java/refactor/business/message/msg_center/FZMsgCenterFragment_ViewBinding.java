/*
 * Connects FZMsgCenterFragment's view fields to views in an inflated layout and routes their
 * clicks back to the fragment. The constructor looks up each view by id under the source view and
 * assigns it to the fragment field. For clickable views it also keeps a private reference and
 * installs a debouncing listener that calls the fragment's onViewClicked or onXQJClick. unbind()
 * must be called once, later, to drop every fragment field and detach the listeners; a second call
 * throws.
 */
package refactor.business.message.msg_center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZMsgCenterFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind(), which uses null here to detect a repeated call.
     */
    private FZMsgCenterFragment target;
    /**
     * These private fields hold each view that got a listener, including three the fragment has no
     * field for, so unbind() can detach the listeners later.
     */
    private View layoutClassView;
    private View layoutCommentBottomView;
    private View layoutCommentView;
    private View layoutGroupView;
    private View layoutCooperationView;
    private View layoutSuportView;
    private View layoutVisitorView;
    private View layoutXiaoQuJunView;
    private View clusterView;

    /**
     * source must contain every id looked up here: Butterknife's findRequiredView throws an
     * IllegalStateException whose message includes the quoted description, such as "field
     * 'mTvSuportCount'", when an id is missing.
     */
    public FZMsgCenterFragment_ViewBinding(final FZMsgCenterFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType also checks the type, so a layout that turns tvSuportCount into a
        // non-TextView fails here instead of at first use.
        target.mTvSuportCount = Utils.findRequiredViewAsType(source, R.id.tvSuportCount, "field 'mTvSuportCount'", TextView.class);
        target.mTvCountNewFans = Utils.findRequiredViewAsType(source, R.id.tv_count_new_fans, "field 'mTvCountNewFans'", TextView.class);
        target.mTvCountVisitor = Utils.findRequiredViewAsType(source, R.id.tv_count_visitor, "field 'mTvCountVisitor'", TextView.class);
        target.mTvCountGroup = Utils.findRequiredViewAsType(source, R.id.tv_count_group, "field 'mTvCountGroup'", TextView.class);
        target.mTvCooperationCount = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_count, "field 'mTvCooperationCount'", TextView.class);
        target.mSrvMsgItems = Utils.findRequiredViewAsType(source, R.id.srv_msg_items, "field 'mSrvMsgItems'", FZSwipeRefreshRecyclerView.class);
        // The description names both the field and the handler because this one view serves both;
        // castView then checks that it is a LinearLayout before storing it in the fragment.
        View view = Utils.findRequiredView(source, R.id.layout_comment_bottom, "field 'layoutCommentBottom' and method 'onViewClicked'");
        target.layoutCommentBottom = Utils.castView(view, R.id.layout_comment_bottom, "field 'layoutCommentBottom'", LinearLayout.class);
        this.layoutCommentBottomView = view;
        // DebouncingOnClickListener drops rapid repeated taps before doClick runs; the remaining
        // clicks go to onViewClicked, which receives v so it can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // When a replacement is registered for this click method, PatchProxy runs it and the
            // fragment handler is skipped.
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42200, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Same pattern as layout_comment_bottom: fragment field, private reference for unbind(),
        // and a listener forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_suport, "field 'layoutSuport' and method 'onViewClicked'");
        target.layoutSuport = Utils.castView(view, R.id.layout_suport, "field 'layoutSuport'", LinearLayout.class);
        this.layoutSuportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42201, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.layoutGroupTv = Utils.findRequiredViewAsType(source, R.id.layout_group_tv, "field 'layoutGroupTv'", TextView.class);
        // layout_group and layout_visitor are bound as FrameLayout, unlike the LinearLayout rows
        // above; castView fails if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onViewClicked'");
        target.layoutGroup = Utils.castView(view, R.id.layout_group, "field 'layoutGroup'", FrameLayout.class);
        this.layoutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42202, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_visitor, "field 'layoutVisitor' and method 'onViewClicked'");
        target.layoutVisitor = Utils.castView(view, R.id.layout_visitor, "field 'layoutVisitor'", FrameLayout.class);
        this.layoutVisitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42203, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // viewLine is taken as a plain View, so no type check applies to it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The only view here whose clicks go to onXQJClick instead of onViewClicked; it is cast to
        // ViewGroup, so any layout container type is accepted.
        view = Utils.findRequiredView(source, R.id.layout_xiao_qu_jun, "field 'mLayoutXiaoQuJun' and method 'onXQJClick'");
        target.mLayoutXiaoQuJun = Utils.castView(view, R.id.layout_xiao_qu_jun, "field 'mLayoutXiaoQuJun'", ViewGroup.class);
        this.layoutXiaoQuJunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42204, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onXQJClick(v);
            }
        });
        target.mTvXQJUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_xiao_qu_jun_unread_count, "field 'mTvXQJUnreadCount'", TextView.class);
        target.mTvPrivateLetter = Utils.findRequiredViewAsType(source, R.id.tvPrivateLetter, "field 'mTvPrivateLetter'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_class, "field 'mLayoutClass' and method 'onViewClicked'");
        target.mLayoutClass = Utils.castView(view, R.id.layout_class, "field 'mLayoutClass'", LinearLayout.class);
        this.layoutClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42205, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvClassMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_class_msg_count, "field 'mTvClassMsgCount'", TextView.class);
        // Bound as a plain View and given no listener in this binding.
        target.mLayoutReConnectIm = Utils.findRequiredView(source, R.id.layout_reconnect_im, "field 'mLayoutReConnectIm'");
        // From here on, views only get listeners: the fragment has no field for
        // layout_cooperation, layout_comment or tv_cluster, so the private field is the only
        // reference kept to them.
        view = Utils.findRequiredView(source, R.id.layout_cooperation, "method 'onViewClicked'");
        this.layoutCooperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42206, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        this.layoutCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42207, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // tv_cluster also routes to onViewClicked, so the fragment's handler must cover this id
        // along with the layout rows.
        view = Utils.findRequiredView(source, R.id.tv_cluster, "method 'onViewClicked'");
        this.clusterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42208, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the fragment's fields and detaches listeners so the views stop calling back into the
     * fragment; call it once, since a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy lets the fields be cleared after this.target is nulled, and nulling it
        // first makes any later unbind() fail fast.
        FZMsgCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here; a field added to the constructor must
        // be added here too, or the fragment keeps a reference to its old view.
        target.mTvSuportCount = null;
        target.mTvCountNewFans = null;
        target.mTvCountVisitor = null;
        target.mTvCountGroup = null;
        target.mTvCooperationCount = null;
        target.mSrvMsgItems = null;
        target.layoutCommentBottom = null;
        target.layoutSuport = null;
        target.tvCommentCount = null;
        target.layoutGroupTv = null;
        target.layoutGroup = null;
        target.layoutVisitor = null;
        target.viewLine = null;
        target.mLayoutXiaoQuJun = null;
        target.mTvXQJUnreadCount = null;
        target.mTvPrivateLetter = null;
        target.topLayout = null;
        target.mLayoutClass = null;
        target.mTvClassMsgCount = null;
        target.mLayoutReConnectIm = null;
        // Each listener holds the fragment through the captured target parameter, so it is removed
        // before the private reference is dropped; otherwise the view would keep calling the
        // fragment after unbind().
        this.layoutCommentBottomView.setOnClickListener(null);
        this.layoutCommentBottomView = null;
        this.layoutSuportView.setOnClickListener(null);
        this.layoutSuportView = null;
        this.layoutGroupView.setOnClickListener(null);
        this.layoutGroupView = null;
        this.layoutVisitorView.setOnClickListener(null);
        this.layoutVisitorView = null;
        this.layoutXiaoQuJunView.setOnClickListener(null);
        this.layoutXiaoQuJunView = null;
        this.layoutClassView.setOnClickListener(null);
        this.layoutClassView = null;
        this.layoutCooperationView.setOnClickListener(null);
        this.layoutCooperationView = null;
        this.layoutCommentView.setOnClickListener(null);
        this.layoutCommentView = null;
        this.clusterView.setOnClickListener(null);
        this.clusterView = null;
    }
}
