/*
 * Binds the views of the class-detail layout into fields of FZClassDetailActivity, and later
 * clears them. The constructor looks up each view by resource id inside the given root view and
 * assigns it to the matching activity field. ButterKnife's Utils lookups throw an exception naming
 * the field when an id is absent or the view has another type. unbind() drops the activity
 * reference and nulls every field the constructor set, so it only makes sense after construction.
 * A second call throws IllegalStateException. No click listeners are attached in this binding.
 */
package refactor.business.schoolClass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;

public class FZClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * PatchProxy consults this static hook at the top of each patched method. When it reports
     * isSupported, the method's own body is skipped and the patch's result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can reach the activity's fields. Null here marks that unbind has already
     * run.
     */
    private FZClassDetailActivity target;

    /**
     * The view must be the root that contains every id below, and activity is the object whose
     * fields get filled. If any lookup fails, the constructor stops with an exception and later
     * fields stay unset.
     */
    public FZClassDetailActivity_ViewBinding(FZClassDetailActivity activity, View view) {
        this.target = activity;
        // findRequiredViewAsType checks the found view against the given class. A layout change
        // that swaps the widget type fails here, not at first use.
        activity.layoutClassAvatar = Utils.findRequiredViewAsType(view, R.id.layout_class_avatar, "field 'layoutClassAvatar'", LinearLayout.class);
        activity.imgTeacherAvatar = Utils.findRequiredViewAsType(view, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", ImageView.class);
        activity.layoutEditTeacherName = Utils.findRequiredViewAsType(view, R.id.layout_edit_teacher_name, "field 'layoutEditTeacherName'", LinearLayout.class);
        activity.textTeacherNmae = Utils.findRequiredViewAsType(view, R.id.text_teacher_name, "field 'textTeacherNmae'", TextView.class);
        activity.imgClassAvatar = Utils.findRequiredViewAsType(view, R.id.img_class_avatar, "field 'imgClassAvatar'", ImageView.class);
        activity.layoutClassName = Utils.findRequiredViewAsType(view, R.id.layout_class_name, "field 'layoutClassName'", LinearLayout.class);
        activity.layoutGradeName = Utils.findRequiredViewAsType(view, R.id.layout_grade_name, "field 'layoutGradeName'", LinearLayout.class);
        activity.textClassNum = Utils.findRequiredViewAsType(view, R.id.text_class_num, "field 'textClassNum'", TextView.class);
        activity.layoutSchoolName = Utils.findRequiredViewAsType(view, R.id.layout_school_name, "field 'layoutSchoolName'", LinearLayout.class);
        activity.layoutMyName = Utils.findRequiredViewAsType(view, R.id.layout_my_name, "field 'layoutMyName'", LinearLayout.class);
        // lineMyName, layoutManagerLine and mLayoutManage use the untyped lookup, so they only
        // require the id to exist and stay plain View.
        activity.lineMyName = Utils.findRequiredView(view, R.id.line_bottom_my_name, "field 'lineMyName'");
        activity.layoutManagerName = Utils.findRequiredViewAsType(view, R.id.layout_manager_name, "field 'layoutManagerName'", LinearLayout.class);
        activity.layoutManagerLine = Utils.findRequiredView(view, R.id.line_manager_name, "field 'layoutManagerLine'");
        activity.layoutMember = Utils.findRequiredViewAsType(view, R.id.layout_member, "field 'layoutMember'", RelativeLayout.class);
        activity.layoutMemberMore = Utils.findRequiredViewAsType(view, R.id.layout_member_more, "field 'layoutMemberMore'", LinearLayout.class);
        // The member grid must be an FZNoScrollGridView in the layout, or the typed lookup throws.
        activity.gridMember = Utils.findRequiredViewAsType(view, R.id.grid_member, "field 'gridMember'", FZNoScrollGridView.class);
        activity.layoutAllow = Utils.findRequiredViewAsType(view, R.id.layout_allow, "field 'layoutAllow'", RelativeLayout.class);
        // The allow toggle must be a SlipButton, a project widget, not a platform switch.
        activity.slipBtnAllow = Utils.findRequiredViewAsType(view, R.id.slip_button_allow, "field 'slipBtnAllow'", SlipButton.class);
        activity.layoutInvite = Utils.findRequiredViewAsType(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
        activity.btnQuit = Utils.findRequiredViewAsType(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
        activity.mLayoutManage = Utils.findRequiredView(view, R.id.layout_manage, "field 'mLayoutManage'");
        activity.mImgIcon = Utils.findRequiredViewAsType(view, R.id.img_add_member, "field 'mImgIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reference is copied to a local before target is cleared, so the fields can still be
        // reached after this.target becomes null.
        FZClassDetailActivity activity = this.target;
        if (activity != null) {
            // Clearing target first makes any later unbind call fall through to the exception.
            this.target = null;
            activity.layoutClassAvatar = null;
            activity.imgTeacherAvatar = null;
            activity.layoutEditTeacherName = null;
            activity.textTeacherNmae = null;
            activity.imgClassAvatar = null;
            activity.layoutClassName = null;
            activity.layoutGradeName = null;
            activity.textClassNum = null;
            activity.layoutSchoolName = null;
            activity.layoutMyName = null;
            activity.lineMyName = null;
            activity.layoutManagerName = null;
            activity.layoutManagerLine = null;
            activity.layoutMember = null;
            activity.layoutMemberMore = null;
            activity.gridMember = null;
            activity.layoutAllow = null;
            activity.slipBtnAllow = null;
            activity.layoutInvite = null;
            activity.btnQuit = null;
            activity.mLayoutManage = null;
            activity.mImgIcon = null;
            return;
        }
        // Reached only when target is already null, that is on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
