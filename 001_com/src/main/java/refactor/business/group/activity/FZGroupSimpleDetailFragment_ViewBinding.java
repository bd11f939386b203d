/*
 * Binds the views of an FZGroupSimpleDetailFragment layout into the fragment's fields and sends
 * clicks on eight views to the fragment's single onClick(View). unbind undoes all of it. The
 * constructor looks up each view by id under the given root and keeps its own references to the
 * clickable views so that unbind can detach their listeners. Construction has to happen before
 * unbind, and unbind works once per instance: a second call throws IllegalStateException. Each
 * listener and unbind first offer the call to Robust's PatchProxy and run their normal body only
 * when no patch reports that it handled it.
 */
package refactor.business.group.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupSimpleDetailFragment_ViewBinding implements Unbinder {

    /**
     * Robust redirect read by the PatchProxy check at the top of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment being bound. unbind sets this to null, and a null here is how a second unbind
     * is detected.
     */
    private FZGroupSimpleDetailFragment target;

    /**
     * Raw view kept so unbind can remove the click listener attached to it; the fragment's typed
     * field for the same view is cleared separately.
     */
    private View viewNickname;

    private View viewCleanHistory;

    private View viewAddSetting;

    private View viewComeIn;

    private View viewExit;

    private View viewApply;

    /**
     * ll_nick_content and layout_member (next field) have no fragment field, so these references
     * are unbind's only way to reach their listeners.
     */
    private View viewNickContent;

    private View viewAddGroupPeople;

    /**
     * Binding follows layout order. Each findRequiredView or findRequiredViewAsType call throws if
     * the id is missing under view or the view is not of the requested class. A layout change
     * without a matching update therefore fails here at bind time, not later as a null field.
     */
    public FZGroupSimpleDetailFragment_ViewBinding(final FZGroupSimpleDetailFragment target, View view) {
        this.target = target;
        target.mLayoutRootGroupDetail = Utils.findRequiredViewAsType(view, R.id.ll_root_group_detail, "field 'mLayoutRootGroupDetail'", ViewGroup.class);
        target.mImageIcon = Utils.findRequiredViewAsType(view, R.id.iv_group_icon, "field 'mImageIcon'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvJoinDay = Utils.findRequiredViewAsType(view, R.id.tv_join_day, "field 'mTvJoinDay'", TextView.class);
        target.mTvGroupId = Utils.findRequiredViewAsType(view, R.id.tv_group_id, "field 'mTvGroupId'", TextView.class);
        target.mTvGroupDesc = Utils.findRequiredViewAsType(view, R.id.tv_group_desc, "field 'mTvGroupDesc'", TextView.class);
        target.mTvGroupNotice = Utils.findRequiredViewAsType(view, R.id.tv_group_notice, "field 'mTvGroupNotice'", TextView.class);
        target.mLayoutGroupCreateTime = Utils.findRequiredViewAsType(view, R.id.ll_group_creat_time, "field 'mLayoutGroupCreateTime'", ViewGroup.class);
        target.mTvGroupCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_group_creat_time, "field 'mTvGroupCreateTime'", TextView.class);
        // findRequiredView followed by castView is used because the untyped View is also needed to
        // attach the listener and to store in viewNickname.
        View nicknameLayout = Utils.findRequiredView(view, R.id.ll_nickname_detail, "field 'mLayoutNickname' and method 'onClick'");
        target.mLayoutNickname = Utils.castView(nicknameLayout, R.id.ll_nickname_detail, "field 'mLayoutNickname'", ViewGroup.class);
        this.viewNickname = nicknameLayout;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a burst of taps reaches target.onClick once. The fragment tells the eight sources apart
        // by the view passed in.
        nicknameLayout.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When a patch reports isSupported, it takes the place of the delegation, and
                // target.onClick is skipped for that click.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32447, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        target.mTvGroupNickname = Utils.findRequiredViewAsType(view, R.id.tv_group_nickname_simple, "field 'mTvGroupNickname'", TextView.class);
        target.mTvMemberNum = Utils.findRequiredViewAsType(view, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
        target.gvMembers = Utils.findRequiredViewAsType(view, R.id.gv_members, "field 'gvMembers'", GridView.class);
        target.mTvGroupAddSetting = Utils.findRequiredViewAsType(view, R.id.tv_add_group_desc, "field 'mTvGroupAddSetting'", TextView.class);
        target.mLayoutDisturb = Utils.findRequiredViewAsType(view, R.id.ll_disturb, "field 'mLayoutDisturb'", ViewGroup.class);
        target.mSlipDisturb = Utils.findRequiredViewAsType(view, R.id.slipbutton_disturb, "field 'mSlipDisturb'", SlipButton.class);
        // Same pattern as the nickname row: the cast view goes to the fragment field, and the raw
        // view is kept for unbind.
        View cleanHistoryLayout = Utils.findRequiredView(view, R.id.ll_clean_history, "field 'mLayoutCleanHistory' and method 'onClick'");
        target.mLayoutCleanHistory = Utils.castView(cleanHistoryLayout, R.id.ll_clean_history, "field 'mLayoutCleanHistory'", ViewGroup.class);
        this.viewCleanHistory = cleanHistoryLayout;
        cleanHistoryLayout.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32448, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        View addSettingLayout = Utils.findRequiredView(view, R.id.ll_add_setting, "field 'mLayoutAddSetting' and method 'onClick'");
        target.mLayoutAddSetting = Utils.castView(addSettingLayout, R.id.ll_add_setting, "field 'mLayoutAddSetting'", ViewGroup.class);
        this.viewAddSetting = addSettingLayout;
        addSettingLayout.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32449, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        // group_add and btn_apply are cast to Button, so a different widget class at either id
        // fails the cast during binding.
        View comeInButton = Utils.findRequiredView(view, R.id.group_add, "field 'mBtnComeIn' and method 'onClick'");
        target.mBtnComeIn = Utils.castView(comeInButton, R.id.group_add, "field 'mBtnComeIn'", Button.class);
        this.viewComeIn = comeInButton;
        comeInButton.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32450, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        View exitLayout = Utils.findRequiredView(view, R.id.ll_exit, "field 'mLayoutExit' and method 'onClick'");
        target.mLayoutExit = Utils.castView(exitLayout, R.id.ll_exit, "field 'mLayoutExit'", ViewGroup.class);
        this.viewExit = exitLayout;
        exitLayout.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32451, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        View applyButton = Utils.findRequiredView(view, R.id.btn_apply, "field 'mBtnApply' and method 'onClick'");
        target.mBtnApply = Utils.castView(applyButton, R.id.btn_apply, "field 'mBtnApply'", Button.class);
        this.viewApply = applyButton;
        applyButton.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32452, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        // Dividers are bound as plain View with no cast, so any view class is accepted at sep6,
        // sep7 and sep8.
        target.mDividerNickname = Utils.findRequiredView(view, R.id.sep6, "field 'mDividerNickname'");
        target.mDividerDisturb = Utils.findRequiredView(view, R.id.sep7, "field 'mDividerDisturb'");
        target.mDividerCleanHistory = Utils.findRequiredView(view, R.id.sep8, "field 'mDividerCleanHistory'");
        // Bound only to receive clicks; the fragment gets no field for this view.
        this.viewNickContent = Utils.findRequiredView(view, R.id.ll_nick_content, "method 'onClick'");
        this.viewNickContent.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        // Clicks on layout_member also go to the same onClick, so the fragment must handle this id
        // as well.
        this.viewAddGroupPeople = Utils.findRequiredView(view, R.id.layout_member, "method 'onClick'");
        this.viewAddGroupPeople.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32454, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
    }

    /**
     * Clears every fragment field the constructor set and detaches all eight listeners. Without
     * this, the views would keep the fragment reachable through the anonymous listeners, which
     * capture target.
     */
    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32446, new Class[0], Void.TYPE).isSupported) {
            FZGroupSimpleDetailFragment target = this.target;
            if (target != null) {
                // Nulling target first means any later unbind skips this branch and reaches the
                // exception below.
                this.target = null;
                target.mLayoutRootGroupDetail = null;
                target.mImageIcon = null;
                target.mTvGroupName = null;
                target.mTvJoinDay = null;
                target.mTvGroupId = null;
                target.mTvGroupDesc = null;
                target.mTvGroupNotice = null;
                target.mLayoutGroupCreateTime = null;
                target.mTvGroupCreateTime = null;
                target.mLayoutNickname = null;
                target.mTvGroupNickname = null;
                target.mTvMemberNum = null;
                target.gvMembers = null;
                target.mTvGroupAddSetting = null;
                target.mLayoutDisturb = null;
                target.mSlipDisturb = null;
                target.mLayoutCleanHistory = null;
                target.mLayoutAddSetting = null;
                target.mBtnComeIn = null;
                target.mLayoutExit = null;
                target.mBtnApply = null;
                target.mDividerNickname = null;
                target.mDividerDisturb = null;
                target.mDividerCleanHistory = null;
                // Listener fields are used without null checks; the constructor either assigned
                // every one of them or threw before the object existed.
                this.viewNickname.setOnClickListener(null);
                this.viewNickname = null;
                this.viewCleanHistory.setOnClickListener(null);
                this.viewCleanHistory = null;
                this.viewAddSetting.setOnClickListener(null);
                this.viewAddSetting = null;
                this.viewComeIn.setOnClickListener(null);
                this.viewComeIn = null;
                this.viewExit.setOnClickListener(null);
                this.viewExit = null;
                this.viewApply.setOnClickListener(null);
                this.viewApply = null;
                this.viewNickContent.setOnClickListener(null);
                this.viewNickContent = null;
                this.viewAddGroupPeople.setOnClickListener(null);
                this.viewAddGroupPeople = null;
                return;
            }
            // Reached only when target is already null, that is, on a second call to unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
