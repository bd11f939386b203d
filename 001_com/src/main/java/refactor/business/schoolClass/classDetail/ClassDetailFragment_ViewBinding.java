/*
 * Binds the ClassDetailFragment's annotated view fields to views in an inflated layout, and clears
 * them again later. The constructor looks up each id in the given root view and assigns the result
 * straight into the fragment's fields, which is why those fields cannot be private. unbind,
 * reached through the Unbinder the fragment keeps, sets the same fields back to null. Each
 * instance serves one bind and one unbind; a second unbind throws.
 */
package refactor.business.schoolClass.classDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassDetailFragment_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy in unbind; when the proxy reports the call as supported,
     * unbind returns before clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose fields were filled; unbind sets it to null and checks it to detect a
     * repeated call.
     */
    private ClassDetailFragment target;

    /**
     * Runs the lookups in field order. Each required lookup throws if the id is absent from view
     * or if the view found is not of the requested class, and the quoted field name goes into that
     * error. A layout missing any of these ids therefore fails here rather than later inside the
     * fragment.
     */
    public ClassDetailFragment_ViewBinding(ClassDetailFragment classDetailFragment, View view) {
        this.target = classDetailFragment;
        classDetailFragment.mImgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        classDetailFragment.mImgTeacherIcon = Utils.findRequiredViewAsType(view, R.id.img_teacher_icon, "field 'mImgTeacherIcon'", ImageView.class);
        classDetailFragment.mTvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        classDetailFragment.mImgClassCover = Utils.findRequiredViewAsType(view, R.id.img_class_cover, "field 'mImgClassCover'", ImageView.class);
        classDetailFragment.mImgArrowClassIcon = Utils.findRequiredViewAsType(view, R.id.img_arrow_class_icon, "field 'mImgArrowClassIcon'", ImageView.class);
        classDetailFragment.mLayoutClassCover = Utils.findRequiredViewAsType(view, R.id.layout_class_cover, "field 'mLayoutClassCover'", LinearLayout.class);
        classDetailFragment.mTvClassId = Utils.findRequiredViewAsType(view, R.id.tv_class_id, "field 'mTvClassId'", TextView.class);
        classDetailFragment.mLayoutClassId = Utils.findRequiredViewAsType(view, R.id.layout_class_id, "field 'mLayoutClassId'", LinearLayout.class);
        classDetailFragment.mImgArrowClassName = Utils.findRequiredViewAsType(view, R.id.img_arrow_class_name, "field 'mImgArrowClassName'", ImageView.class);
        classDetailFragment.mLayoutClassName = Utils.findRequiredViewAsType(view, R.id.layout_class_name, "field 'mLayoutClassName'", LinearLayout.class);
        classDetailFragment.mImgArrowClassGrade = Utils.findRequiredViewAsType(view, R.id.img_arrow_class_grade, "field 'mImgArrowClassGrade'", ImageView.class);
        classDetailFragment.mLayoutClassGrade = Utils.findRequiredViewAsType(view, R.id.layout_class_grade, "field 'mLayoutClassGrade'", LinearLayout.class);
        classDetailFragment.mImgArrowClassSchool = Utils.findRequiredViewAsType(view, R.id.img_arrow_class_school, "field 'mImgArrowClassSchool'", ImageView.class);
        classDetailFragment.mLayoutSchoolName = Utils.findRequiredViewAsType(view, R.id.layout_school_name, "field 'mLayoutSchoolName'", LinearLayout.class);
        // Looked up as a plain View, so no type check is made for this divider.
        classDetailFragment.mViewSchoolLine = Utils.findRequiredView(view, R.id.view_school_line, "field 'mViewSchoolLine'");
        classDetailFragment.mLayoutMyClassName = Utils.findRequiredViewAsType(view, R.id.layout_my_class_name, "field 'mLayoutMyClassName'", LinearLayout.class);
        classDetailFragment.mLayoutClassMember = Utils.findRequiredViewAsType(view, R.id.layout_class_member, "field 'mLayoutClassMember'", LinearLayout.class);
        classDetailFragment.mRvClassMember = Utils.findRequiredViewAsType(view, R.id.rv_class_member, "field 'mRvClassMember'", RecyclerView.class);
        classDetailFragment.mLayoutClassManage = Utils.findRequiredViewAsType(view, R.id.layout_class_manage, "field 'mLayoutClassManage'", LinearLayout.class);
        // The add-limit switch uses the app's own SlipButton type, so the layout must place that
        // class at this id.
        classDetailFragment.mSbAddLimit = Utils.findRequiredViewAsType(view, R.id.sb_add_limit, "field 'mSbAddLimit'", SlipButton.class);
        classDetailFragment.mLayoutClassAddLimit = Utils.findRequiredViewAsType(view, R.id.layout_class_add_limit, "field 'mLayoutClassAddLimit'", LinearLayout.class);
        classDetailFragment.mTvInviteCode = Utils.findRequiredViewAsType(view, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        classDetailFragment.mLayoutClassInvite = Utils.findRequiredViewAsType(view, R.id.layout_class_invite, "field 'mLayoutClassInvite'", LinearLayout.class);
        classDetailFragment.mTvDeleteClass = Utils.findRequiredViewAsType(view, R.id.tv_delete_class, "field 'mTvDeleteClass'", TextView.class);
        // Also a plain View with no type check; the fragment only changes its visibility.
        classDetailFragment.mLayoutContent = Utils.findRequiredView(view, R.id.layout_content, "field 'mLayoutContent'");
        // Typed as ViewGroup because the fragment attaches its empty view into it.
        classDetailFragment.mLayoutDetailRoot = Utils.findRequiredViewAsType(view, R.id.layout_detail_root, "field 'mLayoutDetailRoot'", ViewGroup.class);
        classDetailFragment.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        classDetailFragment.mTvClassSchool = Utils.findRequiredViewAsType(view, R.id.tv_class_school, "field 'mTvClassSchool'", TextView.class);
        classDetailFragment.mTvClassGrade = Utils.findRequiredViewAsType(view, R.id.tv_class_grade, "field 'mTvClassGrade'", TextView.class);
        classDetailFragment.mTvMemberCount = Utils.findRequiredViewAsType(view, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
        classDetailFragment.mTvMyClassNickname = Utils.findRequiredViewAsType(view, R.id.tv_my_class_nickname, "field 'mTvMyClassNickname'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Gives the patch hook the first chance at this call; if it reports the call as handled,
        // unbind returns without clearing any field.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ClassDetailFragment classDetailFragment = this.target;
        if (classDetailFragment != null) {
            // target is cleared before the fields, so a later unbind sees null and throws instead
            // of clearing everything a second time.
            this.target = null;
            // Nulling each view field drops the fragment's references to the old views, so they
            // can be released while the fragment itself lives on.
            classDetailFragment.mImgAvatar = null;
            classDetailFragment.mImgTeacherIcon = null;
            classDetailFragment.mTvNickname = null;
            classDetailFragment.mImgClassCover = null;
            classDetailFragment.mImgArrowClassIcon = null;
            classDetailFragment.mLayoutClassCover = null;
            classDetailFragment.mTvClassId = null;
            classDetailFragment.mLayoutClassId = null;
            classDetailFragment.mImgArrowClassName = null;
            classDetailFragment.mLayoutClassName = null;
            classDetailFragment.mImgArrowClassGrade = null;
            classDetailFragment.mLayoutClassGrade = null;
            classDetailFragment.mImgArrowClassSchool = null;
            classDetailFragment.mLayoutSchoolName = null;
            classDetailFragment.mViewSchoolLine = null;
            classDetailFragment.mLayoutMyClassName = null;
            classDetailFragment.mLayoutClassMember = null;
            classDetailFragment.mRvClassMember = null;
            classDetailFragment.mLayoutClassManage = null;
            classDetailFragment.mSbAddLimit = null;
            classDetailFragment.mLayoutClassAddLimit = null;
            classDetailFragment.mTvInviteCode = null;
            classDetailFragment.mLayoutClassInvite = null;
            classDetailFragment.mTvDeleteClass = null;
            classDetailFragment.mLayoutContent = null;
            classDetailFragment.mLayoutDetailRoot = null;
            classDetailFragment.mTvClassName = null;
            classDetailFragment.mTvClassSchool = null;
            classDetailFragment.mTvClassGrade = null;
            classDetailFragment.mTvMemberCount = null;
            classDetailFragment.mTvMyClassNickname = null;
            // Returning here means the throw below is reached only when target was already null.
            return;
        }
        // A repeated unbind fails loudly instead of passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
